package net.widgetstore.node;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.h0_2;

/** The node's foreground service. Companion and serviceHelper are two names of its companion. */
public final class NodeService extends Service {
    public static final h0_2 Companion = new h0_2(0);
    public static final h0_2 serviceHelper = Companion;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        throw new UnsupportedOperationException("The node: on and jobs switches, the service decision, and the relay that carries paired devices' requests");
    }
}
