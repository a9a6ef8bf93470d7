package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The "node" SharedPreferences. */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context ctx) {
        this.prefs = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
    }
}
