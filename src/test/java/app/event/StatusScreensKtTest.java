/*
 * Checks the status text and buttons of the diagnostics section against companion states set
 * through NodeBridgeTest.install. show hosts the section in an activity. clickAndGetIntent clicks
 * a button by its text key and returns the next started activity recorded by the shadow, so each
 * button's intent can be checked.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function2;

import net.widgetstore.app.NodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensKtTest {
    private static ComponentActivity show() {
        return Screens.host(act -> (Function2<Object, Object, Object>) (c, ch) -> {
            StatusScreensKt.diagnosticsSection(act, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    private static Intent clickAndGetIntent(ComponentActivity a, String button) {
        Screens.click(a, button);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The status shows with the button it calls for; the button and the battery exemption send their actions' intents. */
    @Test
    public void statusShowsWithItsButton() throws Exception {
        // 11300 is below the accepted version, so the section shows diag.old with the update
        // button.
        NodeBridgeTest.install(RuntimeEnvironment.getApplication(), 11300, true);
        ComponentActivity a = show();
        Screens.await(a, "diag.old");
        assertEquals(java.util.List.of("diag.old", "diag.btn.update", "diag.btn.battery"), Screens.texts(a));
        Intent update = clickAndGetIntent(a, "diag.btn.update");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // Below 11402 the update button opens the web page, the same as openUpdate.
        assertEquals(WidgetStoreUrls.buildUrl("/android"), update.getDataString());
        Intent battery = clickAndGetIntent(a, "diag.btn.battery");
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.getAction());
        assertEquals("package:" + a.getPackageName(), battery.getDataString());

        NodeBridgeTest.install(RuntimeEnvironment.getApplication(), 11402, true);
        // With the permission denied, a pause and resume make the section check again; the test
        // waits for diag.perm to appear.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(NodeBridgeTest.NODE);
        LifecycleRegistry lifecycle = (LifecycleRegistry) a.getLifecycle();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Screens.await(a, "diag.perm");
        Intent settings = clickAndGetIntent(a, "diag.btn.settings");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings button opens the companion's app details, not this app's.
        assertEquals("package:net.widgetstore.app", settings.getDataString());
    }

    /** A ticket error shows retry; retry checks again and the working companion shows as ok with its open button. */
    @Test
    public void retryChecksAgain() throws Exception {
        NodeProvider node = NodeBridgeTest.install(RuntimeEnvironment.getApplication(), 11402, true);
        node.ticketError = "http_502";
        // The failed fetch records http_502, which status reports as server, so the section opens
        // on diag.server with retry.
        NodeBridge.fetchTicket(RuntimeEnvironment.getApplication(), null);
        ComponentActivity a = show();
        Screens.await(a, "diag.server");
        Screens.await(a, "diag.btn.retry");
        node.ticketError = null;
        // Retry has to fetch again to replace the recorded error; only then does the section reach
        // diag.ok.
        Screens.click(a, "diag.btn.retry");
        Screens.await(a, "diag.ok");
        assertEquals(java.util.List.of("diag.ok", "diag.btn.open", "diag.btn.battery"), Screens.texts(a));
    }
}
