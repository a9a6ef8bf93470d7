/*
 * Checks how NodeBridge sees the companion package under Robolectric. install fakes that package
 * in the shadow package manager with a chosen version code and signer, grants NODE, and returns a
 * NodeProvider whose public fields the tests change to steer what NodeBridge reads. NodeBridge
 * keeps state and ticket results and errors in four static fields, so install and setUp clear them
 * before each scenario. statusNow also clears the state cache before each status call, so provider
 * changes are seen. The tests assert status strings, the debug line, caching of state and tickets,
 * and which update intent is started.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import kotlin.Pair;

import net.widgetstore.app.NodeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class NodeBridgeTest {
    /**
     * Granted on each install and denied in some tests to drive the perm answers.
     */
    static final String NODE = "net.widgetstore.permission.NODE";
    Application app;

    /** Installs the companion app stand-in as net.widgetstore.app at versionCode, signed like this app or not. */
    public static NodeProvider install(Context ctx, long versionCode, boolean sameSigner) {
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        // Gives this app a signature; the same Signature object is reused below when the signers
        // must match.
        Signature own = new Signature("0a0b0c");
        pm.getInternalMutablePackageInfo(ctx.getPackageName()).signatures = new Signature[] {own};
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "net.widgetstore.app.node";
        provider.packageName = "net.widgetstore.app";
        provider.name = NodeProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = "net.widgetstore.app";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // NodeBridge compares this code against its thresholds: 11399 counts as old, 11400 as ok,
        // and 11402 switches openUpdate to the companion's own action.
        info.setLongVersionCode(versionCode);
        info.signatures = new Signature[] {sameSigner ? own : new Signature("0d0e0f")};
        info.providers = new ProviderInfo[] {provider};
        pm.installPackage(info);
        // Each install starts with the permission granted; tests deny it afterwards when they need
        // the perm answer.
        shadowOf((Application) ctx.getApplicationContext()).grantPermissions(NODE);
        // Clearing the statics lets a reinstall inside one test avoid answers cached for the
        // previous package.
        NodeBridge.stateCache = null;
        NodeBridge.ticketCache = null;
        NodeBridge.stateError = null;
        NodeBridge.ticketError = null;
        // Creates the provider from the same ProviderInfo registered above, so NodeBridge's
        // queries on that authority reach this instance.
        return Robolectric.buildContentProvider(NodeProvider.class).create(provider).get();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NodeBridge.stateCache = null;
        NodeBridge.ticketCache = null;
        NodeBridge.stateError = null;
        NodeBridge.ticketError = null;
    }

    /**
     * Only the state cache is cleared; the ticket cache and the recorded ticket error survive,
     * which is how the ticket error loop below reaches status.
     */
    private String statusNow() {
        NodeBridge.stateCache = null;
        return NodeBridge.status(app);
    }

    /** status gives each answer for the matching companion state, in its order of precedence. */
    @Test
    public void statusAnswersEachCompanionState() {
        assertEquals("missing", NodeBridge.status(app));
        // 11402 with a foreign signer still answers signer, so the signer check comes before the
        // version check.
        install(app, 11402, false);
        assertEquals("signer", statusNow());
        // With the right signer, 11399 answers old and 11400 answers ok, so 11400 is the lowest
        // accepted version code.
        install(app, 11399, true);
        assertEquals("old", statusNow());
        NodeProvider node = install(app, 11400, true);
        assertEquals("ok", statusNow());
        // A denied permission and a provider state error of forbidden both map to perm, while
        // network maps to blocked.
        shadowOf(app).denyPermissions(NODE);
        assertEquals("perm", statusNow());
        shadowOf(app).grantPermissions(NODE);
        node.stateError = "forbidden";
        assertEquals("perm", statusNow());
        node.stateError = "network";
        assertEquals("blocked", statusNow());
        node.stateError = null;
        node.login = false;
        assertEquals("login", statusNow());
        node.login = true;
        // Each pair is a ticket error from the provider and the status it must yield; http_0 and
        // timeout both count as network, http_503 as server.
        String[][] ticketErrors = {{"forbidden", "perm"}, {"login", "login"}, {"blocked", "blocked"},
                {"http_0", "network"}, {"http_503", "server"}, {"timeout", "network"}};
        for (String[] e : ticketErrors) {
            node.ticketError = e[0];
            // A failing fetch returns null but records the error, and that recorded error decides
            // status until a fetch succeeds.
            assertNull(NodeBridge.fetchTicket(app, null));
            assertEquals(e[1], statusNow());
        }
        node.ticketError = null;
        // A successful fetch clears the recorded error, so status returns to ok.
        NodeBridge.fetchTicket(app, null);
        assertEquals("ok", statusNow());
    }

    /** A logout drops the recorded ticket error; a provider that cannot be resolved counts as old. */
    @Test
    public void logoutClearsTicketErrorAndMissingProviderIsOld() {
        NodeProvider node = install(app, 11402, true);
        // A failed fetch records http_500; the provider then reporting logged out makes status
        // answer login and drop ticketError.
        node.ticketError = "http_500";
        NodeBridge.fetchTicket(app, null);
        node.login = false;
        assertEquals("login", statusNow());
        assertNull(NodeBridge.ticketError);
        // With no provider entries in the package info, NodeBridge cannot resolve it, and status
        // reports old rather than missing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("net.widgetstore.app").providers = null;
        assertEquals("old", statusNow());
    }

    /** debugInfo shows each check: before install, and with a fetched state and ticket. */
    @Test
    public void debugInfoShowsTheChecks() {
        shadowOf(app).denyPermissions(NODE);
        assertEquals("main=none sig=y provider=n perm=n state=? login=? ticket=- handoff=n", NodeBridge.debugInfo(app));
        install(app, 11402, true);
        NodeBridge.fetchState(app);
        NodeBridge.fetchTicket(app, null);
        // Version code 11402 is shown as 1.14.2, and after one fetch of each, state and ticket
        // read ok.
        assertEquals("main=1.14.2 sig=y provider=y perm=y state=ok login=y ticket=ok handoff=n", NodeBridge.debugInfo(app));
    }

    /** fetchState stores lang in the "node" prefs and answers from its cache for 30 s. */
    @Test
    public void fetchStateStoresLangAndCaches() {
        NodeProvider node = install(app, 11402, true);
        node.lang = "de";
        LoginState first = NodeBridge.fetchState(app);
        assertEquals("de", app.getSharedPreferences("node", Context.MODE_PRIVATE).getString("lang", null));
        node.lang = "ja";
        // A second fetch within 30 s returns the cached state and ignores the changed lang.
        assertEquals(first, NodeBridge.fetchState(app));
        // Back-dating the entry by 30 000 ms makes it stale, so a cache at least that old counts
        // as expired, and the new lang is fetched and stored.
        NodeBridge.stateCache = new Pair<>(first, System.currentTimeMillis() - 30_000);
        assertEquals("ja", NodeBridge.fetchState(app).lang);
        assertEquals("ja", app.getSharedPreferences("node", Context.MODE_PRIVATE).getString("lang", null));
    }

    /** fetchTicket reuses a ticket with more than 10 minutes left, and fetches anew when asked to avoid it or when it runs short. */
    @Test
    public void fetchTicketReusesAndRenews() {
        NodeProvider node = install(app, 11402, true);
        String t = NodeBridge.fetchTicket(app, null);
        assertEquals(t, NodeBridge.fetchTicket(app, null));
        String renewed = NodeBridge.fetchTicket(app, t);
        assertNotEquals(t, renewed);
        // 600 000 ms is exactly 10 minutes, not more, so the ticket got next cannot be reused, and
        // the plain call after it fetches again.
        node.ticketLife = 600_000;
        String shortLived = NodeBridge.fetchTicket(app, renewed);
        assertNotEquals(shortLived, NodeBridge.fetchTicket(app, null));
    }

    /** openUpdate sends the companion's CHECK_UPDATE from 11402 on, and the web page below. */
    @Test
    public void openUpdatePicksActionByVersion() {
        install(app, 11402, true);
        NodeBridge.openUpdate(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("net.widgetstore.app.action.CHECK_UPDATE", started.getAction());
        assertEquals("net.widgetstore.app", started.getPackage());
        // 11401 is below 11402, so the web page is opened instead.
        install(app, 11401, true);
        NodeBridge.openUpdate(app);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(WidgetStoreUrls.buildUrl("/android"), started.getDataString());
    }
}
