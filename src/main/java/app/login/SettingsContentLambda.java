/*
 * Bundles four behaviours behind one two-argument function, chosen by classId: variant 0 applies a
 * drag position change to a host offset and reports it, variant 1 scrolls a fling by the part of a
 * requested distance not yet consumed, variant 2 composes an about panel with version, update,
 * diagnostics and action buttons, and any other value composes an environment picker from a JSON
 * array. The three captured values and both invoke arguments change type per variant. The compose
 * variants repeat one fixed node-building sequence, and every Throwable leaves invoke through
 * sneakyThrow.
 */
package app.login;

import android.content.Context;
import android.net.Uri;

import app.event.ActionButtonContent;
import app.event.EnvManager;
import app.event.NodeBridge;
import app.event.StatusScreensKt;
import app.event.ValueSetTask;
import app.tasks.DefaultLocalProvider;
import app.tasks.FlagSetter;
import app.update.Release;
import app.update.UpdateActionHandler;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.selection.SelectableKt;

import arrangement.Arrangement;
import arrangement.ColumnKt;
import arrangement.ColumnMeasurePolicy;
import arrangement.RowKt;
import arrangement.RowMeasurePolicy;
import arrangement.RowScopeDefaults;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.Pair;
import kotlin.Unit;

import composition.CompositeKeys;

import drawing.ModifierNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import geometry.Offset;

import graphics.Palette;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lambdas.ComposeLambdas;

import layout.LayoutScope;

import material.LocalThemeStyle;
import material.SelectionControls;
import material.SurfaceKt;
import material.TextComponents;
import material.ThemeColors;

import nodes.ColorProvider;
import nodes.ColorScheme;
import nodes.ColorValue;
import nodes.DragState;

import runtime.ComposeState;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionKey;
import runtime.EmptyMarker;
import runtime.MutableState;

import scaffold.ComposeScaffold;

import shapes.RoundedShapes;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * first, second and third are cast to different types in each case, so the classId given at
 * construction must match what was captured; a mismatch surfaces as a ClassCastException from
 * invoke.
 */
public final class SettingsContentLambda implements Function2 {
    // Selects which of the captured bodies runs in invoke
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * classId comes last in the argument list but is stored first; it never changes, so one
     * instance always runs the same branch.
     */
    public SettingsContentLambda(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        try {
            int variant = classId;
            // Sentinel that nextSlot returns when nothing is remembered at the current slot; each
            // remembered value below is compared to it by identity to decide whether to build and
            // store a new one.
            ComposerEmpty composerEmpty = EmptyMarker.EMPTY;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            // Only 0, 1 and 2 have their own case, so any other classId, including negatives, runs
            // the environment picker.
            switch (variant) {
                case 0:
                    {
                        DragHost growthListener = (DragHost) first;
                        Ref.LongRef offsetState = (Ref.LongRef) second;
                        ModifierNode applyScaleFactor = (ModifierNode) third;
                        LayoutScope stateHolder = (LayoutScope) obj1;
                        Offset delta = (Offset) obj2;
                        // Reads the current drag position; offsetState.element holds the position
                        // seen on the previous call, so only the change since then is added to the
                        // offset, and repeated calls with the same position leave the offset
                        // unchanged.
                        long position = DragState.stateOf(growthListener).read(0L);
                        if (!Offset.equal(position, offsetState.element)) {
                            long moved = Offset.minus(position, offsetState.element);
                            growthListener.offset = Offset.plus(growthListener.offset, moved);
                        }
                        // Recorded even when nothing moved, so the next call measures movement
                        // from this position and the same step is never added twice.
                        offsetState.element = position;
                        // Applies the accumulated offset, not the latest delta, to the modifier
                        // node.
                        ComposeScaffold.applyOffset(applyScaleFactor, stateHolder, growthListener.offset);
                        // Reporting is optional: with no channel the offset is still applied.
                        // offer does not suspend and its result is ignored, so a change the
                        // channel cannot take at once is not retried.
                        SendChannel callback = growthListener.callback;
                        if (callback != null) {
                            callback.offer(new OffsetChange(delta.value));
                        }
                        return unit;
                    }
                case 1:
                    {
                        // Variant 1: obj1 is the total distance requested so far, and
                        // manager.element is how much of it has already been consumed.
                        Ref.FloatRef manager = (Ref.FloatRef) first;
                        // flingState does the unit conversions while the store's own fling object
                        // performs the scroll; the two need not be the same instance.
                        FlingState flingState = (FlingState) second;
                        SettingsStore callback = (SettingsStore) third;
                        float f = (Float) obj1;
                        // Requests only the unconsumed part: with f = 30 and 12 already consumed
                        // it asks for 18, converted to scaled units through toFloat and toScaled.
                        long remaining = flingState.toScaled(flingState.toFloat(f - manager.element));
                        FlingState scroller = callback.fling;
                        // performScroll runs with the store's fling object, its scope and mode 1;
                        // what it reports as scrolled is converted back and added to
                        // manager.element. If 15 of the 18 are used, manager.element becomes 27,
                        // and a next call with f = 40 asks for 13.
                        float consumed = flingState.toFloat(flingState.fromScaled(scroller.performScroll(scroller.scrollScope, remaining, 1)));
                        manager.element += consumed;
                        return unit;
                    }
                case 2:
                    {
                        // dataProvider may be null, in which case only the version line is shown
                        // in the column.
                        Release dataProvider = (Release) first;
                        Context context = (Context) second;
                        MutableState errorState = (MutableState) third;
                        Composer snapshot = (Composer) obj1;
                        int intValue = (Integer) obj2;
                        // The low two bits of obj2 are change flags; when shouldExecute returns
                        // false, the whole body is skipped via skipToGroupEnd and the previous
                        // output is kept.
                        if (snapshot.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                            VerticalAlignment centerVertically = Alignments.CenterVertically;
                            // Outer row, vertically centred, holding the version column and the
                            // first action button.
                            RowMeasurePolicy rowOp = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, snapshot, 48);
                            // The key hash is captured before the node starts; it is written to
                            // the node only when inserting or when the remembered value differs,
                            // which avoids redundant updates on recomposition.
                            int i4 = Long.hashCode(snapshot.compoundKeyHash);
                            ComposeState owner = snapshot.rememberCompositionContext();
                            Modifier modifierV = ComposeScaffold.composeModifier(snapshot, modifier);
                            ColorValue dispatcher = ColorScheme.Root;
                            // Every layout node here follows the same order: start a reusable
                            // node, create it when inserting or reuse the existing one otherwise,
                            // then set measure policy, composition locals, key hash and modifier;
                            // a later endGroup(true) closes it.
                            snapshot.startReusableNode();
                            if (snapshot.inserting) {
                                snapshot.createNode(dispatcher);
                            } else {
                                snapshot.useNode();
                            }
                            ColorProvider setMeasurePolicy = ColorScheme.SetMeasurePolicy;
                            ComposeUpdater.set(setMeasurePolicy, snapshot, rowOp);
                            ColorProvider setLocals = ColorScheme.SetResolvedCompositionLocals;
                            ComposeUpdater.set(setLocals, snapshot, owner);
                            ColorProvider setKeyHash = ColorScheme.SetCompositeKeyHash;
                            if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), i4)) {
                                CompositeKeys.applyKeyHash(i4, snapshot, i4, setKeyHash);
                            }
                            ColorProvider setModifier = ColorScheme.SetModifier;
                            ComposeUpdater.set(setModifier, snapshot, modifierV);
                            // Inner column for the version and optional update lines, built with
                            // the row's item modifier.
                            Modifier modifier2 = RowScopeDefaults.itemModifier();
                            ColumnMeasurePolicy columnOp = ColumnKt.columnMeasurePolicy(Arrangement.Top, snapshot, 0);
                            int i5 = Long.hashCode(snapshot.compoundKeyHash);
                            ComposeState provider = snapshot.rememberCompositionContext();
                            Modifier modifier4 = ComposeScaffold.composeModifier(snapshot, modifier2);
                            snapshot.startReusableNode();
                            if (snapshot.inserting) {
                                snapshot.createNode(dispatcher);
                            } else {
                                snapshot.useNode();
                            }
                            ComposeUpdater.set(setMeasurePolicy, snapshot, columnOp);
                            ComposeUpdater.set(setLocals, snapshot, provider);
                            if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), i5)) {
                                CompositeKeys.applyKeyHash(i5, snapshot, i5, setKeyHash);
                            }
                            ComposeUpdater.set(setModifier, snapshot, modifier4);
                            // The version text is always shown, with the fixed value 1.0.2 for its
                            // v argument.
                            TextComponents.text(StatusScreensKt.getText(context, "about.version", new Pair("v", "1.0.2")), null, 0L, 0L, null, 0L,
                                    0L, 0, false, 0, 0, null, snapshot, 0, 131070);
                            // The two branches use different group keys so the composer can tell
                            // whether the update line was present last time; endGroup(false)
                            // closes either one.
                            if (dataProvider != null) {
                                snapshot.startReplaceableGroup(564709095);
                                Pair[] versionArgs = new Pair[1];
                                // versionName goes into the v placeholder of the upd.available
                                // text.
                                String versionName = dataProvider.versionName;
                                versionArgs[0] = new Pair("v", versionName);
                                String updateText = StatusScreensKt.getText(context, "upd.available", versionArgs);
                                long updateSize = ComposeScaffold.textSize(13);
                                // The update line uses the theme's color at size 13, whereas the
                                // later lines use textColor.
                                TextComponents.text(updateText, null, ((ThemeColors) snapshot.consume(LocalThemeStyle.KEY)).color, updateSize, null, 0L, 0L, 0, false, 0, 0, null,
                                        snapshot, 3072, 131058);
                            } else {
                                snapshot.startReplaceableGroup(531445878);
                            }
                            snapshot.endGroup(false);
                            // Closes the inner column; the next endGroup(true) closes the outer
                            // row after its button.
                            snapshot.endGroup(true);
                            // Created only on the first composition and then reused from the slot;
                            // it does not depend on context, so it is never rebuilt.
                            Object bumpProgress = snapshot.nextSlot();
                            if (bumpProgress == composerEmpty) {
                                bumpProgress = new DefaultLocalProvider(17);
                                snapshot.updateValue(bumpProgress);
                            }
                            SurfaceKt.Surface((Function0) bumpProgress, null, false, null, null, null, null,
                                    ComposeLambdas.composableLambda(1442379696, new ActionButtonContent(context, 5), snapshot), snapshot, 805306374, 510);
                            snapshot.endGroup(true);
                            // debugInfo is computed once, on the first composition, and
                            // remembered; a later context change does not refresh it.
                            Object objNextSlot = snapshot.nextSlot();
                            if (objNextSlot == composerEmpty) {
                                Uri baseUri = NodeBridge.nodeUri;
                                objNextSlot = NodeBridge.debugInfo(context);
                                snapshot.updateValue(objNextSlot);
                            }
                            Pair[] diagArgs = new Pair[1];
                            String str = (String) objNextSlot;
                            diagArgs[0] = new Pair("d", str);
                            // Diagnostics line at size 11, with the remembered string as its d
                            // argument.
                            String diagText = StatusScreensKt.getText(context, "diag.line", diagArgs);
                            long diagSize = ComposeScaffold.textSize(11);
                            CompositionKey themeKey = LocalThemeStyle.KEY;
                            TextComponents.text(diagText, null, ((ThemeColors) snapshot.consume(themeKey)).textColor, diagSize, null, 0L, 0L, 0, false, 0, 0, null, snapshot, 3072,
                                    131058);
                            String whereText = StatusScreensKt.getText(context, "about.where");
                            long whereSize = ComposeScaffold.textSize(13);
                            TextComponents.text(whereText, null, ((ThemeColors) snapshot.consume(themeKey)).textColor, whereSize, null, 0L, 0L, 0, false, 0, 0, null, snapshot, 3072,
                                    131058);
                            // Button row with spacing 8, top-aligned, placed after the outer row
                            // rather than inside it.
                            RowMeasurePolicy rowOp2 = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8), Alignments.Top, snapshot, 6);
                            int i6 = Long.hashCode(snapshot.compoundKeyHash);
                            ComposeState owner2 = snapshot.rememberCompositionContext();
                            Modifier modifierV2 = ComposeScaffold.composeModifier(snapshot, modifier);
                            snapshot.startReusableNode();
                            if (snapshot.inserting) {
                                snapshot.createNode(dispatcher);
                            } else {
                                snapshot.useNode();
                            }
                            ComposeUpdater.set(setMeasurePolicy, snapshot, rowOp2);
                            ComposeUpdater.set(setLocals, snapshot, owner2);
                            if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), i6)) {
                                CompositeKeys.applyKeyHash(i6, snapshot, i6, setKeyHash);
                            }
                            ComposeUpdater.set(setModifier, snapshot, modifierV2);
                            // Remembered once, like the first button's handler, so the FlagSetter
                            // keeps the errorState it received on first composition.
                            Object objNextSlot2 = snapshot.nextSlot();
                            if (objNextSlot2 == composerEmpty) {
                                objNextSlot2 = new FlagSetter(errorState, 14);
                                snapshot.updateValue(objNextSlot2);
                            }
                            SurfaceKt.Surface((Function0) objNextSlot2, null, false, null, null, null, null,
                                    ComposeLambdas.composableLambda(-1341843111, new ActionButtonContent(context, 6), snapshot), snapshot, 805306374, 510);
                            // Unlike the two handlers above, this one is rebuilt whenever context
                            // changes, so it always holds the current Context.
                            boolean contextChanged = snapshot.changed(context);
                            Object openDocs = snapshot.nextSlot();
                            if (contextChanged || openDocs == composerEmpty) {
                                openDocs = new UpdateActionHandler(context, 11);
                                snapshot.updateValue(openDocs);
                            }
                            SurfaceKt.SurfaceOutlined((Function0) openDocs, null, false, null, null, null,
                                    ComposeLambdas.composableLambda(445549422, new ActionButtonContent(context, 7), snapshot), snapshot, 805306368);
                            // Closes the button row.
                            snapshot.endGroup(true);
                        } else {
                            snapshot.skipToGroupEnd();
                        }
                        return unit;
                    }
                default:
                    {
                        JSONArray array = (JSONArray) first;
                        Context context = (Context) second;
                        MutableState selectedId = (MutableState) third;
                        Composer snapshot = (Composer) obj1;
                        int intValue = (Integer) obj2;
                        // Same change-flag check as variant 2; skipping keeps the previously
                        // composed picker.
                        if (snapshot.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                            float spacing = 8;
                            // Spacing 8 separates the options and is reused as the padding of each
                            // option card.
                            ColumnMeasurePolicy columnOp = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), snapshot, 6);
                            int hashCode = Long.hashCode(snapshot.compoundKeyHash);
                            ComposeState owner = snapshot.rememberCompositionContext();
                            Modifier modifierV = ComposeScaffold.composeModifier(snapshot, modifier);
                            ColorValue dispatcher = ColorScheme.Root;
                            snapshot.startReusableNode();
                            if (snapshot.inserting) {
                                snapshot.createNode(dispatcher);
                            } else {
                                snapshot.useNode();
                            }
                            ComposeUpdater.set(ColorScheme.SetMeasurePolicy, snapshot, columnOp);
                            ComposeUpdater.set(ColorScheme.SetResolvedCompositionLocals, snapshot, owner);
                            ColorProvider setKeyHash = ColorScheme.SetCompositeKeyHash;
                            if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), hashCode)) {
                                CompositeKeys.applyKeyHash(hashCode, snapshot, hashCode, setKeyHash);
                            }
                            ComposeUpdater.set(ColorScheme.SetModifier, snapshot, modifierV);
                            TextComponents.text(StatusScreensKt.getLabel(context, "env.pick.lead"), null, 0L, ComposeScaffold.textSize(13), null, 0L, 0L, 0, false, 0,
                                    0, null, snapshot, 3072, 131062);
                            // A null array yields only an empty group with its own key, so the
                            // lead text still shows but no options do.
                            if (array != null) {
                                snapshot.startReplaceableGroup(-1873740344);
                                int length = array.length();
                                // Each entry must be a JSON object: getJSONObject throws
                                // otherwise, and the exception escapes invoke through sneakyThrow.
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    String id = jsonObject.optString("id");
                                    // Full-width card drawn with the CARD colour and corners
                                    // rounded by 12 behind the option.
                                    Modifier card = SizeKt.FillWholeMaxWidth.then(BackgroundKt.background(modifier,
                                            Palette.CARD, RoundedShapes.rounded(12)));
                                    // Selection is a plain string comparison against selectedId's
                                    // current value, so more than one card shows as selected only
                                    // if entries share an id.
                                    boolean selected = Intrinsics.areEqual((String) selectedId.getValue(), id);
                                    // No per-item key group is used, so slots are matched by
                                    // position; changedValue(id) makes the handler rebuild when a
                                    // different id lands in this position.
                                    boolean idChanged = snapshot.changedValue(id);
                                    Object onSelect = snapshot.nextSlot();
                                    if (idChanged || onSelect == composerEmpty) {
                                        onSelect = new ValueSetTask(id, selectedId, 0);
                                        snapshot.updateValue(onSelect);
                                    }
                                    // The card becomes selectable through onSelect, and padding 8
                                    // is applied on top of that selectable modifier.
                                    Modifier option = PaddingKt.padding(SelectableKt.selectable(card,
                                            selected, (Function0) onSelect), spacing);
                                    VerticalAlignment centerVertically = Alignments.CenterVertically;
                                    // Each option is a row: a radio button followed by a column
                                    // with the name and size texts.
                                    RowMeasurePolicy rowOp = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, snapshot, 48);
                                    int rowHash = Long.hashCode(snapshot.compoundKeyHash);
                                    ComposeState rowOwner = snapshot.rememberCompositionContext();
                                    Modifier rowModifier = ComposeScaffold.composeModifier(snapshot, option);
                                    ColorValue rowDispatcher = ColorScheme.Root;
                                    snapshot.startReusableNode();
                                    if (snapshot.inserting) {
                                        snapshot.createNode(rowDispatcher);
                                    } else {
                                        snapshot.useNode();
                                    }
                                    ColorProvider setMeasurePolicy = ColorScheme.SetMeasurePolicy;
                                    ComposeUpdater.set(setMeasurePolicy, snapshot, rowOp);
                                    ColorProvider setLocals = ColorScheme.SetResolvedCompositionLocals;
                                    ComposeUpdater.set(setLocals, snapshot, rowOwner);
                                    ColorProvider setRowKeyHash = ColorScheme.SetCompositeKeyHash;
                                    if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), rowHash)) {
                                        CompositeKeys.applyKeyHash(rowHash, snapshot, rowHash, setRowKeyHash);
                                    }
                                    ColorProvider setModifier = ColorScheme.SetModifier;
                                    ComposeUpdater.set(setModifier, snapshot, rowModifier);
                                    // Computed the same way as selected; the radio button gets its
                                    // own ValueSetTask with variant 1, so card and radio each hold
                                    // a separate handler for this id.
                                    boolean checked = Intrinsics.areEqual((String) selectedId.getValue(), id);
                                    boolean idChanged2 = snapshot.changedValue(id);
                                    Object onClick = snapshot.nextSlot();
                                    if (idChanged2 || onClick == composerEmpty) {
                                        onClick = new ValueSetTask(id, selectedId, 1);
                                        snapshot.updateValue(onClick);
                                    }
                                    SelectionControls.radio(checked, (Function0) onClick, null, false, null, snapshot, 0);
                                    ColumnMeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(Arrangement.Top, snapshot, 0);
                                    int columnHash = Long.hashCode(snapshot.compoundKeyHash);
                                    ComposeState columnOwner = snapshot.rememberCompositionContext();
                                    Modifier columnModifier = ComposeScaffold.composeModifier(snapshot, modifier);
                                    snapshot.startReusableNode();
                                    if (snapshot.inserting) {
                                        snapshot.createNode(rowDispatcher);
                                    } else {
                                        snapshot.useNode();
                                    }
                                    ComposeUpdater.set(setMeasurePolicy, snapshot, textColumn);
                                    ComposeUpdater.set(setLocals, snapshot, columnOwner);
                                    if (snapshot.inserting || !Intrinsics.areEqual(snapshot.nextSlot(), columnHash)) {
                                        CompositeKeys.applyKeyHash(columnHash, snapshot, columnHash, setRowKeyHash);
                                    }
                                    ComposeUpdater.set(setModifier, snapshot, columnModifier);
                                    // The label key is built from the id; for example, id full
                                    // gives env.opt.full.
                                    TextComponents.text(StatusScreensKt.getLabel(context, "env.opt." + id), null, 0L, 0L, null, 0L, 0L, 0, false, 0,
                                            0, null, snapshot, 0, 131070);
                                    EnvManager envManager = EnvManager.INSTANCE;
                                    Pair[] sizeArgs = new Pair[2];
                                    // optLong gives 0 for a missing download or install field, so
                                    // the size text still renders.
                                    String downloadSize = EnvManager.formatSize(jsonObject.optLong("download"));
                                    sizeArgs[0] = new Pair("d", downloadSize);
                                    String installSize = EnvManager.formatSize(jsonObject.optLong("install"));
                                    sizeArgs[1] = new Pair("i", installSize);
                                    String sizeText = StatusScreensKt.getLabel(context, "env.size", sizeArgs);
                                    long sizeTextSize = ComposeScaffold.textSize(13);
                                    TextComponents.text(sizeText, null, ((ThemeColors) snapshot.consume(LocalThemeStyle.KEY)).textColor, sizeTextSize, null, 0L, 0L, 0, false, 0, 0,
                                            null, snapshot, 3072, 131058);
                                    // Closes the text column and then the option row, matching the
                                    // two nodes started for this entry.
                                    snapshot.endGroup(true);
                                    snapshot.endGroup(true);
                                }
                            } else {
                                snapshot.startReplaceableGroup(-1873740345);
                            }
                            // Closes the replaceable group from either branch, then the outer
                            // column.
                            snapshot.endGroup(false);
                            snapshot.endGroup(true);
                        } else {
                            snapshot.skipToGroupEnd();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged; the throw in front only
            // marks this path as ending, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is wrapped and callers see the
        // original throwable.
        throw (T) thrown;
    }
}
