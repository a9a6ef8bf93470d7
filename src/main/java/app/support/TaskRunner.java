package app.support;

import android.content.Context;
import app.storage.AppPrefs;
import app.update.Release;
import app.update.UpdateManager;

/** Kind 1: the daily background check, which notifies of a newer release. */
public final class TaskRunner implements Runnable {
    public final Context context;

    public TaskRunner(int kind, Context context, AppPrefs prefs) {
        this.context = context;
    }

    @Override
    public final void run() {
        Release r = UpdateManager.checkForUpdate(context);
        if (r != null && r.versionCode > UpdateManager.INSTALLED_VERSION_CODE) {
            UpdateManager.INSTANCE.showUpdateNotification(context, r, UpdateManager.INSTANCE.isUpdateRequired(context));
        }
    }
}
