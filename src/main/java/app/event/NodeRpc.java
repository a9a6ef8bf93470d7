package app.event;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.tasks.SettingsHolder;

/** Paired devices, the event log and the relay's reply proxy (Kotlin object). */
public final class NodeRpc {
    public static final NodeRpc INSTANCE = new NodeRpc();
    /** Reply proxy of the relay page; null while the relay is not connected. */
    public static volatile n3.g_2 store;
    private static final Map<File, SettingsHolder> stores = new HashMap<>();

    private static synchronized SettingsHolder file(Context ctx, String name) {
        return stores.computeIfAbsent(new File(ctx.getApplicationContext().getFilesDir(), name), SettingsHolder::new);
    }

    public static SettingsHolder trustStoreFor(Context ctx) {
        return file(ctx, "devices.json");
    }

    public static SettingsHolder devices(Context ctx) {
        return trustStoreFor(ctx);
    }

    public static SettingsHolder events(Context ctx) {
        return file(ctx, "events.json");
    }

    /** Ends the live sessions of a device, or of every device when id is null. */
    public static void kickDevice(String id) {
        SessionState.live.forEach((sid, session) -> {
            if (id == null || id.equals(session.dev)) {
                SessionState.stop(sid);
            }
        });
    }
}
