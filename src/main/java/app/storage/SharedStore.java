package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The "node" SharedPreferences. */
public final class SharedStore {
    public final SharedPreferences preferences;

    public SharedStore(Context ctx) {
        this.preferences = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
