package app.event;

import android.net.Uri;

/** Addresses of the WidgetStore web site; the base is the setting "widgetstore.base" (a system property). */
public final class WidgetStoreUrls {
    public static final String BASE_URL = "http://127.0.0.1:8080";

    static String base() {
        return System.getProperty("widgetstore.base", BASE_URL);
    }

    public static String siteUrl(String path) {
        return base() + path;
    }

    public static String buildUrl(String path) {
        return base() + path;
    }

    public static String appUrl(String rel) {
        return base() + "/" + rel;
    }

    public static String nodeDownloadUrl(String name) {
        return base() + "/download/android/" + name;
    }

    public static Uri docsUri() {
        return Uri.parse(base() + "/docs");
    }
}
