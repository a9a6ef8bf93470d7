/*
 * Draws the text of a dialog button as a three-argument function, where the index fixed at
 * construction picks which label each call shows. Each call casts its arguments to a j0_2
 * receiver, a q_2 composer and an Integer flag word, and checks the receiver for null. It then
 * either looks up a label through one of several lookup helpers and passes it to a2_2.b, or calls
 * composer.Q when composer.N returns false. Apart from the composer, the only inputs to a lookup
 * are the context held since construction and a fixed key string.
 */
package app.update;

import android.content.Context;

import app.event.LocaleUtils;
import app.event.StatusScreensKt;
import app.ui.UpdateScreens;

import b0.a2_2;
import b0.k0_2;
import b0.m0_2;

import kotlin.jvm.functions.Function3;


import e0.q_2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import s.j0_2;

/**
 * Holds no mutable state: both fields are final and are set only by the constructor, so an
 * instance always draws the same label key.
 */
public final class DialogButtons implements Function3 {
    /**
     * Selects the switch branch in invoke. The values 0 through 28 each have their own case, and
     * every other value, including 29 and any negative number, falls to the default, which draws
     * the "llm.stop" label.
     */
    public final int index;
    /**
     * Passed to every label lookup. It is read on each invoke rather than resolved at
     * construction, so the label is looked up again in every drawing pass.
     */
    public final Context context;
    /**
     * Context comes first and index second, the reverse of the field order; both are stored as
     * given, without checks.
     */
    public DialogButtons(Context context, int index) {
        this.index = index;

        this.context = context;
    }
    /**
     * Every branch follows the same steps: cast the three arguments, null-check the receiver, test
     * composer.N, then either draw the label or call Q. A receiver that is not a j0_2, a composer
     * that is not a q_2 or a changedArg that is not an Integer fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Every branch returns this same Unit.INSTANCE, including a pass that skips drawing.
        Unit unit = Unit.INSTANCE;
        // Each index draws the label text of one dialog button.
        switch (this.index) {
            // Only case 0 passes an explicit empty Pair array to LocaleUtils.getFormattedString;
            // cases 6 to 9 call the two-argument form.
            case 0: {
                // The casts run before the null check, so an argument of the wrong type throws
                // ClassCastException first; a null receiver passes the cast and is caught only by
                // checkNotNullParameter.
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                // Unboxing throws NullPointerException when changedArg is null, before the
                // receiver is checked.
                int changed = (Integer) changedArg;
                // The string only names the receiver in the exception message. The check is the
                // same in every case, so the different names ($this$Button, $this$TextButton,
                // $this$OutlinedButton) change nothing but that message.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                // Both arguments come from the flag word: its lowest bit, and whether bits 0 and 4
                // together differ from 16. For changed = 16, 16 & 1 is 0 and 16 & 17 is 16, so the
                // second argument is false. For changed = 17 it is true because 17 & 17 is 17, and
                // for changed = 0 it is true because 0 & 17 is 0.
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    // Outside case 23, only the first of the fifteen arguments varies between
                    // cases. The label comes first, the composer thirteenth and 131070 last, and
                    // every other slot is zero, null or false.
                    a2_2.b(LocaleUtils.getFormattedString(this.context, "upd.go", new Pair[0]), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    // When N returns false the label lookup does not run at all, so no string is
                    // fetched in this pass.
                    composer.Q();
                }
                // Each case returns inside its own block, so no branch falls through into the
                // next.
                return unit;
            }
            // Cases 1 and 5 are identical, both drawing "ok" through UpdateScreens.getString;
            // editing one leaves the other unchanged.
            case 1: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(UpdateScreens.getString(this.context, "ok"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(UpdateScreens.getString(this.context, "upd.permGo"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(UpdateScreens.getString(this.context, "upd.later"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 1 to 5 read through UpdateScreens.getString rather than LocaleUtils. Case 4
            // and case 8 both use the key "upd.browser", but through these two different lookups.
            case 4: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(UpdateScreens.getString(this.context, "upd.browser"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 5: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(UpdateScreens.getString(this.context, "ok"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 6 to 9 go back to LocaleUtils.getFormattedString, here without the Pair array
            // that case 0 passes.
            case 6: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(LocaleUtils.getFormattedString(this.context, "upd.installNow"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 7: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(LocaleUtils.getFormattedString(this.context, "upd.retry"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The only case from 0 to 9 that names $this$OutlinedButton; it shares the
            // "upd.browser" key with case 4.
            case 8: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(LocaleUtils.getFormattedString(this.context, "upd.browser"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The key "env.cancel" is drawn by six cases through five lookups: LocaleUtils here,
            // getEnvText in cases 10 and 26, getNodeText in 20, getTrustedAppText in 21 and
            // getLlmText in 27. Changing the key in one case does not touch the others.
            case 9: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(LocaleUtils.getFormattedString(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Same lookup and key as case 26.
            case 10: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getEnvText(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 11 to 19 all read through StatusScreensKt.getUpdateText. Cases 11 and 13 share
            // "diag.btn.open", and cases 15 and 16 share "diag.btn.get", so each pair draws the
            // same label under two indexes.
            case 11: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.open"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.handoff"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 13: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.open"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The only case from 11 to 19 that names $this$TextButton; the others name
            // $this$Button.
            case 14: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.settings"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 15: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.get"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 16: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.get"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 17 to 19 each use a key that no other case shares.
            case 17: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.update"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 18: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.reinstall"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 19: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getUpdateText(this.context, "diag.btn.login"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The only case that reads through getNodeText.
            case 20: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getNodeText(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Cases 21 to 25 read through getTrustedAppText.
            case 21: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getTrustedAppText(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 22: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getTrustedAppText(this.context, "nodej.allow"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // The one case whose drawing call differs in more than its label, as the call below
            // shows.
            case 23: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    // The third argument is the w field of the k0_2 returned by
                    // composer.j(m0_2.a), and it is read inside this branch, so j runs only when N
                    // returns true. The last argument changes with it from 131070 to 131066, and
                    // the two values differ only in the bit of value 4.
                    a2_2.b(StatusScreensKt.getTrustedAppText(this.context, "nodej.remove"), null, ((k0_2) composer.j(m0_2.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Names $this$OutlinedButton like cases 8, 28 and the default; apart from the message
            // name, these cases draw their label exactly as the Button and TextButton cases do.
            case 24: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getTrustedAppText(this.context, "nodej.log"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 25: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getTrustedAppText(this.context, "nodej.wipe"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Same lookup and key as case 10.
            case 26: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getEnvText(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Case 27, case 28 and the default read through getLlmText.
            case 27: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getLlmText(this.context, "env.cancel"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 28: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getLlmText(this.context, "llm.pull"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Reached by index 29 and by every value outside 0 to 28, so an out-of-range index
            // draws the "llm.stop" label rather than throwing.
            default: {
                j0_2 scope = (j0_2) receiver;
                q_2 composer = (q_2) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    a2_2.b(StatusScreensKt.getLlmText(this.context, "llm.stop"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
