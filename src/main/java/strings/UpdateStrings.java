package strings;

import android.content.Context;
import app.event.LocaleUtils;
import kotlin.Pair;

/** The app's text lookup under another name: LocaleUtils.getFormattedString. */
public final class UpdateStrings {

    public static String get(Context ctx, String key, Pair... args) {
        return LocaleUtils.getFormattedString(ctx, key, args);
    }
}
