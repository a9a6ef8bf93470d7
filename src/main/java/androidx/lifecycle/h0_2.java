package androidx.lifecycle;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.api.Decision;
import app.update.UpdateManager;
import net.widgetstore.node.NodeService;

/**
 * R8 put NodeService's companion under this name: the service decision from the "on" and "jobs"
 * switches, and applying it. The (int) constructor is the merged library class's.
 */
public final class h0_2 {
    public h0_2(int kind) {
    }

    /** The node runs while "on" is set and no update is required; it takes jobs only then. */
    public static Decision o(Context ctx) {
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE);
        boolean run = prefs.getBoolean("on", false) && !UpdateManager.INSTANCE.isUpdateRequired(ctx);
        return new Decision(run, run && prefs.getBoolean("jobs", false));
    }

    /** Starts or stops NodeService as the decision says. */
    public static void g(Context ctx, Decision decision) {
        Intent intent = new Intent(ctx, NodeService.class);
        if (decision.run) {
            ctx.startForegroundService(intent);
        } else {
            ctx.stopService(intent);
        }
    }

    /** Applied by the running service: stop, or stay in the foreground and connect the relay while it is not online. */
    public static void D(NodeService service, Decision decision, boolean notOnline) {
        if (!decision.run) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            service.stopSelf();
            return;
        }
        service.startForeground(NodeService.NOTIF_ID, service.notification());
        if (notOnline) {
            service.connect();
        }
    }

    /** The node switch. */
    public static void z(Context ctx, boolean on) {
        ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE).edit().putBoolean("on", on).apply();
        g(ctx, o(ctx));
    }

    /** The jobs switch. */
    public static void A(Context ctx, boolean on) {
        ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE).edit().putBoolean("jobs", on).apply();
        g(ctx, o(ctx));
    }
}
