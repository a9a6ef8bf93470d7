/*
 * Adds an indication to a value: a null indication returns the receiver unchanged, an l0_2 becomes
 * an IndicationModifierElement, and any other type is wrapped in h_2 around an i0_2. The static
 * field holds a c0_2 built from DefaultLocalProvider(10).
 */
package androidx.compose.foundation;

import app.tasks.DefaultLocalProvider;

import e0.c0_2;

import app.render.g0_2;
import app.render.i0_2;
import app.render.l0_2;

import q.i_2;

import q0.h_2;
import q0.m_2;

public abstract class c_2 {
    public static final c0_2 a = new c0_2(new DefaultLocalProvider(10));

    public static final m_2 a(m_2 $this$indication, i_2 interactionSource, g0_2 indication) {
        if (indication == null) {
            return $this$indication;
        }
        if (indication instanceof l0_2) {
            return $this$indication.c(new IndicationModifierElement(interactionSource, (l0_2) indication));
        }
        return $this$indication.c(new h_2(new i0_2(indication, interactionSource)));
    }
}
