// Stand-in for the Compose calls that the app's missing parent composables make and that no file names (Column, Row, Box, Card, Switch, AlertDialog, remember, mutableStateOf, collectAsState, LaunchedEffect, DisposableEffect, SideEffect, LocalContext, LocalLifecycleOwner): a plain API over the one composer e0.q_2. A content is a composable lambda (m0.e_2), a Function3 with a scope receiver, a Function2 (composer, changed) or a Runnable.
package compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import arrangement.Arrangement;
import arrangement.ColumnMeasurePolicy;
import arrangement.RowMeasurePolicy;

import e0.q_2;

import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import ui.Modifier;

public final class Ui {
    public static final runtime.CompositionKey LocalContext = new e0.c0_2(null);
    public static final runtime.CompositionKey LocalLifecycleOwner = new e0.c0_2(null);

    public static void column(q_2 c, Modifier modifier, float spacing, Object content) {
        layout(c, new ColumnMeasurePolicy(Arrangement.spacedBy(spacing)), modifier, content);
    }

    // Children centred vertically.
    public static void row(q_2 c, Modifier modifier, float spacing, Object content) {
        layout(c, new RowMeasurePolicy(Arrangement.spacedBy(spacing), ui.Alignments.CenterVertically), modifier, content);
    }

    public static void box(q_2 c, Modifier modifier, Object content) {
        layout(c, null, modifier, content);
    }

    // A column on the card colour; a Function3 content gets a ColumnScope.
    public static void card(q_2 c, Modifier modifier, Object content) {
        column(c, androidx.compose.foundation.BackgroundKt.background(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                graphics.Palette.CARD, null), 0, content);
    }

    private static void layout(q_2 c, Object policy, Modifier modifier, Object content) {
        ViewNode n = c.node(ViewNode.LAYOUT);
        n.policy = policy;
        n.modifier = modifier;
        c.content(content);
        c.end(true);
    }

    public static void text(q_2 c, String text) {
        b0.a2_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, c, 0, 131070);
    }

    public static void button(q_2 c, Function0 onClick, boolean enabled, Object content) {
        b0.j1_2.button(onClick, null, enabled, content, c);
    }

    public static void switchButton(q_2 c, boolean checked, Function1 onCheckedChange) {
        ViewNode n = c.node(ViewNode.SWITCH);
        n.checked = checked;
        n.onCheckedChange = onCheckedChange;
        c.end(true);
    }

    // Shown in a Dialog while composed; onDismiss runs when it is cancelled (back, outside).
    public static void alertDialog(q_2 c, Function0 onDismiss, Object confirmButton, Object dismissButton, Object title, Object text) {
        ViewNode n = c.node(ViewNode.DIALOG);
        n.onDismiss = onDismiss;
        n.modifier = androidx.compose.foundation.layout.PaddingKt.padding(ui.ModifierCompanion.INSTANCE, 24);
        c.content(title);
        c.content(text);
        row(c, null, 8, (Runnable) () -> {
            c.content(dismissButton);
            c.content(confirmButton);
        });
        c.end(true);
    }

    public static void content(q_2 c, Object content) {
        c.content(content);
    }

    // remember(key) { init() }: made again when key changes
    public static Object remember(q_2 c, Object key, Supplier init) {
        boolean changed = c.changed(key);
        Object value = c.rememberedValue();
        if (changed || value == e0.k_2.a) {
            value = init.get();
            c.updateRememberedValue(value);
        }
        return value;
    }

    // remember { mutableStateOf(initial) }
    public static runtime.MutableState state(q_2 c, Object initial) {
        return (runtime.MutableState) remember(c, null, () -> new e0.l1_2(initial));
    }

    // StateFlow.collectAsState()
    public static Object collectAsState(q_2 c, Object flow) {
        StateFlow f = (StateFlow) flow;
        runtime.MutableState state = (runtime.MutableState) remember(c, f, () -> new e0.l1_2(f.getValue()));
        launchedEffect(c, f, (Function2<Object, Object, Object>) (scope, k) -> f.collect((FlowCollector) (value, k2) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }, (Continuation) k));
        return state.getValue();
    }

    // The block (a suspend lambda) runs in the composition's scope on the main looper; cancelled when key changes or it leaves.
    public static void launchedEffect(q_2 c, Object key, Function2 block) {
        remember(c, key, () -> {
            q_2.Effect effect = new q_2.Effect();
            effect.job = l4.x_2.n(c.scope, null, block, 1);
            return effect;
        });
    }

    // effect(DisposableEffectScope) gives a DisposableEffectResult, disposed when key changes or it leaves;
    // the old effect is disposed (by replacing it) before the new one runs.
    public static void disposableEffect(q_2 c, Object key, Function1 effect) {
        boolean changed = c.changed(key);
        Object value = c.rememberedValue();
        if (changed || value == e0.k_2.a) {
            q_2.Effect remembered = new q_2.Effect();
            c.updateRememberedValue(remembered);
            remembered.result = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
        }
    }

    // Runs after each composition.
    public static void sideEffect(q_2 c, Function0 effect) {
        c.sideEffect(effect);
    }
}
