/*
 * Bundles many small behaviours behind one two-argument function, chosen by the kind field fixed
 * at construction: cases 0 through 16 plus a default. Most branches are composable bodies in which
 * the first argument is the Composer and the second an Integer mask. They emit one localized text,
 * or, in kinds 9, 11 and 14, a vertically scrolling column node that holds text. Kind 5, which the
 * one-argument constructor selects, is not UI: it treats the arguments as a root directory and an
 * argument list, runs them through proot and returns a Boolean. The only state is the kind and the
 * context, both final.
 */
package app.update;

import android.content.Context;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingKt;

import app.event.EnvManager;
import app.event.SettingsStore;
import app.event.StatusScreensKt;
import app.event.WidgetStoreUrls;
import app.installer.NativePaths;
import app.installer.ProotLaunch;
import app.keys.StreamDrainer;


import compose.ComposeScaffold;

import composition.ComposeKeyed;

import kotlin.Pair;
import kotlin.Result.Failure;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import layout.LayoutState;
import layout.MeasurePolicies;

import material.LocalThemeStyle;
import material.TextComponents;
import material.ThemeColors;

import node.NodeFactory;
import node.NodeKeySetter;
import node.NodeSetters;
import node.UiNode;

import runtime.ComposeState;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;

import strings.UpdateStrings;

import ui.EmptyModifier;
import ui.Modifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NodeScreens implements Function2 {
    public final int kind;
    public final Context context;

    /**
     * Fixes kind at 5, so this instance acts as the proot command runner rather than a composable
     * body.
     */
    public NodeScreens(Context context) {
        this.kind = 5;
        EnvManager nodeEnv = EnvManager.INSTANCE;
        this.context = context;
    }

    /**
     * Any kind outside 0 to 16 falls through to the default branch, which shows the env.remove
     * text.
     */
    public NodeScreens(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Both flags are constants. resultFlag is true and feeds composer.end and a successful
        // run. resultFlag2 is false and is returned boxed when kind 5 cannot start a process.
        boolean resultFlag = true;
        boolean resultFlag2 = false;
        switch (kind) {
            // Kinds 0 to 4 render update-screen strings from UpdateStrings, each in the same
            // skip-or-emit pattern.
            case 0:
                Context context = this.context;
                Composer composer = (Composer) a;
                // For b = 2, b & 3 is 2 and b & 1 is 0, so the composer may skip. For b = 3 the
                // results are 3 and 1, and the text is emitted. When skipping, skipToGroupEnd
                // moves past the existing group instead of emitting content.
                if (composer.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(UpdateStrings.get(context, "upd.permTitle"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                Composer composer2 = (Composer) a;
                if (composer2.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(UpdateStrings.get(context2, "upd.permLead"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Context context3 = this.context;
                Composer composer3 = (Composer) a;
                if (composer3.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Substitutes a fixed literal for the placeholder named v, so the displayed
                    // value changes only by editing this line.
                    TextComponents.text(UpdateStrings.get(context3, "upd.latest", new Pair("v", "1.0.2")), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.context;
                Composer composer4 = (Composer) a;
                if (composer4.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(UpdateStrings.get(context4, "upd.check"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Context context5 = this.context;
                Composer composer5 = (Composer) a;
                if (composer5.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(UpdateStrings.get(context5, "upd.checkFail"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // Runs the command under proot and reports whether it exited with 0 within 10 seconds
                EnvManager nodeEnv = EnvManager.INSTANCE;
                Context context6 = this.context;
                File nodeDir = (File) a;
                List args = (List) b;
                // A null root or argv throws here, before any directory or process work begins.
                Intrinsics.checkNotNullParameter(nodeDir, "root");
                Intrinsics.checkNotNullParameter(args, "argv");
                // Without a proot binary the branch returns false at once. It does the same when
                // the built argument list fails areBindsSafe.
                NativePaths proot = EnvManager.findProot(context6);
                if (proot != null) {
                    List listDir = ProotLaunch.devPaths;
                    // The node/home directory under the app files dir becomes the working
                    // directory. The mkdirs result is not inspected; if the directory is still
                    // absent, ProcessBuilder.start throws and the catch below turns that into
                    // false.
                    File workDir = new File(context6.getApplicationContext().getFilesDir(), "node/home");
                    workDir.mkdirs();
                    File launchDir = EnvManager.getProotDir(context6);
                    ArrayList argv = ProotLaunch.buildArgs(proot, nodeDir, workDir, "", args, CollectionsKt.emptyList());
                    if (ProotLaunch.areBindsSafe(argv)) {
                        // result starts as FALSE and becomes TRUE only on a zero exit within the
                        // time limit. Any Throwable thrown inside the try replaces it with a
                        // Failure.
                        Object result = Boolean.FALSE;
                        try {
                            // The proot directory is created inside the try, so an exception here
                            // also ends as false.
                            launchDir.mkdirs();
                            ProcessBuilder pb = new ProcessBuilder(argv).directory(workDir).redirectErrorStream(true);
                            // Clearing the inherited environment means the child sees only the
                            // variables built from the proot paths, the launch directory, an empty
                            // extra map and the string dumb.
                            pb.environment().clear();
                            pb.environment().putAll(ProotLaunch.buildEnv(proot, launchDir, MapsKt.emptyMap(), "dumb"));
                            Process process = pb.start();
                            try {
                                // Closing stdin gives the child end-of-file on any read. A close
                                // failure is wrapped in a Failure that is discarded, so the run
                                // continues.
                                process.getOutputStream().close();
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            // StreamDrainer runs on a daemon thread so it cannot keep the VM
                            // alive. stderr is already merged into the same stream by
                            // redirectErrorStream.
                            Thread drain = new Thread(new StreamDrainer(process));
                            drain.setDaemon(true);
                            drain.start();
                            // Waits at most 10 seconds. On timeout the process is forcibly
                            // destroyed and the exit code is taken as -1.
                            boolean finished = process.waitFor(10L, TimeUnit.SECONDS);
                            if (!finished) {
                                process.destroyForcibly();
                            }
                            // Joins the drain thread for at most one second, so a thread still
                            // running does not hold up the return.
                            drain.join(1000L);
                            int n = finished ? process.exitValue() : -1;
                            // Exit 0 within the limit gives TRUE. Exit 1 gives FALSE. A timeout
                            // gives n = -1 and FALSE.
                            result = (finished && n == 0 ? resultFlag : resultFlag2) ? Boolean.TRUE : Boolean.FALSE;
                        } catch (Throwable th2) {
                            result = ResultKt.createFailure(th2);
                        }
                        // Callers receive only a Boolean, never the Failure object or the
                        // exception it wraps.
                        return result instanceof Failure ? Boolean.FALSE : result;
                    }
                }
                return resultFlag2;
            case 6:
                Context context7 = this.context;
                Composer composer6 = (Composer) a;
                if (composer6.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Kinds 6, 7 and 8 read their strings through getNodejText rather than
                    // UpdateStrings.
                    TextComponents.text(StatusScreensKt.getNodejText(context7, "nodej.log"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Context context8 = this.context;
                Composer composer7 = (Composer) a;
                if (composer7.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(StatusScreensKt.getNodejText(context8, "nodej.wipe"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Context context9 = this.context;
                Composer composer8 = (Composer) a;
                if (composer8.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    EnvManager nodeEnv2 = EnvManager.INSTANCE;
                    Pair[] pairs = new Pair[1];
                    // Settings are loaded on every executed pass of this body. nodeSize is
                    // formatted by EnvManager.formatSize and passed as the s placeholder.
                    String size = EnvManager.formatSize(SettingsStore.INSTANCE.load(context9).nodeSize);
                    pairs[0] = new Pair("s", size);
                    TextComponents.text(StatusScreensKt.getNodejText(context9, "nodej.wipeSub", pairs), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Context context10 = this.context;
                Composer composer9 = (Composer) a;
                if (composer9.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Wraps the text in a column that scrolls vertically, using scroll state
                    // remembered by the composer. Kinds 11 and 14 repeat this same node setup.
                    Modifier modifier = FoundationModifiers.verticalScroll(EmptyModifier.INSTANCE, FoundationModifiers.rememberScrollState(composer9));
                    LayoutState measurePolicy = MeasurePolicies.column(Arrangements.top, composer9, 0);
                    int keyHash = Long.hashCode(composer9.compoundKeyHash);
                    ComposeState locals = composer9.currentLocals();
                    Modifier modifier2 = ComposeScaffold.materialize(composer9, modifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = NodeSetters.factory;
                    // A new node is created from the factory only while the composer is inserting.
                    // On later passes the existing node is reused.
                    composer9.startReusableNode();
                    boolean composing = composer9.inserting;
                    if (composing) {
                        composer9.createNode(factory);
                    } else {
                        composer9.useNode();
                    }
                    // Measure policy and locals are set on every pass. The key hash is applied
                    // only on insert, or when the remembered value differs from the current hash.
                    ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer9, measurePolicy);
                    ComposeUpdater.set(NodeSetters.setLocals, composer9, locals);
                    NodeKeySetter keySetter = NodeSetters.setKeyHash;
                    if (composing || !Intrinsics.areEqual(composer9.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeKeyed.applyKeyHash(keyHash, composer9, keyHash, keySetter);
                    }
                    ComposeUpdater.set(NodeSetters.setModifier, composer9, modifier2);
                    TextComponents.text(StatusScreensKt.getNodeText(context10, "nodej.confirmBody2"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 0, 131070);
                    // end(true) closes the node opened by startReusableNode, pairing the start and
                    // end on this path.
                    composer9.end(resultFlag);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Context context11 = this.context;
                Composer composer10 = (Composer) a;
                if (composer10.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Same title pattern as kind 12, but it uses key node.confirmTitle where kind
                    // 12 uses nodej.confirmTitle.
                    TextComponents.text(StatusScreensKt.getNodeText(context11, "node.confirmTitle"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Context context12 = this.context;
                Composer composer11 = (Composer) a;
                if (composer11.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Builds the same scrolling column as kind 9, holding the node.confirmBody
                    // text instead.
                    Modifier modifier3 = FoundationModifiers.verticalScroll(EmptyModifier.INSTANCE, FoundationModifiers.rememberScrollState(composer11));
                    LayoutState measurePolicy2 = MeasurePolicies.column(Arrangements.top, composer11, 0);
                    int keyHash2 = Long.hashCode(composer11.compoundKeyHash);
                    ComposeState locals2 = composer11.currentLocals();
                    Modifier modifier4 = ComposeScaffold.materialize(composer11, modifier3);
                    UiNode.companion.getClass();
                    NodeFactory factory2 = NodeSetters.factory;
                    composer11.startReusableNode();
                    boolean composing2 = composer11.inserting;
                    if (composing2) {
                        composer11.createNode(factory2);
                    } else {
                        composer11.useNode();
                    }
                    ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer11, measurePolicy2);
                    ComposeUpdater.set(NodeSetters.setLocals, composer11, locals2);
                    NodeKeySetter keySetter2 = NodeSetters.setKeyHash;
                    if (composing2 || !Intrinsics.areEqual(composer11.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposeKeyed.applyKeyHash(keyHash2, composer11, keyHash2, keySetter2);
                    }
                    ComposeUpdater.set(NodeSetters.setModifier, composer11, modifier4);
                    TextComponents.text(StatusScreensKt.getNodeText(context12, "node.confirmBody"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 0, 131070);
                    composer11.end(resultFlag);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Context context13 = this.context;
                Composer composer12 = (Composer) a;
                if (composer12.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(StatusScreensKt.getNodeText(context13, "nodej.confirmTitle"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Context context14 = this.context;
                Composer composer13 = (Composer) a;
                if (composer13.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Shows the about.licenses text through getAboutText.
                    TextComponents.text(StatusScreensKt.getAboutText(context14, "about.licenses"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Context context15 = this.context;
                Composer composer14 = (Composer) a;
                if (composer14.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    EmptyModifier modifier5 = EmptyModifier.INSTANCE;
                    Modifier modifier6 = FoundationModifiers.verticalScroll(modifier5, FoundationModifiers.rememberScrollState(composer14));
                    LayoutState measurePolicy3 = MeasurePolicies.column(Arrangements.top, composer14, 0);
                    int keyHash3 = Long.hashCode(composer14.compoundKeyHash);
                    ComposeState locals3 = composer14.currentLocals();
                    Modifier modifier7 = ComposeScaffold.materialize(composer14, modifier6);
                    UiNode.companion.getClass();
                    NodeFactory factory3 = NodeSetters.factory;
                    composer14.startReusableNode();
                    boolean composing3 = composer14.inserting;
                    if (composing3) {
                        composer14.createNode(factory3);
                    } else {
                        composer14.useNode();
                    }
                    ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer14, measurePolicy3);
                    ComposeUpdater.set(NodeSetters.setLocals, composer14, locals3);
                    NodeKeySetter keySetter3 = NodeSetters.setKeyHash;
                    if (composing3 || !Intrinsics.areEqual(composer14.rememberedValue(), Integer.valueOf(keyHash3))) {
                        ComposeKeyed.applyKeyHash(keyHash3, composer14, keyHash3, keySetter3);
                    }
                    ComposeUpdater.set(NodeSetters.setModifier, composer14, modifier7);
                    // The license body is followed by a second text showing the URL for
                    // SOURCES.md, built by WidgetStoreUrls.nodeDownloadUrl.
                    TextComponents.text(StatusScreensKt.getAboutText(context15, "about.licBody"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 0, 131070);
                    String nodeBase = WidgetStoreUrls.BASE_URL;
                    String url = WidgetStoreUrls.nodeDownloadUrl("SOURCES.md");
                    Modifier m = PaddingKt.padding(modifier5, 8, 0.0f, 13);
                    // The click handler is cached in the composer's remembered slot. It is rebuilt
                    // only when the context instance changed or nothing is remembered yet, so
                    // other passes reuse the same handler object.
                    boolean h4 = composer14.changedInstance(context15);
                    Object o = composer14.rememberedValue();
                    if (h4 || o == ComposerEmpty.EMPTY) {
                        o = new UpdateActionHandler(context15, 2);
                        composer14.updateRememberedValue(o);
                    }
                    // The URL is drawn in the primary colour read from LocalThemeStyle, and its
                    // clickable modifier invokes the cached handler.
                    TextComponents.text(url, FoundationModifiers.clickable(m, (Function0) o, 15), ((ThemeColors) composer14.consume(LocalThemeStyle.local)).primary, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 0, 131064);
                    composer14.end(resultFlag);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Context context16 = this.context;
                Composer composer15 = (Composer) a;
                if (composer15.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Kinds 15 and 16 and the default draw env strings through getEnvText, each in
                    // the same skip-or-emit pattern.
                    TextComponents.text(StatusScreensKt.getEnvText(context16, "env.removeQ"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Context context17 = this.context;
                Composer composer16 = (Composer) a;
                if (composer16.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    TextComponents.text(StatusScreensKt.getEnvText(context17, "env.install"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Context context18 = this.context;
                Composer composer17 = (Composer) a;
                if (composer17.shouldExecute(1 & ((Integer) b).intValue(), (((Number) b).intValue() & 3) != 2)) {
                    // Reached for kind 17 and for any other unmatched value, including negative
                    // kinds.
                    TextComponents.text(StatusScreensKt.getEnvText(context18, "env.remove"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer17, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
