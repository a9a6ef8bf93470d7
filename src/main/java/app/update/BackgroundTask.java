package app.update;

import android.content.Context;
import app.event.EnvManager;

/** Kind 0 runs the update download; kind 3 probes the environment in the background. */
public final class BackgroundTask implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            UpdateManager.INSTANCE.runDownload(context);
        } else {
            EnvManager.INSTANCE.probe(context, true);
        }
    }
}
