package net.widgetstore.node.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import app.tasks.DispatchRunnable;
import app.update.UpdateActionHandler;
import app.update.UpdateManager;

/** Foreground service that runs the update download (DispatchRunnable case 5) under the progress notification. */
public final class UpdateService extends Service {
    public static final int notificationId = 4730;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "net.widgetstore.node.UPDATE_CANCEL".equals(intent.getAction())) {
            new UpdateActionHandler(this, 1).invoke();
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(notificationId, UpdateManager.buildProgressNotification(this, UpdateManager.loadState(this).release, 0));
        new Thread(new DispatchRunnable(5, this)).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
