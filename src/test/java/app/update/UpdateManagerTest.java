/*
 * Tests the app update path against a local HTTPS UpdateServer. The check reads version.json and
 * app/latest.json, UpdateManager saves the state in preferences, UpdateService and BackgroundTask
 * download and verify the APK, and the update layer's Compose screens drive the same actions.
 * State changes go through UpdateAction.reduce, and transitionState puts the saved state in a
 * given phase before a screen or MainActivity starts. UpdateManager.INSTANCE, UpdateFlows and the
 * saved preferences are shared across tests, so setUp repoints the server URL and trust and resets
 * the progress flow. Downloads run on other threads, so tests wait with settled() or bounded polls
 * before reading the saved state.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.layer.UpdateLayerKt;
import app.proxy.UpdateAction;
import app.tasks.DefaultLocalProvider;
import e0.l1_2;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.net.ssl.HttpsURLConnection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import net.widgetstore.node.MainActivity;
import net.widgetstore.node.update.UpdateService;
import org.json.JSONObject;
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
public class UpdateManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application ctx;
    UpdateServer site;
    ActivityController<ComponentActivity> host;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        site = new UpdateServer(tmp.newFolder("site"));
        System.setProperty("widgetstore.base", site.base());
        // Makes HttpsURLConnection accept the local server's certificate, so release URLs under
        // site.base() can be fetched.
        HttpsURLConnection.setDefaultSSLSocketFactory(site.trust());
        // progressFlow is static, so a value left by an earlier download is reset.
        UpdateFlows.progressFlow.setValue(0);
    }

    @After
    public void tearDown() {
        // Only the tests that built the update layer set host.
        if (host != null) host.destroy();
        site.stop();
    }

    void put(String path, byte[] data) throws IOException {
        File f = new File(site.root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * Publishes app/latest.json with versionName "v" + code, the SHA-256 of zero bytes with size
     * 1, the download url, the minimum, and notes in English and Japanese.
     */
    void latest(int code, int min, String url) throws Exception {
        put("app/latest.json", new JSONObject().put("versionName", "v" + code).put("versionCode", code).put("sha256", sha256(new byte[0]))
                .put("size", 1).put("url", url).put("min", min).put("notes", new JSONObject().put("en", "fixes").put("ja", "修正")).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the update dialog's manual check and returns the event it sets. */
    Object manualCheck() throws Exception {
        l1_2 event = new l1_2();
        l1_2 state = new l1_2();
        state.setValue(new UpdateState());
        // runBlocking waits for UpdateCheckJob to finish, and whatever it posted to event is the
        // check's result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UpdateCheckJob(ctx, true, state, event, null));
        return event.getValue();
    }

    @Test
    public void checkReadsTheReleaseInTheUsersLanguageAndFailsOnABadOne() throws Exception {
        // version.json's latest and minVersionCode are what end up stored under upd.main.
        put("download/android/version.json", "{\"latest\":{\"versionCode\":10003,\"versionName\":\"1.0.3\"},\"minVersionCode\":10001}".getBytes());
        // With lang ja, the Japanese note is chosen.
        ctx.getSharedPreferences("node", 0).edit().putString("lang", "ja").commit();
        latest(10003, 0, site.base() + "/app/node.apk");
        Update update = (Update) manualCheck();
        assertEquals(10003, update.release.versionCode);
        assertEquals("修正", update.release.notes);
        assertEquals(update.release, UpdateManager.INSTANCE.loadLatestInfo(ctx));
        assertEquals("{\"code\":10003,\"ver\":\"1.0.3\",\"min\":10001}", ctx.getSharedPreferences("node", 0).getString("upd.main", null));
        // parseUpdateInfo keeps Release.isValid: a release outside https is refused, so the check fails.
        latest(10004, 0, site.base().replace("https:", "http:") + "/app/node.apk");
        assertSame(UpdateErrors.CHECK_FAILED, manualCheck());
        // A missing latest.json fails the check the same way.
        new File(site.root, "app/latest.json").delete();
        assertSame(UpdateErrors.CHECK_FAILED, manualCheck());
    }

    @Test
    public void updateIsRequiredBelowTheCheckedMinimum() throws Exception {
        latest(10006, 10005, site.base() + "/app/node.apk");
        // A min of 10005 makes the offer forced and isUpdateRequired true; rewriting the min to
        // 10002 clears both after the next check.
        assertTrue(((Update) manualCheck()).force);
        assertTrue(UpdateManager.INSTANCE.isUpdateRequired(ctx));
        latest(10006, 10002, site.base() + "/app/node.apk");
        assertFalse(((Update) manualCheck()).force);
        assertFalse(UpdateManager.INSTANCE.isUpdateRequired(ctx));
    }

    Release release(int code, byte[] apk) throws Exception {
        // The hash and size come from the given bytes, so the release matches only when exactly
        // those bytes are served.
        return new Release("v" + code, code, sha256(apk), apk.length, site.base() + "/app/node.apk", "", 0, "");
    }

    /** This app's package as the build makes it (aapt, unsigned), with the given versionCode. */
    byte[] apk(int code) throws Exception {
        java.util.Properties build = new java.util.Properties();
        build.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File manifest = new File(build.getProperty("android_merged_manifest"));
        File out = new File(tmp.getRoot(), code + ".apk");
        // Needs aapt on the PATH and the framework resources at that fixed path. The build's
        // merged manifest and its res directory are packaged with the given versionCode.
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-S", new File(manifest.getParentFile(), "res").getPath(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--version-code", "" + code, "--replace-version", "-F", out.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return Files.readAllBytes(out.toPath());
    }

    /** Waits for the download thread to end and returns the saved state. */
    UpdateState settled() throws Exception {
        // The short sleep gives the started download time to mark itself active before the loop
        // reads the flag; the loop then waits up to 300 × 50 ms = 15 s.
        Thread.sleep(100);
        for (int i = 0; i < 300 && UpdateManager.INSTANCE.getDownloadActive(); i++) Thread.sleep(50);
        assertFalse(UpdateManager.INSTANCE.getDownloadActive());
        return UpdateManager.loadState(ctx);
    }

    Notification shown() {
        // The update notifications use id 4730, so null means none is showing.
        return shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(4730);
    }

    @Test
    public void dailyCheckNotifiesOfANewerReleaseOncePerDay() throws Exception {
        latest(10003, 0, site.base() + "/app/node.apk");
        UpdateManager.INSTANCE.maybeCheckUpdates(ctx);
        // The first check of the day runs in the background, so this waits up to 200 × 20 ms for
        // its notification.
        for (int i = 0; i < 200 && shown() == null; i++) Thread.sleep(20);
        assertEquals("upd.title", shown().extras.getString(Notification.EXTRA_TITLE));
        latest(10004, 0, site.base() + "/app/node.apk");
        // A second call the same day fetches nothing, so the stored release stays 10003 although
        // 10004 is published.
        UpdateManager.INSTANCE.maybeCheckUpdates(ctx);
        Thread.sleep(500);
        assertEquals(10003, UpdateManager.INSTANCE.loadLatestInfo(ctx).versionCode);
    }

    @Test
    public void startedUpdateDownloadsWithProgressAndTheVerificationRefusesTheRunsApk() throws Exception {
        byte[] apk = apk(10003);
        put("app/node.apk", apk);
        Release r = release(10003, apk);
        UpdateManager.INSTANCE.startUpdate(ctx, r, false);
        assertEquals(UpdatePhase.DOWNLOADING, UpdateManager.loadState(ctx).phase);
        Intent start = shadowOf(ctx).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Runs the service's start command by hand with startId 1, which starts the download.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        UpdateState s = settled();
        assertEquals(UpdatePhase.FAILED, s.phase);
        // Unsigned, the run's package gives no signing certificates to read: refused as "package".
        assertEquals("package", s.error);
        assertEquals(100, UpdateManager.pendingVersionCode);
        // The refused download's file is deleted, and a failure notification is shown.
        assertFalse(UpdateManager.INSTANCE.apkFile(ctx, r).exists());
        assertEquals("upd.failTitle", shown().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void wrongChecksumFails() throws Exception {
        put("app/node.apk", "not the release".getBytes());
        // Size 15 matches the served body "not the release", which is 15 bytes, so only the hash
        // can fail.
        Release r = new Release("v10003", 10003, sha256("the release".getBytes()), 15, site.base() + "/app/node.apk", "", 0, "");
        UpdateManager.INSTANCE.startUpdate(ctx, r, false);
        // BackgroundTask.run on this thread finishes the download and the check before loadState
        // reads the result.
        new BackgroundTask(ctx, 0).run();
        UpdateState s = UpdateManager.loadState(ctx);
        assertEquals(UpdatePhase.FAILED, s.phase);
        assertEquals("checksum", s.error);
        assertFalse(UpdateManager.INSTANCE.apkFile(ctx, r).exists());
    }

    @Test
    public void cancelStopsTheDownloadAndResets() throws Exception {
        // 4 << 20 = 4,194,304 bytes of seeded random data, with site.pause set before the download
        // starts.
        byte[] big = new byte[4 << 20];
        new Random(1).nextBytes(big);
        put("app/node.apk", big);
        site.pause = 20;
        Release r = release(10003, big);
        UpdateManager.INSTANCE.startUpdate(ctx, r, false);
        Robolectric.buildService(UpdateService.class, shadowOf(ctx).getNextStartedService()).create().startCommand(0, 1);
        // Waits up to 200 × 20 ms until the saved progress shows the download is under way.
        for (int i = 0; i < 200 && UpdateManager.loadState(ctx).progress == 0; i++) Thread.sleep(20);
        assertEquals(UpdatePhase.DOWNLOADING, UpdateManager.loadState(ctx).phase);
        assertTrue(UpdateManager.loadState(ctx).progress > 0);
        // The cancel arrives as a second start command, startId 2, carrying the UPDATE_CANCEL
        // action.
        Robolectric.buildService(UpdateService.class, new Intent(ctx, UpdateService.class).setAction("net.widgetstore.node.UPDATE_CANCEL")).create().startCommand(0, 2);
        UpdateState s = settled();
        // Had the download gone on, it would have ended VERIFYING/FAILED.
        assertEquals(UpdatePhase.IDLE, s.phase);
        assertNull(s.release);
        assertFalse(UpdateManager.INSTANCE.apkFile(ctx, r).exists());
        assertNull(shown());
    }

    @Test
    public void downloadResumesWithRangeAndFailsWithTheHttpCode() throws Exception {
        byte[] data = new byte[300_000];
        new Random(2).nextBytes(data);
        put("app/node.apk", data);
        File f = new File(tmp.getRoot(), "part");
        // The target file already holds the first 200,000 of the 300,000 bytes.
        Files.write(f.toPath(), java.util.Arrays.copyOf(data, 200_000));
        List<Float> progress = new ArrayList<>();
        UpdateAction.download(site.base() + "/app/node.apk", data.length, f, p -> progress.add((Float) p), () -> false);
        org.junit.Assert.assertArrayEquals(data, Files.readAllBytes(f.toPath()));
        // The first reported progress is above 200000/300000 ≈ 0.667, so the download continued
        // from byte 200,000 instead of starting over; the last report is exactly 1.
        assertTrue(progress.get(0) > 0.66f);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        // a release declaring half its APK's size is refused as a short body is, with no progress past 1
        progress.clear();
        try {
            // Declares 150,000 bytes while the server sends 300,000.
            UpdateAction.download(site.base() + "/app/node.apk", data.length / 2, new File(tmp.getRoot(), "long"), p -> progress.add((Float) p), () -> false);
            fail();
        } catch (IOException e) {
            assertEquals("network", e.getMessage());
        }
        assertTrue(progress.toString(), java.util.Collections.max(progress) <= 1f);
        try {
            // A missing file's HTTP status is reported as http_ followed by the code.
            UpdateAction.download(site.base() + "/app/gone.apk", 10, new File(tmp.getRoot(), "gone"), p -> null, () -> false);
            fail();
        } catch (IOException e) {
            assertEquals("http_404", e.getMessage());
        }
    }

    @Test
    public void reducerFollowsTheActions() throws Exception {
        Release r = release(10003, new byte[0]);
        // A StartAction with silent true moves a default state to DOWNLOADING and keeps the flag.
        // Progress, Downloaded and a passing VerifiedState then lead through VERIFYING to READY.
        UpdateState s = UpdateAction.reduce(new UpdateState(), new StartAction(r, true));
        assertEquals(UpdatePhase.DOWNLOADING, s.phase);
        assertTrue(s.silent);
        s = UpdateAction.reduce(s, new ProgressState(0.5f));
        assertEquals(0.5f, s.progress, 0f);
        s = UpdateAction.reduce(s, Downloaded.INSTANCE);
        assertEquals(UpdatePhase.VERIFYING, s.phase);
        // A failing verification carries its reason into error.
        assertEquals("version", UpdateAction.reduce(s, new VerifiedState("version", false)).error);
        s = UpdateAction.reduce(s, new VerifiedState("", true));
        assertEquals(UpdatePhase.READY, s.phase);
        // A start for the release already downloaded stays READY.
        assertEquals(UpdatePhase.READY, UpdateAction.reduce(s, new StartAction(r, false)).phase);
        assertEquals(UpdatePhase.INSTALLING, UpdateAction.reduce(s, InstallAction.INSTANCE).phase);
        assertEquals("network", UpdateAction.reduce(s, new FailState("network")).error);
        // toJson and parseUpdateState round-trip a READY state, and unparsable JSON gives the
        // default state.
        assertEquals(s, app.ui.ComposeScaffold.parseUpdateState(s.toJson().toString()));
        assertEquals(new UpdateState(), UpdateAction.reduce(s, ResetAction.INSTANCE));
        assertEquals(new UpdateState(), app.ui.ComposeScaffold.parseUpdateState("{"));
    }
    /** The update layer as MainActivity hosts it, with its dialog event; destroyed after the test. */
    ComponentActivity layer(l1_2 event) {
        host = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity a = host.get();
        // Hosts updateLayer as Compose content; the lambda passes its composer argument on, with 0
        // as the last argument.
        ComponentActivityKt.setContent(a, null, (Function2<Object, Object, Object>) (c, changed) -> {
            UpdateLayerKt.updateLayer(a, event, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        Screens.idle();
        return a;
    }

    @Test
    public void screenCheckSaysLatestOrOffersTheUpdateWhichStartsAndCancels() throws Exception {
        latest(10001, 0, site.base() + "/app/node.apk");
        ComponentActivity a = layer(new l1_2(null));
        // The about card's "check" row.
        new DefaultLocalProvider(17).invoke();
        // With only 10001 published, the check shows upd.latest, which ok dismisses.
        Screens.await(a, "upd.latest");
        Screens.click(a, "ok");
        assertFalse(Screens.texts(a).contains("upd.latest"));
        latest(10003, 0, site.base() + "/app/node.apk");
        new DefaultLocalProvider(17).invoke();
        Screens.await(a, "upd.title");
        // The English note appears because this test sets no lang preference.
        assertTrue(Screens.texts(a).containsAll(List.of("fixes", "upd.browser", "upd.later")));
        // Accepting starts the download service and closes the dialog; the card's cancel then
        // resets the saved state to the default.
        Screens.click(a, "upd.go");
        assertEquals(UpdatePhase.DOWNLOADING, UpdateManager.loadState(ctx).phase);
        assertEquals(UpdateService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
        assertFalse(Screens.texts(a).contains("upd.title"));
        Screens.click(a, "env.cancel");
        assertEquals(new UpdateState(), UpdateManager.loadState(ctx));
        assertFalse(Screens.texts(a).contains("env.cancel"));
    }

    @Test
    public void screenFailedCardRetriesOrOpensTheBrowser() throws Exception {
        Release r = release(10003, new byte[0]);
        // Puts the saved state in FAILED with http_503 before the layer is built.
        UpdateManager.INSTANCE.transitionState(ctx, new StartAction(r, false));
        UpdateManager.INSTANCE.transitionState(ctx, new FailState("http_503"));
        ComponentActivity a = layer(new l1_2(null));
        // No "upd.err.http_503" text exists: the network text stands in, as in the notification.
        assertTrue(Screens.texts(a).containsAll(List.of("upd.err.network", "upd.retry", "upd.browser")));
        Screens.click(a, "upd.browser");
        // The browser option opens the release's own URL.
        assertEquals(r.url, shadowOf(a).getNextStartedActivity().getDataString());
        Screens.click(a, "upd.retry");
        assertEquals(UpdatePhase.DOWNLOADING, UpdateManager.loadState(ctx).phase);
        assertTrue(Screens.texts(a).contains("env.cancel"));
    }

    @Test
    public void screenReadyUpdateAsksForTheInstallPermissionAndInstallsOnReturn() throws Exception {
        byte[] apk = apk(10003);
        Release r = release(10003, apk);
        // A READY state for a real package, with its file written where apkFile expects it.
        UpdateManager.INSTANCE.transitionState(ctx, new StartAction(r, false));
        UpdateManager.INSTANCE.transitionState(ctx, Downloaded.INSTANCE);
        UpdateManager.INSTANCE.transitionState(ctx, new VerifiedState("", true));
        Files.write(UpdateManager.INSTANCE.apkFile(ctx, r).toPath(), apk);
        ComponentActivity a = layer(new l1_2(null));
        // Installs from unknown sources are not allowed yet, so the permission dialog shows first.
        assertTrue(Screens.texts(a).containsAll(List.of("upd.permTitle", "upd.permLead", "upd.later", "upd.installNow")));
        Screens.click(a, "upd.permGo");
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(Screens.texts(a).contains("upd.permTitle"));
        // Granting the permission and then passing through pause and resume is what triggers the
        // install on return.
        shadowOf(ctx.getPackageManager()).setCanRequestPackageInstalls(true);
        LifecycleRegistry lifecycle = (LifecycleRegistry) a.getLifecycle();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Screens.idle();
        // installNow checks the file again; the run's package is refused, dropped and the update reset.
        assertFalse(UpdateManager.INSTANCE.apkFile(ctx, r).exists());
        assertEquals(new UpdateState(), UpdateManager.loadState(ctx));
        assertFalse(Screens.texts(a).contains("upd.installNow"));
    }

    @Test
    public void startClearsAFinishedUpdateAndResumesAnInterruptedDownload() throws Exception {
        // Marks a check as just made before MainActivity starts.
        ctx.getSharedPreferences("node", 0).edit().putLong("upd.checked", System.currentTimeMillis()).commit();
        UpdateManager.INSTANCE.transitionState(ctx, new StartAction(release(10002, new byte[0]), false));
        UpdateManager.INSTANCE.transitionState(ctx, Downloaded.INSTANCE);
        UpdateManager.INSTANCE.transitionState(ctx, new VerifiedState("", true));
        // A READY release with its APK in the cache, as after a finished download.
        new File(UpdateManager.updateCacheDir(ctx), "YouOS-Node-10002.apk").createNewFile();
        // Starting and destroying MainActivity resets the finished update and empties the cache.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(new UpdateState(), UpdateManager.loadState(ctx));
        assertEquals(0, UpdateManager.updateCacheDir(ctx).list().length);

        Release r = release(10003, new byte[0]);
        UpdateManager.INSTANCE.transitionState(ctx, new StartAction(r, false));
        // A stray APK for another version sits beside an interrupted 10003 download.
        new File(UpdateManager.updateCacheDir(ctx), "YouOS-Node-10001.apk").createNewFile();
        // This time MainActivity restarts UpdateService and keeps DOWNLOADING, and still removes
        // the stray file.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(UpdateService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
        assertEquals(UpdatePhase.DOWNLOADING, UpdateManager.loadState(ctx).phase);
        assertEquals(0, UpdateManager.updateCacheDir(ctx).list().length);
    }
}
