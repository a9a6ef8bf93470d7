/*
 * Static helpers that wrap element objects (BackgroundElement, ClickableElement,
 * ScrollingContainerElement, ScrollingLayoutElement) and pass them to c on the m_2 receiver they
 * are given. b picks one of four ways to build the click value from the type of the indication and
 * whether an interaction source is supplied, and hands the indication cases to c_2.a or to a b_2
 * closure. e keeps an initializer in the composer's slot and passes it to g_2.b to get a y0_2, and
 * f reads that kind of state to add the vertical scroll elements.
 */
package androidx.compose.foundation;

import app.tasks.DefaultLocalProvider;

import android.view.KeyEvent;

import e0.k_2;
import e0.q_2;

import java.util.Arrays;

import n0.g_2;

import app.render.a1_2;
import app.render.g0_2;
import app.render.l0_2;
import app.render.v_2;
import app.render.y0_2;

import q.i_2;

import q0.h_2;
import q0.j_2;
import q0.m_2;

import u0.d_2;

import x0.b0_2;
import kotlin.jvm.functions.Function0;

public abstract class a_2 {
    /**
     * The color and shape go into a single BackgroundElement, so the receiver gains one element
     * per call.
     */
    public static final m_2 a(m_2 $this$background, long color, b0_2 shape) {
        return $this$background.c(new BackgroundElement(color, shape));
    }

    public static final m_2 b(m_2 $this$clickable, i_2 interactionSource, g0_2 indication, boolean enabled,
            Function0 onClick) {
        m_2 clickable;
        // An l0_2 indication goes straight into the element, so no separate indication value is
        // built in this branch.
        if (indication instanceof l0_2) {
            l0_2 factory = (l0_2) indication;
            clickable = new ClickableElement(interactionSource, factory, false, enabled, onClick);
        } else if (indication == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, onClick);
        } else if (interactionSource != null) {
            clickable = c_2.a(j_2.a, interactionSource, indication)
                    .c(new ClickableElement(interactionSource, null, false, enabled, onClick));
        } else {
            // No interaction source given: one is remembered inside the composed modifier.
            b_2 content = new b_2(indication, enabled, onClick);
            clickable = new h_2(content);
        }
        return $this$clickable.c(clickable);
    }

    /**
     * Only bit 0 of i sets enabled: i = 1 or 3 gives true, i = 0 or 2 gives false. The third
     * argument is true here, while every path in b passes false.
     */
    public static m_2 c(m_2 $this$clickable, Function0 onClick, int i) {
        return $this$clickable.c(new ClickableElement(null, null, true, (i & 1) != 0, onClick));
    }

    public static final boolean d(KeyEvent $this$isPress) {
        // The key code is mapped through e4.a_2.e and then compared with four constants using
        // e1.b_2.a; the result is true if any one matches.
        long key = e4.a_2.e($this$isPress.getKeyCode());
        return e1.b_2.a(key, e1.b_2.h) || e1.b_2.a(key, e1.b_2.k) || e1.b_2.a(key, e1.b_2.o)
                || e1.b_2.a(key, e1.b_2.j);
    }

    public static final y0_2 e(q_2 composer) {
        Object[] objArr = new Object[0];
        // A new initializer is stored only when d(0) reports a change or the slot still holds the
        // k_2.a sentinel, so later calls reuse the stored DefaultLocalProvider.
        boolean changed = composer.d(0);
        Object remembered = composer.K();
        if (changed || remembered == k_2.a) {
            remembered = new DefaultLocalProvider(12);
            composer.e0(remembered);
        }
        Function0 init = (Function0) remembered;
        // The empty key array and the flag value 384 are passed unchanged to g_2.b along with the
        // remembered initializer.
        return (y0_2) g_2.b(Arrays.copyOf(objArr, 0), y0_2.i, init, composer, 384, 0);
    }

    public static m_2 f(m_2 $this$verticalScrollGesture, y0_2 state) {
        i_2 interactionSource = state.c;
        float ignored = v_2.a;
        // The order is d_2.d first, then the container element, then the layout element, and all
        // of them share the one state and its interaction source.
        return $this$verticalScrollGesture.c(d_2.d(j_2.a, a1_2.a))
                .c(new ScrollingContainerElement(state, p.g0_2.Vertical, interactionSource))
                .c(new ScrollingLayoutElement(state));
    }
}
