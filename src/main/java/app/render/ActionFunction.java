/*
 * Dispatches one two-argument callback over four rendering cases chosen by kind, reading that
 * case's inputs from the two stored objects. Cases 0 and 1 pass the stored pair and the composer
 * p1 to a single call each, along with a fixed value from e0.b_2.t. Case 2 emits one text line per
 * JSON event, and any other kind shows one text looked up from a "link.mode." key. Each case casts
 * first and second to the types it expects, so a constructor argument that does not match kind
 * fails with ClassCastException when invoke runs.
 */
package app.render;

import android.content.Context;

import app.event.StatusScreensKt;
import b0.a2_2;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import e0.q1_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ActionFunction implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value falls
     * to default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionFunction(Object first, Context second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same field layout as the Context constructor, except that second holds a Function; case 0
     * casts it to Function1.
     */
    public ActionFunction(Object first, Function second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object changedInt) {
        switch (kind) {
            case 0:
                {
                    q0.m_2 modifier = (q0.m_2) first;
                    Function1 content = (Function1) second;
                    e0.q_2 composer = (e0.q_2) p1;
                    c5.b_2.a(modifier, content, composer, e0.b_2.t(1));
                    break;
                }
            case 1:
                {
                    String title = (String) first;
                    m0.e_2 styles = (m0.e_2) second;
                    e0.q_2 composer = (e0.q_2) p1;
                    StatusScreensKt.showSectionTitle(title, styles, composer, e0.b_2.t(49));
                    break;
                }
            case 2:
                {
                    List events = (List) first;
                    Context context = (Context) second;
                    e0.q_2 composer = (e0.q_2) p1;
                    // Unboxing throws if changedInt is null, and its low two bits feed composer.N:
                    // changed 2 gives (2 & 3) != 2, which is false, while changed 3 gives true.
                    int changed = (Integer) changedInt;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // scrollable column holding one line per logged event
                        q0.m_2 modifier = androidx.compose.foundation.a_2.f(q0.j_2.a,
                                androidx.compose.foundation.a_2.e(composer));
                        s.o_2 measurePolicy = s.n_2.a(s.h_2.g(6), composer, 6);
                        int hashCode = Long.hashCode(composer.R);
                        q1_2 localMap = composer.l();
                        q0.m_2 materialized = a.a_2.D(composer, modifier);
                        m1.y_2 constructor = m1.f.b;
                        composer.X();
                        // composer.Q decides between k with the m1.f.b constructor and h0, and
                        // this choice is made before the three e0.b_2.r calls.
                        if (composer.Q) {
                            composer.k(constructor);
                        } else {
                            composer.h0();
                        }
                        e0.b_2.r(m1.f.e, composer, measurePolicy);
                        e0.b_2.r(m1.f.d, composer, localMap);
                        m1.e_2 setHash = m1.f.f;
                        // e1.a_2.i runs when composer.Q is true or when the value from composer.K
                        // differs from the hash of composer.R.
                        if (composer.Q || !Intrinsics.areEqual(composer.K(), hashCode)) {
                            e1.a_2.i(hashCode, composer, hashCode, setHash);
                        }
                        e0.b_2.r(m1.f.c, composer, materialized);
                        // An empty list shows only the "nodej.logEmpty" text. Each branch calls V
                        // with its own key, so every V is matched by the one q(false) after the
                        // if.
                        if (events.isEmpty()) {
                            composer.V(-315679238);
                            a2_2.b(StatusScreensKt.getNodeText(context, "nodej.logEmpty"), null, 0L, 0L, null, 0L, 0L,
                                    0, false, 0, 0, null, composer, 0, 131070);
                        } else {
                            composer.V(-1224022559);
                        }
                        composer.q(false);
                        composer.V(-315677310);
                        // The unchecked cast means an element that is not a JSONObject throws
                        // ClassCastException inside the loop.
                        for (JSONObject event : (List<JSONObject>) events) {
                            String ev = event.optString("ev");
                            String key = "nodej.ev." + ev;
                            // optString yields an empty string for a missing key, so each length
                            // check moves on to the next field: name falls back to dev, title
                            // tries title, ver, fp and then proc, and state falls back to why.
                            String name = event.optString("name");
                            if (name.length() == 0) {
                                name = event.optString("dev");
                            }
                            Pair deviceArg = new Pair("d", name);
                            String title = event.optString("title");
                            if (title.length() == 0) {
                                title = event.optString("ver");
                                if (title.length() == 0) {
                                    title = event.optString("fp");
                                    if (title.length() == 0) {
                                        title = event.optString("proc");
                                    }
                                }
                            }
                            Pair titleArg = new Pair("t", title);
                            String state = event.optString("state");
                            if (state.length() == 0) {
                                state = event.optString("why");
                            }
                            // The key is "nodej.ev." plus the event code, with d, t and s passed
                            // as named arguments; for example, ev "start" gives the key
                            // "nodej.ev.start".
                            String text = StatusScreensKt.getNodeText(context, key, deviceArg, titleArg,
                                    new Pair("s", state));
                            // Style 3 is DateFormat.SHORT for both date and time, formatted in the
                            // default locale. A missing "at" reads as 0, the epoch.
                            String time = DateFormat.getDateTimeInstance(3, 3).format(new Date(event.optLong("at")));
                            // fall back to the raw event name when no text exists for the key
                            if (!StringsKt.startsWith(text, "nodej.ev.", false)) {
                                ev = text;
                            }
                            // Each row is the time, two spaces, and then either the looked-up text
                            // or the raw event code.
                            a2_2.b(time + "  " + ev, null, 0L, a.a_2.u(13), null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 3072, 131062);
                        }
                        // The q(false) matches the V called just before the loop, and q(true)
                        // comes last, after every row has been emitted.
                        composer.q(false);
                        composer.q(true);
                    } else {
                        // When composer.N returns false, nothing is emitted and composer.Q is
                        // called instead; the default case follows the same pattern.
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String mode = (String) first;
                    Context context = (Context) second;
                    e0.q_2 composer = (e0.q_2) p1;
                    int changed = (Integer) changedInt;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // The key is "link.mode." plus the mode stored in first, looked up through
                        // getTrustedAppText rather than the getNodeText used in case 2.
                        a2_2.b(StatusScreensKt.getTrustedAppText(context, "link.mode." + mode), null, 0L, 0L, null,
                                0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached only by cases 0 and 1, which break out of the switch.
        return Unit.INSTANCE;
    }
}
