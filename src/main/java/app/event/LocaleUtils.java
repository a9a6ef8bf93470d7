/*
 * Resolves a language index from the app's stored "lang" preference or, failing that, the device
 * locale, and uses it to pick a translation and fill named placeholders. The preference is read
 * from the private "node" SharedPreferences of the application context. getFormattedString calls
 * getLanguageIndex on every call, so a changed preference takes effect immediately.
 */
package app.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;

public abstract class LocaleUtils {

    // Key -> its text per language index. Declared with no entries, so every lookup returns its
    // key.
    public static final Map<String, String[]> translations = java.util.Collections.emptyMap();

    // Index of the current language: 0 = simplified Chinese, 1 = traditional Chinese,
    // 2 = default (English and other western languages), 3 = Japanese, 4 = Korean.
    public static int getLanguageIndex(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // A stored value not matched below, such as "it", falls through to the locale check
        // instead of yielding 2.
        String langPref = sharedPreferences.getString("lang", null);
        if (langPref != null) {
            switch (langPref) {
                case "zhCN":
                    return 0;
                case "zhTW":
                    return 1;
                case "en":
                case "de":
                case "es":
                case "fr":
                    return 2;
                case "ja":
                    return 3;
                case "ko":
                    return 4;
            }
        }
        Configuration configuration = ctx.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        // Only the first locale of the configuration's list is used, with the JVM default as a
        // fallback when it is null.
        Locale locale = configuration.getLocales().get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Intrinsics.checkNotNull(locale);
        if (Intrinsics.areEqual(locale.getLanguage(), "zh")) {
            // Chinese counts as traditional if the script is Hant or the region is TW, HK or MO,
            // so zh-HK gives 1 and zh-SG gives 0.
            if (Intrinsics.areEqual(locale.getScript(), "Hant") || SetsKt.setOf(new String[]{"TW", "HK", "MO"}).contains(locale.getCountry())) {
                return 1;
            }
            return 0;
        }
        String it = locale.getLanguage();
        if (Intrinsics.areEqual(it, "ja")) {
            return 3;
        }
        // Any other language, including unknown ones, maps to 2.
        return Intrinsics.areEqual(it, "ko") ? 4 : 2;
    }

    // Looks up the translation of the key for the current language and replaces
    // every "{name}" placeholder with the matching argument's value.
    public static String getFormattedString(Context ctx, String key, Pair... args) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(args, "args");
        int langIndex = getLanguageIndex(ctx);
        Object[] objArrCopy = Arrays.copyOf(args, args.length);
        Intrinsics.checkNotNullParameter(objArrCopy, "args");
        String[] strArr = translations.get(key);
        if (strArr == null) {
            return key;
        }
        // Each translation array must hold at least five entries, one per index from
        // getLanguageIndex.
        String formatted = strArr[langIndex];
        for (Object obj : objArrCopy) {
            String str = (String) ((Pair) obj).getFirst();
            Object value = ((Pair) obj).getSecond();
            // Matching is case-sensitive and follows argument order, so "{n} items" with Pair("n",
            // 3) becomes "3 items", and a value that itself contains a later placeholder is
            // replaced too.
            formatted = StringsKt.replace(formatted, "{" + str + "}", value.toString(), false);
        }
        return formatted;
    }
}
