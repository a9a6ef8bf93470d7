// Stand-in for an androidx.activity ComponentActivity lambda holder (minified name).
package b;

import android.app.Activity;

public final class n_2 {
    public static void c(Activity activity) {
    }
}
