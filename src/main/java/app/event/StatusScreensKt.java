package app.event;

import android.content.Context;

import org.json.JSONObject;

/**
 * Kotlin file facade "StatusScreens": the text lookups, each LocaleUtils.getFormattedString under
 * the name of its screen, and the section composables.
 */
public final class StatusScreensKt {
    public static String getText(Context ctx, String key, o3.f... args) {
        return LocaleUtils.getFormattedString(ctx, key, args);
    }

    public static String getLabel(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getLlmText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getUpdateText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getEnvText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getNodeText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getNodejText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getTrustedAppText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static String getAboutText(Context ctx, String key, o3.f... args) {
        return getText(ctx, key, args);
    }

    public static void showEnvSection(boolean enabled, JSONObject section, String label, b4.e_2 content, b4.a_2 onInstall,
            e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("The app starts: MainActivity with its main screen, NodeService, UpdateService, manifest");
    }

    public static void showSectionTitle(String title, m0.e_2 content, e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("The app starts: MainActivity with its main screen, NodeService, UpdateService, manifest");
    }

    public static void openHelpPage(Context ctx) {
        throw new UnsupportedOperationException("Companion app: status, diagnostics and their buttons, tickets");
    }
}
