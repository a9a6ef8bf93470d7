/*
 * Maps an integer action id, fixed at construction, to one side effect on the captured Context
 * when invoked as a no-argument Kotlin function. Ids start activities, call NodeBridge or
 * StatusScreensKt helpers, cancel an update through UpdateManager or send an LLM cancel request,
 * and any id outside 0 to 14 reaches the default branch. Several ids share a body: 3 and 7; 4, 5
 * and 10; 8 and 13.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import net.widgetstore.node.NodeService;

import app.catalog.LlmManager;
import app.event.NodeBridge;
import app.event.StatusScreensKt;
import app.event.WidgetStoreUrls;
import http.ApiRequest;
import app.tasks.DefaultLocalProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Action dispatcher for UI side effects, selected by id. */
public final class UpdateActionHandler implements Function0 {
    public final int action;
    public final Context context;

    public UpdateActionHandler(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Starts the activity from UpdateManager.buildDownloadIntent; any failure is caught
            // and wrapped by ResultKt.createFailure, the wrapper is dropped, and Unit is returned.
            case 0: {
                Context context = this.context;
                try {
                    UpdateManager updateManager = UpdateManager.INSTANCE;
                    context.startActivity(UpdateManager.buildDownloadIntent(context));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
            // Runs without a try block, so an exception from any of these four steps reaches the
            // caller and skips the steps after it; the boolean result of deleteRecursively is
            // ignored, so a partly deleted or missing cache directory does not stop the reset.
            case 1: {
                Context context = this.context;
                UpdateManager updateManager = UpdateManager.INSTANCE;
                Intrinsics.checkNotNullParameter(context, "ctx");
                UpdateManager.cancelRequested = true;
                FilesKt.deleteRecursively(UpdateManager.updateCacheDir(context));
                updateManager.transitionState(context, ResetAction.INSTANCE);
                UpdateManager.cancelNotification(context);
                return Unit.INSTANCE;
            }
            // Opens the SOURCES.md download URL in a VIEW intent without a try block, so a failure
            // to start the activity throws to the caller.
            case 2: {
                String baseUrl = WidgetStoreUrls.BASE_URL;
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WidgetStoreUrls.nodeDownloadUrl("SOURCES.md"))));
                return Unit.INSTANCE;
            }
            // Same help-page call as id 7.
            case 3:
                StatusScreensKt.openHelpPage(this.context);
                return Unit.INSTANCE;
            // Ids 4, 5 and 10 all call NodeBridge.launchApp with the captured context.
            case 4: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                NodeBridge.launchApp(context);
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                NodeBridge.launchApp(context);
                return Unit.INSTANCE;
            }
            // Opens the system app details screen for the fixed package named in the URI;
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context, and a
            // failure is caught and dropped.
            case 6: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                Intrinsics.checkNotNullParameter(context, "ctx");
                try {
                    Uri uri = Uri.parse("package:net.widgetstore.app");
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
            case 7:
                StatusScreensKt.openHelpPage(this.context);
                return Unit.INSTANCE;
            // Ids 8 and 13 both call NodeBridge.openUpdate.
            case 8: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                NodeBridge.openUpdate(context);
                return Unit.INSTANCE;
            }
            // Opens the docs URI; unlike id 11, which runs the same intent without a try block, a
            // failure here is caught and the call still returns Unit.
            case 9: {
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", WidgetStoreUrls.docsUri()));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                NodeBridge.launchApp(context);
                return Unit.INSTANCE;
            }
            case 11: {
                this.context.startActivity(new Intent("android.intent.action.VIEW", WidgetStoreUrls.docsUri()));
                return Unit.INSTANCE;
            }
            case 12: {
                Context context = this.context;
                LlmManager llmManager = LlmManager.INSTANCE;
                Map emptyValue = MapsKt.emptyMap();
                byte[] body = new byte[0];
                // Sends POST /v1/llm/cancel with an empty body and an empty map in both value slots;
                // the outcome is handed to DefaultLocalProvider(19).
                llmManager.sendRequest(context, new ApiRequest("POST", "/v1/llm/cancel", emptyValue, emptyValue, body), new DefaultLocalProvider(19));
                return Unit.INSTANCE;
            }
            case 13: {
                Context context = this.context;
                Uri nodeUri = NodeBridge.nodeUri;
                NodeBridge.openUpdate(context);
                return Unit.INSTANCE;
            }
            // Asks the system to exempt this app from battery optimizations, building the package
            // URI from getPackageName() so it names the running app; failures are caught and
            // dropped.
            case 14: {
                Context context = this.context;
                try {
                    context.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName())));
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            }
            // Unlike every other branch, this returns the value of androidx.lifecycle.h0_2.o for
            // the application context instead of Unit, and it uses the application context rather
            // than the captured one.
            default: {
                Context context = this.context;
                androidx.lifecycle.h0_2 serviceHelper = NodeService.serviceHelper;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return androidx.lifecycle.h0_2.o(applicationContext);
            }
        }
    }
}
