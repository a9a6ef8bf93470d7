/*
 * Checks a companion package through its package info, signature and content provider, and asks
 * that provider for a login state and a ticket. callNode is the only provider call. fetchState and
 * fetchTicket wrap it with time-based caches and store each failure code in shared volatile
 * fields. status and debugInfo combine those fields with package checks but never request a
 * ticket, so their ticket part reflects whatever fetchTicket last stored. launchApp and openUpdate
 * start the companion's activities, doing nothing or falling back to a web page when that fails.
 */
package app.event;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import java.util.Objects;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NodeBridge {

    /**
     * callNode sends every call to this authority, and hasProvider looks the same authority up in
     * the package manager.
     */
    public static final Uri nodeUri = Uri.parse("content://net.widgetstore.app.node");

    /**
     * Pairs a state with the wall-clock millis when it was fetched. Readers copy the field into a
     * local first so that both halves come from one pair.
     */
    public static volatile Pair<LoginState, Long> stateCache;
    public static volatile String stateError;
    /**
     * Unlike stateCache, the second half is the ticket's absolute expiry time in millis, not its
     * fetch time.
     */
    public static volatile Pair<String, Long> ticketCache;
    public static volatile String ticketError;

    /**
     * Exactly one side of the returned Result is non-null. A null reply or any non-security
     * exception gives "blocked", a SecurityException gives "perm", and an "error" string in the
     * reply is passed through as the failure code.
     */
    public static Result callNode(Context context, String method, Bundle extras) {
        try {
            Bundle result = context.getApplicationContext().getContentResolver().call(nodeUri, method, null, extras);
            return result == null ? new Result(null, "blocked") : result.getString("error") != null ? new Result(null, result.getString("error")) : new Result(result, null);
        } catch (SecurityException e) {
            return new Result(null, "perm");
        } catch (Exception e) {
            return new Result(null, "blocked");
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: missing, signer, old, perm,
     * blocked, login, then a code mapped from the last ticket error, else "ok". This may make a
     * provider call through fetchState, but it only reads ticketError.
     */
    public static String status(Context ctx) {
        String error;
        String str;
        boolean installed = isAppInstalled(ctx);
        LoginState state = installed ? fetchState(ctx) : null;
        // A signature mismatch is checked only when the package is installed, so a missing package
        // falls to "missing" instead.
        boolean validSig = !installed || hasMatchingSignature(ctx);
        long version = getAppVersionCode(ctx);
        boolean provider = hasProvider(ctx);
        boolean granted = ctx.checkSelfPermission("net.widgetstore.permission.NODE") == 0;
        String lastStateError = stateError;
        // A null state with no recorded error still counts as "blocked", so a failed fetch never
        // reads as success.
        String stateError_ = state == null ? lastStateError != null ? lastStateError : "blocked" : null;
        String ticketErr = ticketError;
        if (!installed) {
            str = "missing";
        } else if (!validSig) {
            str = "signer";
        } else if ((1 <= version && version < 11400) || !provider) {
            str = "old";
        } else if (granted && !Objects.equals(stateError_, "perm") && !Objects.equals(stateError_, "forbidden")) {
            if (stateError_ != null) {
                str = "blocked";
            } else if (Objects.equals(state != null ? Boolean.valueOf(state.login) : null, Boolean.FALSE)) {
                str = "login";
            } else {
                if (ticketErr != null) {
                    switch (ticketErr) {
                        case "perm":
                        case "forbidden":
                            error = "perm";
                            break;
                        case "login":
                            error = "login";
                            break;
                        case "blocked":
                            error = "blocked";
                            break;
                        case "network":
                        case "http_0":
                            error = "network";
                            break;
                        default:
                            // Codes not listed map to "server" or "network" depending on
                            // whether it starts with "http_".
                            error = StringsKt.startsWith(ticketErr, "http_", false) ? "server" : "network";
                            break;
                    }
                } else {
                    error = null;
                }
                str = error != null ? error : "ok";
            }
        } else {
            str = "perm";
        }
        return str;
    }

    /**
     * Builds a space-separated line such as "main=1.14.2 sig=y provider=y perm=y state=ok login=y
     * ticket=- handoff=n". It reads stateCache directly, whatever its age, and never calls the
     * provider.
     */
    public static String debugInfo(Context ctx) {
        boolean installed = isAppInstalled(ctx);
        Pair<LoginState, Long> cache = stateCache;
        LoginState state = cache != null ? cache.getFirst() : null;
        String mainVer = "none";
        if (installed) {
            long version = getAppVersionCode(ctx);
            if (version <= 0) {
                mainVer = "?";
            } else {
                // The version code is split into two-digit groups. For example, 11402 gives major
                // 1, minor 14 and patch 2.
                long major = version / 10000;
                long minor = version / 100 % 100;
                long patch = version % 100;
                mainVer = major + "." + minor + "." + patch;
            }
        }
        String sigState = installed && !hasMatchingSignature(ctx) ? "n" : "y";
        String providerState = hasProvider(ctx) ? "y" : "n";
        String permState = ctx.checkSelfPermission("net.widgetstore.permission.NODE") == 0 ? "y" : "n";
        String lastStateError = stateError;
        String stateState = state != null ? "ok" : lastStateError != null ? lastStateError : "?";
        String loginState = state != null ? (state.login ? "y" : "n") : "?";
        String ticketErr = ticketError;
        String ticketState;
        if (ticketErr != null) {
            ticketState = ticketErr;
        } else {
            // "-" means no ticket has been fetched yet and none has failed.
            ticketState = ticketCache != null ? "ok" : "-";
        }
        String handoffInstalled;
        try {
            Intent handoff = new Intent("net.widgetstore.app.action.NODE_HANDOFF").setPackage("net.widgetstore.app");
            handoffInstalled = ctx.getPackageManager().resolveActivity(handoff, 0) != null ? "y" : "n";
        } catch (Throwable e) {
            handoffInstalled = "n";
        }
        return String.join(" ",
                "main=" + mainVer,
                "sig=" + sigState,
                "provider=" + providerState,
                "perm=" + permState,
                "state=" + stateState,
                "login=" + loginState,
                "ticket=" + ticketState,
                "handoff=" + handoffInstalled);
    }

    /**
     * A failed fetch counts as logged out. This may make a provider call once the 30-second cache
     * has expired.
     */
    public static boolean isLoggedIn(Context ctx) {
        LoginState state = fetchState(ctx);
        return state != null && state.login;
    }

    public static long getAppVersionCode(Context ctx) {
        long version;
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo("net.widgetstore.app", 0);
            // API 28 and later expose the full long version code, and older releases only the int
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                version = info.getLongVersionCode();
            } else {
                version = info.versionCode;
            }
        } catch (Throwable ignored) {
            // The 0 returned here is what status and openUpdate treat as "version unknown".
            version = 0;
        }
        return version;
    }

    public static boolean isAppInstalled(Context ctx) {
        try {
            // The lookup throws when the package is absent, so reaching the return means it is
            // installed.
            ctx.getPackageManager().getPackageInfo("net.widgetstore.app", 0);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void launchApp(Context ctx) {
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage("net.widgetstore.app");
        if (intent != null) {
            try {
                // The flag is added because the caller may not be an Activity context, and any
                // launch failure is silently ignored.
                ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void openUpdate(Context ctx) {
        Intent update = new Intent("net.widgetstore.app.action.CHECK_UPDATE").setPackage("net.widgetstore.app").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only versions from 11402 upward get the in-app update action. Older versions, or a
        // failed launch, go to the web page below.
        if (getAppVersionCode(ctx) >= 11402) {
            try {
                ctx.startActivity(update);
                return;
            } catch (Throwable ignored) {
                // fall through to web fallback
            }
        }
        try {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WidgetStoreUrls.buildUrl("/android"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable ignored) {
        }
    }

    public static boolean hasProvider(Context ctx) {
        try {
            return ctx.getPackageManager().resolveContentProvider("net.widgetstore.app.node", 0) != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean hasMatchingSignature(Context ctx) {
        try {
            // Zero is the package manager's signature-match result. Any exception reports a
            // mismatch.
            return ctx.getPackageManager().checkSignatures(ctx.getPackageName(), "net.widgetstore.app") == 0;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static LoginState fetchState(Context ctx) {
        Pair<LoginState, Long> cache = stateCache;
        if (cache != null) {
            LoginState state = cache.getFirst();
            long time = cache.getSecond();
            // cached state is reused for 30 seconds
            if (System.currentTimeMillis() - time < 30_000) {
                return state;
            }
        }

        // An expired cache is not cleared on failure. Each later call retries the provider until
        // one succeeds.
        Result result = callNode(ctx, "state", null);
        Bundle bundle = result.bundle;
        // A reply without a "v" value of at least 1 is handled like a failed call.
        if (bundle != null && bundle.getInt("v", 0) >= 1) {
            stateError = null;
            LoginState state = new LoginState(
                    bundle.getBoolean("login", false),
                    bundle.getString("lang"),
                    bundle.getString("ver"),
                    bundle.getBoolean("handoff", false)
            );
            if (state.lang != null) {
                // The last reported language persists in private preferences beyond the in-memory
                // cache.
                SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
                prefs.edit().putString("lang", state.lang).apply();
            }
            if (!state.login) {
                // A logged-out reply clears the stored ticket error, so a later status or
                // debugInfo no longer reports it.
                ticketError = null;
            }
            stateCache = new Pair<>(state, System.currentTimeMillis());
            return state;
        }
        stateError = result.failure != null ? result.failure : "blocked";
        return null;
    }

    /**
     * For example, a cached ticket expiring in 15 minutes is returned, while one expiring in 9
     * minutes, or one equal to responseTime, triggers a new provider call.
     */
    public static String fetchTicket(Context ctx, String responseTime) {
        Pair<String, Long> cache = ticketCache;
        if (cache != null) {
            String cached = cache.getFirst();
            long expiry = cache.getSecond();
            // reuse a cached ticket other than the given one while it has more than 10 minutes left
            if (!Objects.equals(cached, responseTime) && expiry - System.currentTimeMillis() > 600_000) {
                return cached;
            }
        }

        Result result = callNode(ctx, "ticket", null);
        String jwt = result.bundle != null ? result.bundle.getString("t") : null;
        if (jwt == null) {
            // A failure leaves any previous ticketCache in place but records the error that status
            // maps.
            ticketError = result.failure != null ? result.failure : "network";
            return null;
        } else {
            // When the reply has no "exp" value, the ticket is assumed to expire one hour from
            // now.
            long expiresIn = result.bundle != null ? result.bundle.getLong("exp", System.currentTimeMillis() + 3_600_000) : System.currentTimeMillis() + 3_600_000;
            ticketCache = new Pair<>(jwt, expiresIn);
            ticketError = null;
            return jwt;
        }
    }
}
