// Stand-in for the companion app net.widgetstore.app: its provider content://net.widgetstore.app.node
// (methods "state" and "ticket", NODE permission), answering from the values a run sets.
package net.widgetstore.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.UUID;

/**
 * Answers call() only for callers holding the NODE permission. "state" gives v, login, lang, ver
 * and handoff, and "ticket" gives a random t expiring ticketLife ms from now. An error reply wins
 * first: stateError, ticketError, "login" while logged out, or "method" for any other name. Other
 * provider operations return null or 0.
 */
public final class NodeProvider extends ContentProvider {
    public volatile boolean login = true;
    public volatile boolean handoff;
    public volatile String lang = "en";
    public volatile String ver = "1.14.2";
    /** When set, the "state" / "ticket" reply is {error}. */
    public volatile String stateError;
    public volatile String ticketError;
    /** How long a new ticket lives, in ms. */
    public volatile long ticketLife = 3_600_000;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (getContext().checkCallingOrSelfPermission("net.widgetstore.permission.NODE") != 0) {
            throw new SecurityException("net.widgetstore.permission.NODE");
        }
        Bundle b = new Bundle();
        String error = "state".equals(method) ? stateError : "ticket".equals(method) ? (login ? ticketError : "login") : "method";
        if (error != null) {
            b.putString("error", error);
        } else if (method.equals("state")) {
            b.putInt("v", 1);
            b.putBoolean("login", login);
            b.putString("lang", lang);
            b.putString("ver", ver);
            b.putBoolean("handoff", handoff);
        } else {
            b.putString("t", UUID.randomUUID().toString());
            b.putLong("exp", System.currentTimeMillis() + ticketLife);
        }
        return b;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
