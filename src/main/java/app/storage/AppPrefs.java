package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Holder of the app's "node" preferences. */
public final class AppPrefs {
    public final SharedPreferences prefs;

    public AppPrefs(Context ctx) {
        this.prefs = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
    }
}
