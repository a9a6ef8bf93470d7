/*
 * Treats text as precomputed only when it is an android.text.PrecomputedText; the int argument
 * goes unchanged to TextProbe.
 */
package app.compat;

import android.text.PrecomputedText;

public final class PrecomputedTextProbe extends TextProbe {
    @Override
    public final boolean isPrecomputed(CharSequence cs) {
        return cs instanceof PrecomputedText;
    }

    public PrecomputedTextProbe(int i) {
        super(i);
    }
}
