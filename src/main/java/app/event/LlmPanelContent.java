/*
 * Draws a status panel for a language-model runtime from a JSON status held in state, or forwards
 * its fields to showEnvSection, depending on which constructor built the object. For kind 0 the
 * status picks one of three paths: no status yet shows an installing line, a status without
 * "runtime" shows an unsupported line, and otherwise it shows a phase line, a progress bar while
 * pulling, one column of text and buttons per listed model, and a cancel button while pulling.
 * Click handlers are read back from composer.K and rebuilt only when a check on their inputs
 * reports true or the sentinel e0.k_2.a comes back. The string in content is drawn last, after
 * whichever path ran.
 */
package app.event;

import android.content.Context;

import app.common.IndexedLambda;
import app.update.DialogButtons;

import b0.a2_2;
import b0.j1_2;

import e0.q1_2;
import e0.v2_2;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves two kinds chosen by the constructor. Kind 0 draws the LLM panel and kind 1
 * hands off to showEnvSection. Fields are typed Object and cast back per kind inside invoke.
 */
public final class LlmPanelContent implements Function2 {

    /**
     * Holds the Context for kind 0 and the JSONObject section for kind 1.
     */
    public final Object input;
    /**
     * Shared by both kinds: kind 0 hands it to every click handler it builds, and kind 1 passes it
     * on to showEnvSection.
     */
    public final Function0 onInstall;
    /**
     * Holds the state whose value is the JSON status for kind 0, and the label String for kind 1.
     */
    public final Object payload;
    /**
     * Kind 0 uses it only to enable install buttons, and kind 1 forwards it as the first argument
     * of showEnvSection.
     */
    public final boolean autoStart;
    /**
     * Holds the message-string state for kind 0 and the Function2 for kind 1.
     */
    public final Object content;
    /**
     * Selects the branch in invoke: 0 runs the panel code, and any other value falls to the
     * default branch.
     */
    public final int kind;

    public LlmPanelContent(Context input, Function0 onInstall, e0.c1_2 payload, boolean autoStart, e0.c1_2 content) {
        this.kind = 0;
        this.input = input;
        this.onInstall = onInstall;
        this.payload = payload;
        this.autoStart = autoStart;
        this.content = content;
    }

    public LlmPanelContent(boolean autoStart, JSONObject input, String payload, Function2 content, Function0 onInstall, int flags) {
        this.kind = 1;
        this.autoStart = autoStart;
        this.input = input;
        this.payload = payload;
        this.content = content;
        this.onInstall = onInstall;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = (Context) this.input;
                    // A null value from this state selects the installing line below; any other
                    // value is cast to JSONObject.
                    v2_2 payload = (e0.c1_2) this.payload;
                    Function0 action = this.onInstall;
                    e0.c1_2 contentState = (e0.c1_2) this.content;
                    e0.q_2 composer = (e0.q_2) composerArg;
                    int flags = (Integer) flagsArg;

                    // Everything drawn below depends on N returning true. For example, flags 3
                    // gives N(1, true), while flags 2 gives N(0, false); when N is false, only
                    // composer.Q runs.
                    if (composer.N(flags & 1, (flags & 3) != 2)) {
                        String llmText = StatusScreensKt.getLlmText(context, "llm.lead");

                        long labelSize = a.a_2.u(13);

                        a2_2.b(llmText, null, ((b0.k0_2) composer.j(b0.m0_2.a)).s, labelSize, null, 0L, 0L, 0, false,
                                0, 0, null, composer, 3072, 131058);

                        JSONObject status = (JSONObject) payload.getValue();
                        if (status == null) {
                            composer.V(2063332261);
                            // The replace-then-concat leaves exactly one trailing ellipsis: for
                            // example, "Installing…" becomes "Installing", then "Installing…"
                            // again, and a text with no ellipsis gains one.
                            a2_2.b(StringsKt.replace(StatusScreensKt.getLlmText(context, "env.state.installing"), "\u2026", "", false).concat("\u2026"),
                                    null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                            composer.q(false);
                        } else if (!status.optBoolean("runtime")) {
                            composer.V(2063335273);
                            a2_2.b(StatusScreensKt.getLlmText(context, "llm.unsupported"), null, 0L, 0L, null, 0L, 0L,
                                    0, false, 0, 0, null, composer, 0, 131070);
                            composer.q(false);
                        } else {
                            // This V is closed by the second q(false) at the end of the branch,
                            // after the model list and cancel blocks have each closed their own.
                            composer.V(-460998113);
                            // optString returns "" for a missing key, so a status with no phase
                            // reaches the default case and shows the idle text.
                            String phase = status.optString("phase");
                            String text = phase == null
                                    ? StatusScreensKt.getLlmText(context, "llm.idle")
                                    : switch (phase) {
                                        case "pulling" -> {
                                            Pair[] args = new Pair[1];
                                            // A missing "pct" is read as 0.
                                            args[0] = new Pair("p", status.optInt("pct"));
                                            yield StatusScreensKt.getLlmText(context, "llm.pulling", args);
                                        }
                                        case "ready" -> {
                                            Pair[] args2 = new Pair[2];
                                            args2[0] = new Pair("m", status.optString("model"));
                                            // optDouble yields NaN when "tps" is missing, and that
                                            // NaN is what gets formatted into the ready text.
                                            args2[1] = new Pair("t", status.optDouble("tps"));
                                            yield StatusScreensKt.getLlmText(context, "llm.ready", args2);
                                        }
                                        case "loading" -> StatusScreensKt.getLlmText(context, "llm.loading");
                                        case "failed" -> {
                                            Pair[] args3 = new Pair[1];
                                            args3[0] = new Pair("e", status.optString("why"));
                                            yield StatusScreensKt.getLlmText(context, "llm.failed", args3);
                                        }
                                        default -> StatusScreensKt.getLlmText(context, "llm.idle");
                                    };
                            a2_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                            boolean isPulling = Intrinsics.areEqual(phase, "pulling");
                            // This sentinel is what composer.K returns when no object is stored
                            // yet; each handler block below compares against it.
                            e0.y0_2 empty = e0.k_2.a;
                            if (isPulling) {
                                composer.V(2063352497);
                                // The progress lambda is rebuilt only when h(status) reports true
                                // or nothing is stored yet; otherwise the stored object is reused.
                                boolean changed = composer.h(status);
                                Object progress = composer.K();
                                if (changed || progress == empty) {
                                    progress = new IndexedLambda(12, status);
                                    composer.e0(progress);
                                }
                                b0.d1_2.a((Function0) progress, androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0F,
                                        null, composer, 48);
                            } else {
                                // Each conditional block calls V with its own constant on the
                                // taken side and -491265645 on the untaken side, and one q(false)
                                // follows, so exactly one V pairs with each q.
                                composer.V(-491265645);
                            }
                            composer.q(false);
                            // optJSONArray returns null when "models" is missing or not an array,
                            // and then no model rows are drawn.
                            JSONArray models = status.optJSONArray("models");
                            if (models != null) {
                                composer.V(-491265644);
                                int length = models.length();
                                for (int index = 0; index < length; index++) {
                                    // getJSONObject throws JSONException for an element that is
                                    // not an object; the catch below rethrows it unchanged, and
                                    // the remaining rows are not drawn.
                                    JSONObject model = models.getJSONObject(index);
                                    String modelId = model.optString("id");

                                    // Column holding the model's name, details and action buttons.
                                    q0.m_2 columnModifier = androidx.compose.foundation.layout.b_2.e(
                                            androidx.compose.foundation.layout.c_2.a, 0, 4);
                                    s.o_2 columnPolicy = s.n_2.a(s.h_2.c, composer, 0);
                                    // Long.hashCode folds the long into an int by XOR-ing its high
                                    // and low halves; for example, 5L gives 5.
                                    int columnKeyHash = Long.hashCode(composer.R);
                                    q1_2 columnLocals = composer.l();
                                    q0.m_2 columnMaterialized = a.a_2.D(composer, columnModifier);
                                    // The getClass call throws NullPointerException if m1.g_2.b is
                                    // null, before anything is emitted.
                                    m1.g_2.b.getClass();
                                    // The same node factory is reused for the row further down.
                                    m1.y_2 nodeFactory = m1.f.b;
                                    composer.X();
                                    if (composer.Q) {
                                        composer.k(nodeFactory);
                                    } else {
                                        composer.h0();
                                    }
                                    // The four setters run in a fixed order: policy, locals, key
                                    // hash, then modifier. The row repeats this order with its own
                                    // values.
                                    m1.e_2 setMeasurePolicy = m1.f.e;
                                    e0.b_2.r(setMeasurePolicy, composer, columnPolicy);
                                    m1.e_2 setLocals = m1.f.d;
                                    e0.b_2.r(setLocals, composer, columnLocals);
                                    m1.e_2 setKeyHash = m1.f.f;
                                    // The key-hash setter runs only when composer.Q is true or the
                                    // stored value differs from columnKeyHash; otherwise it is
                                    // skipped.
                                    if (composer.Q || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                                        e1.a_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash);
                                    }
                                    m1.e_2 setModifier = m1.f.c;
                                    e0.b_2.r(setModifier, composer, columnMaterialized);

                                    String name = model.optString("name");
                                    a2_2.b(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                                    EnvManager envManager = EnvManager.INSTANCE;
                                    Pair[] metaArgs = new Pair[3];
                                    metaArgs[0] = new Pair("s", EnvManager.formatSize(model.optLong("size")));
                                    Object[] ramArgs = new Object[1];
                                    // Converts megabytes to gigabytes: 4096 becomes 4.0 and 3000
                                    // becomes about 2.93, which prints as "2.9". A missing "ramMB"
                                    // prints "0.0", and the decimal mark follows the default
                                    // locale.
                                    ramArgs[0] = model.optInt("ramMB") / 1024.0;
                                    String ram = String.format("%.1f", Arrays.copyOf(ramArgs, 1));
                                    metaArgs[1] = new Pair("r", ram);
                                    metaArgs[2] = new Pair("l", model.optString("license"));
                                    String llmText2 = StatusScreensKt.getLlmText(context, "llm.meta", metaArgs);
                                    long metaSize = a.a_2.u(12);
                                    a2_2.b(llmText2, null, ((b0.k0_2) composer.j(b0.m0_2.a)).s, metaSize, null, 0L, 0L,
                                            0, false, 0, 0, null, composer, 3072, 131058);

                                    // Row of action buttons for this model.
                                    s.i0_2 rowPolicy = s.h0_2.a(s.h_2.g(8), q0.b_2.m, composer, 6);
                                    int rowKeyHash = Long.hashCode(composer.R);
                                    q1_2 rowLocals = composer.l();
                                    q0.m_2 rowModifier = a.a_2.D(composer, q0.j_2.a);
                                    composer.X();
                                    if (composer.Q) {
                                        composer.k(nodeFactory);
                                    } else {
                                        composer.h0();
                                    }
                                    e0.b_2.r(setMeasurePolicy, composer, rowPolicy);
                                    e0.b_2.r(setLocals, composer, rowLocals);
                                    if (composer.Q || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                                        e1.a_2.i(rowKeyHash, composer, rowKeyHash, setKeyHash);
                                    }
                                    e0.b_2.r(setModifier, composer, rowModifier);
                                    // A missing "have" counts as false, so such a model gets the
                                    // install button.
                                    if (!model.optBoolean("have")) {
                                        composer.V(1383327747);
                                        // The non-short-circuit | makes all three checks run every
                                        // time, even when an earlier one is already true.
                                        boolean changed = composer.h(context) | composer.f(action) | composer.f(modelId);
                                        Object installClick = composer.K();
                                        if (changed || installClick == empty) {
                                            installClick = new ModelAction(context, modelId, action, contentState, 0);
                                            composer.e0(installClick);
                                        }
                                        // For example, autoStart true with phase "ready" enables
                                        // the button, while phase "pulling" disables it whatever
                                        // autoStart is.
                                        boolean enabled = this.autoStart && !Intrinsics.areEqual(phase, "pulling");
                                        j1_2.d((Function0) installClick, null, enabled, null, null, null, null,
                                                m0.j_2.d(1059251691, new DialogButtons(context, 28), composer), composer,
                                                805306368, 506);
                                        composer.q(false);
                                    } else {
                                        composer.V(-66334861);
                                        // The unload button appears only for the model named in
                                        // the status while the phase is "ready". With the same id
                                        // but phase "loading", the load button is shown instead,
                                        // and it is disabled.
                                        if (Intrinsics.areEqual(status.optString("model"), modelId) && Intrinsics.areEqual(phase, "ready")) {
                                            composer.V(1383335797);
                                            // modelId is not checked here because RuntimeAction is
                                            // built without it.
                                            boolean changed = composer.h(context) | composer.f(action);
                                            Object unloadClick = composer.K();
                                            if (changed || unloadClick == empty) {
                                                unloadClick = new RuntimeAction(action, context, contentState);
                                                composer.e0(unloadClick);
                                            }
                                            j1_2.d((Function0) unloadClick, null, false, null, null, null, null,
                                                    m0.j_2.d(722845839, new DialogButtons(context, 29), composer), composer,
                                                    805306368, 510);
                                            composer.q(false);
                                        } else {
                                            composer.V(1383339828);
                                            boolean changed = composer.h(context) | composer.f(action) | composer.f(modelId);
                                            Object loadClick = composer.K();
                                            if (changed || loadClick == empty) {
                                                loadClick = new ModelAction(context, modelId, action, contentState, 1);
                                                composer.e0(loadClick);
                                            }
                                            j1_2.b((Function0) loadClick, null, !Intrinsics.areEqual(phase, "loading"), null, null, null,
                                                    null, null, m0.j_2.d(1788682006, new ModelButtonLabel(context, 0), composer),
                                                    composer, 805306368, 506);
                                            composer.q(false);
                                        }
                                        // Every downloaded model gets this delete handler,
                                        // whichever of the two buttons above was shown.
                                        boolean changed = composer.h(context) | composer.f(action) | composer.f(modelId);
                                        Object deleteClick = composer.K();
                                        if (changed || deleteClick == empty) {
                                            deleteClick = new ModelAction(context, modelId, action, contentState, 2);
                                            composer.e0(deleteClick);
                                        }
                                        j1_2.e((Function0) deleteClick, null, false, null, null, null,
                                                m0.j_2.d(-232297601, new ModelButtonLabel(context, 1), composer), composer,
                                                805306368);
                                        composer.q(false);
                                    }
                                    // The two q(true) calls match the two X calls, closing the row
                                    // first and then the column.
                                    composer.q(true);
                                    composer.q(true);
                                }
                            } else {
                                composer.V(-491265645);
                            }
                            composer.q(false);
                            if (Intrinsics.areEqual(phase, "pulling")) {
                                composer.V(2063404502);
                                boolean changed = composer.h(context) | composer.f(action);
                                Object cancelClick = composer.K();
                                if (changed || cancelClick == empty) {
                                    // Uses the four-argument RuntimeAction constructor with 1,
                                    // unlike the three-argument one used for unloading.
                                    cancelClick = new RuntimeAction(context, action, contentState, 1);
                                    composer.e0(cancelClick);
                                }
                                j1_2.e((Function0) cancelClick, null, false, null, null, null,
                                        m0.j_2.d(271042720, new DialogButtons(context, 27), composer), composer, 805306368);
                            } else {
                                composer.V(-491265645);
                            }
                            composer.q(false);
                            composer.q(false);
                        }
                        // An empty message draws nothing, so the text appears only after something
                        // has put a non-empty string in this state.
                        if (((String) contentState.getValue()).length() > 0) {
                            composer.V(2063412499);
                            a2_2.b((String) contentState.getValue(), null, ((b0.k0_2) composer.j(b0.m0_2.a)).w,
                                    a.a_2.u(13), null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131058);
                        } else {
                            composer.V(-491265645);
                        }
                        composer.q(false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject section = (JSONObject) this.input;
                    String label = (String) this.payload;
                    Function2 function = (Function2) this.content;
                    e0.q_2 composer1 = (e0.q_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = e0.b_2.t(24577);
                    // Every stored field is passed through unchanged, with a fixed flag value
                    // taken from e0.b_2.t(24577).
                    StatusScreensKt.showEnvSection(this.autoStart, section, label, function, this.onInstall, composer1, updatedFlags);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns: it throws the caught Throwable as-is, so checked
            // exceptions pass through invoke without being wrapped. The throw here only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
