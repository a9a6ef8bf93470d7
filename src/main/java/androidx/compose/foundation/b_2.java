/*
 * Composable closure built by a_2.b when an indication is given without an interaction source. On
 * each call it takes an i_2 from the composer's slot, creating and storing one only when the slot
 * holds the k_2.a sentinel. It then builds the indication value through c_2.a and adds a
 * ClickableElement, and both use that same i_2. The fields hold the indication, enabled flag and
 * click callback exactly as a_2.b passed them.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import e0.k_2;
import e0.q_2;

import app.render.g0_2;

import q.i_2;

import q0.j_2;
import q0.m_2;

public final class b_2 implements Function3 {
    public final g0_2 d;
    public final boolean e;
    public final Function0 f;

    public b_2(g0_2 d, boolean e, Function0 f1) {
        this.d = d;
        this.e = e;
        f = f1;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        m_2 modifier = (m_2) modifierArg;
        q_2 composer = (q_2) composerArg;
        ((Number) changedArg).intValue();
        // This call runs on every invoke and is matched by q(false) just before the return.
        composer.V(-1525724089);
        Object remembered = composer.K();
        // Only a call that finds the sentinel creates the i_2, so later calls pass the same i_2 to
        // both c_2.a and ClickableElement.
        if (remembered == k_2.a) {
            remembered = new i_2();
            composer.e0(remembered);
        }
        i_2 interactionSource = (i_2) remembered;
        m_2 result = c_2.a(j_2.a, interactionSource, this.d)
                .c(new ClickableElement(interactionSource, null, false, this.e, this.f));
        composer.q(false);
        return result;
    }
}
