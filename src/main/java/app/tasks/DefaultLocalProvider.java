package app.tasks;

import app.catalog.LlmManager;
import app.update.UpdateFlows;
import app.update.UpdateManager;

import e0.c0_2;
import e0.w2;

import java.util.UUID;

import app.render.s0_2;
import app.render.y0_2;
import app.render.y_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each kind yields one fixed default. Kinds 1 and 8 throw, so reading those locals without a
 * provider fails, and 7 reports before throwing. Kinds above 20 return z.c_2.b.
 */
public final class DefaultLocalProvider implements Function0 {
    public final int kind;

    public DefaultLocalProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                w2 defaultLocal = DefaultValues.defaultProvider;
                // Always returns DefaultStyle.INSTANCE; the read value is unused.
                return DefaultStyle.INSTANCE;
            case 1:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 2:
                return Unit.INSTANCE;
            case 3:
                return UpdateManager.cancelRequested;
            case 4:
                // A new UUID on every call, so no two callers share one.
                return UUID.randomUUID().toString();
            case 5:
                // Branches that read a static into an unused local still return null.
                c0_2 c0_2Local = c.f.a;
                return null;
            case 6:
                // Range 65536 to 2147483647. The bound 2147418112 plus 65536 reaches
                // Integer.MAX_VALUE exactly, so the sum never overflows.
                return Random.Default.nextInt(2147418112) + 65536;
            case 7:
                e0.t_2.d("Unexpected call to default provider");
                throw new NoWhenBranchMatchedException();
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9:
                w2 n0Local = n0.e_2.a;
                return null;
            case 10:
                c0_2 foundationLocal = androidx.compose.foundation.c_2.a;
                return y_2.a;
            case 11:
                return new s0_2();
            case 12:
                return new y0_2(0);
            case 13:
                w2 p0Local = p0.c_2.a;
                return null;
            case 14:
                w2 p0SecondLocal = p0.e_2.a;
                return null;
            case 15:
                return new s.v_2();
            case 16:
                w2 xLocal = x.c_2.a;
                return null;
            case 17:
                MutableStateFlow progress = UpdateFlows.progressFlow;
                // Raises the progress value by one on every call.
                progress.setValue(((Number) progress.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            case 18:
                LlmManager.INSTANCE.refresh();
                return Unit.INSTANCE;
            case 19:
                return Boolean.TRUE;
            case 20:
                c0_2 zLocal = z.a_2.a;
                return null;
            default:
                return z.c_2.b;
        }
    }
}
