package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The "node" SharedPreferences. */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context ctx) {
        this.prefs = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
    }
}
