package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.Switch;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.EnvServer;
import testutil.Screens;

/** The environment section of the main screen, against the environment server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnvSectionTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Context ctx = RuntimeEnvironment.getApplication();
    EnvServer server;

    @Before
    public void start() throws Exception {
        server = new EnvServer(tmp.newFolder());
        System.setProperty("widgetstore.env", server.base());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("widgetstore.env");
    }

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Activity section() {
        return Screens.host(a -> (Function2<Object, Object, Object>) (c, ch) -> {
            StatusScreensKt.environmentSection(a, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    static Button button(Activity a, String text, int index) {
        return Screens.views(a, Button.class).stream().filter(b -> b.getText().toString().equals(text)).toList().get(index);
    }

    @Test
    public void removeAsksFirstAndInstallWaitsForAnOffer() throws Exception {
        File root = new File(EnvManager.INSTANCE.linux(ctx).baseDir, "v/1/root");
        root.mkdirs();
        Activity a = section();
        assertEquals(List.of("env.state.idle", "env.pick.lead", "env.install", "env.beta", "env.remove"), Screens.texts(a));
        // No env-latest passes the check, so nothing is on offer.
        assertFalse(button(a, "env.install", 0).isEnabled());
        Screens.click(a, "env.remove");
        assertEquals(List.of("env.removeQ", "env.cancel", "env.remove"), Screens.texts(a).subList(5, 8));
        Screens.click(a, "env.cancel");
        assertEquals(5, Screens.texts(a).size());
        Screens.click(a, "env.remove");
        button(a, "env.remove", 1).performClick();
        await(() -> !root.exists());
        Screens.idle();
        assertEquals(5, Screens.texts(a).size());
    }

    @Test
    public void runningInstallShowsProgressAndCancels() throws Exception {
        EnvManager.INSTANCE.linux(ctx).busy.set(true);
        EnvManager.cancelRequested.set(false);
        Activity a = section();
        await(() -> Screens.texts(a).contains("env.cancel"));
        assertFalse(button(a, "env.install", 0).isEnabled());
        assertEquals(1, Screens.views(a, android.widget.ProgressBar.class).size());
        Screens.click(a, "env.cancel");
        assertTrue(EnvManager.cancelRequested.get());
        EnvManager.INSTANCE.linux(ctx).busy.set(false);
        await(() -> !Screens.texts(a).contains("env.cancel"));
    }

    String reason() {
        try {
            return EnvManager.INSTANCE.status(ctx).optString("reason", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void betaSwitchStoresTheChannelAndProbesAgain() throws Exception {
        Activity a = section();
        await(() -> "http_404".equals(reason()));
        // Once the server publishes env-latest, the new probe gets the check's refusal.
        java.nio.file.Files.write(new File(server.root, "env-latest.json").toPath(), "{\"payload\":\"{}\"}".getBytes());
        Screens.views(a, Switch.class).get(0).performClick();
        Screens.idle();
        assertEquals("beta", ctx.getSharedPreferences("node", 0).getString("envChannel", null));
        assertTrue(Screens.views(a, Switch.class).get(0).isChecked());
        await(() -> "".equals(reason()));
    }
}
