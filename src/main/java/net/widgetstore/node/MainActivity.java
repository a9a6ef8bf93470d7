package net.widgetstore.node;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.lifecycle.h0_2;

import app.event.StatusScreensKt;
import app.layer.UpdateLayerKt;
import app.login.SettingsContentLambda;
import app.tasks.FlagSetter;
import app.update.DialogButtons;
import app.update.NodeScreens;
import app.update.Release;
import app.update.Update;
import app.update.UpdateManager;

import compose.Ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MainActivity extends ComponentActivity {
    /** The update dialog's event (null: no dialog); the notification intents set it too. */
    final e0.l1_2 updateEvent = new e0.l1_2(null);
    /** The licences dialog is open. */
    final e0.l1_2 licences = new e0.l1_2(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateManager.INSTANCE.resumeOnStart(this);
        UpdateManager.INSTANCE.maybeCheckUpdates(this);
        h0_2.g(this, h0_2.o(this));
        ComponentActivityKt.setContent(this, null, (Function2<Object, Object, Object>) (c, changed) -> {
            mainScreen((e0.q_2) c);
            return Unit.INSTANCE;
        });
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /** The notifications' actions. */
    void handle(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("net.widgetstore.node.UPDATE_INSTALL".equals(action)) {
            UpdateLayerKt.installNow(this, updateEvent);
        } else if ("net.widgetstore.node.UPDATE_SHOW".equals(action)) {
            // The update card is the first section: scroll the main screen back to it.
            View screen = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) screen).getChildAt(0).scrollTo(0, 0);
        } else if ("net.widgetstore.node.action.CHECK_UPDATE".equals(action)) {
            Release latest = UpdateManager.INSTANCE.loadLatestInfo(this);
            if (latest != null) {
                updateEvent.setValue(new Update(latest, UpdateManager.INSTANCE.isUpdateRequired(this)));
            }
        }
    }

    /** The main screen: one scrolling column with every section. */
    void mainScreen(e0.q_2 c) {
        ui.Modifier modifier = FoundationModifiers.verticalScroll(PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16),
                FoundationModifiers.rememberScrollState(c));
        Ui.column(c, modifier, 12, (Runnable) () -> {
            section(c, 1, () -> UpdateLayerKt.updateLayer(this, updateEvent, c, 0));
            section(c, 2, () -> StatusScreensKt.diagnosticsSection(this, c, 0));
            section(c, 3, () -> StatusScreensKt.nodeSection(this, c, 0));
            section(c, 4, () -> StatusScreensKt.environmentSection(this, c, 0));
            section(c, 5, () -> StatusScreensKt.llmSection(this, c, 0));
            section(c, 6, () -> StatusScreensKt.devicesSection(this, c, 0));
            section(c, 7, () -> aboutCard(this, licences, c));
        });
    }

    /** A section in a group of its own, so what it remembers stays its own. */
    static void section(e0.q_2 c, int key, Runnable body) {
        c.V(key);
        body.run();
        c.q(false);
    }

    /** Version, newer release, diagnostics line, check/licences/docs buttons; the licences dialog. */
    static void aboutCard(Context ctx, e0.l1_2 licences, e0.q_2 c) {
        Release latest = UpdateManager.INSTANCE.loadLatestInfo(ctx);
        Ui.card(c, PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), new SettingsContentLambda(
                latest != null && latest.versionCode > UpdateManager.INSTALLED_VERSION_CODE ? latest : null, ctx, licences, 2));
        c.V(-1417532961);
        if ((Boolean) licences.getValue()) {
            FlagSetter close = new FlagSetter(licences, 15);
            Ui.alertDialog(c, close, (Runnable) () -> b0.j1_2.e(close, null, true, null, null, null,
                    m0.j_2.d(-1046170532, new DialogButtons(ctx, 5), c), c, 0), null, new NodeScreens(ctx, 13), new NodeScreens(ctx, 14));
        }
        c.q(false);
    }
}
