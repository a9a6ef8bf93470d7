/*
 * Runs one of two jobs against a NodeService, chosen by the constructor. Kind 0 passes a Decision
 * and an offline flag to h0_2.D, and kind 1 asks EnvManager to refresh state.
 */
package app.event;

import app.api.Decision;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import net.widgetstore.node.NodeService;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final NodeService service;

    public ServiceTask(NodeService service) {
        this.kind = 0;
        this.service = service;
    }

    public ServiceTask(PeriodicTask periodicTask, NodeService service) {
        this.kind = 1;
        this.service = service;
    }

    @Override
    public final void run() {
        NodeService service = this.service;
        switch (this.kind) {
            case 0:
                androidx.lifecycle.h0_2 companion = NodeService.Companion;
                Decision decision = androidx.lifecycle.h0_2.o(service);
                SettingsStore settings = SettingsStore.instance;
                String status = SettingsStore.status;
                // Intrinsics.areEqual accepts null, so a null status, or any status other than
                // exactly "online", gives true.
                boolean isNotOnline = !Intrinsics.areEqual(status, "online");
                androidx.lifecycle.h0_2.D(service, decision, isNotOnline);
                break;
            default:
                // Failures from fetchState are handed to ResultKt.createFailure instead of escaping run.
                try {
                    EnvManager.INSTANCE.fetchState(service, true);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
        }
    }
}
