package net.widgetstore.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.event.WidgetStoreUrls;
import app.update.Release;
import app.update.UpdateFlows;
import app.update.UpdatePhase;
import app.update.UpdateState;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.UpdateServer;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    UpdateServer site;
    final Release newer = new Release("1.0.3", 10003, "", 1, "", "notes", 0, "");

    @Before
    public void setUp() throws Exception {
        site = new UpdateServer(tmp.newFolder("site"));
        System.setProperty("widgetstore.base", site.base());
        HttpsURLConnection.setDefaultSSLSocketFactory(site.trust());
        // the JDK's TLS classes are set up here, not first in the start's update check, which may outlive the test
        site.trust().createSocket().close();
        RuntimeEnvironment.getApplication().getSharedPreferences("node", Context.MODE_PRIVATE).edit()
                .putString("upd.state", new UpdateState(UpdatePhase.FAILED, newer, 0, "", false).toJson().toString())
                .putString("upd.latest", newer.toJson().toString())
                // checked just now: no daily check thread outlives the test
                .putLong("upd.checked", System.currentTimeMillis()).commit();
        // a check asked by an earlier test's about card would open its own dialog
        UpdateFlows.progressFlow.setValue(0);
    }

    @After
    public void tearDown() {
        site.stop();
        System.clearProperty("widgetstore.base");
    }

    /** Launched, the main screen shows each section: update card, diagnostics, node, environment, LLM, devices, about. */
    @Test
    public void mainScreenShowsEverySection() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        List<String> texts = Screens.texts(a);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("upd.err.network", "diag.btn.battery", "node.on",
                "env.pick.lead", "llm.title", "nodej.devices", "about.version")));
    }

    /** CHECK_UPDATE opens the update dialog for the saved release, UPDATE_INSTALL the install-permission dialog, UPDATE_SHOW the card. */
    @Test
    public void notificationIntentsReachTheirScreens() {
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class,
                new Intent("net.widgetstore.node.action.CHECK_UPDATE")).setup();
        MainActivity a = launch.get();
        Screens.idle();
        assertTrue(Screens.texts(a).containsAll(Arrays.asList("upd.title", "notes")));
        a.updateEvent.setValue(null);

        launch.newIntent(new Intent("net.widgetstore.node.UPDATE_INSTALL"));
        Screens.idle();
        assertTrue(Screens.texts(a).containsAll(Arrays.asList("upd.permTitle", "upd.permLead")));
        a.updateEvent.setValue(null);

        launch.newIntent(new Intent("net.widgetstore.node.UPDATE_SHOW"));
        Screens.idle();
        assertEquals("upd.err.network", Screens.texts(a).get(0));
    }

    /** The about card: version and diagnostics lines; check bumps the update flow, licences opens its dialog, docs the docs page. */
    @Test
    public void aboutCardButtons() {
        e0.l1_2 licences = new e0.l1_2(false);
        ComponentActivity a = Screens.host(act -> (Function2<Object, Object, Object>) (c, ch) -> {
            MainActivity.aboutCard(act, licences, (e0.q_2) c);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("about.version", "upd.available", "upd.check", "diag.line", "about.where", "about.licenses", "about.docs"),
                Screens.texts(a));

        int before = (Integer) UpdateFlows.progressFlow.getValue();
        Screens.click(a, "upd.check");
        assertEquals(before + 1, UpdateFlows.progressFlow.getValue());

        Screens.click(a, "about.licenses");
        String link = WidgetStoreUrls.nodeDownloadUrl("SOURCES.md");
        assertTrue(Screens.texts(a).containsAll(Arrays.asList("about.licenses", "about.licBody", link, "ok")));
        Screens.click(a, "ok");
        assertEquals(Boolean.FALSE, licences.getValue());
        assertEquals(7, Screens.texts(a).size());

        Screens.click(a, "about.docs");
        Intent docs = shadowOf(a).getNextStartedActivity();
        assertEquals(WidgetStoreUrls.docsUri(), docs.getData());
    }
}
