/*
 * Packs six unrelated callbacks into one Function1, chosen by caseIndex, with each case casting
 * owner, state and action its own way. Any Throwable is rethrown unchecked through sneakyThrow.
 * Case 0 reports download progress to UpdateManager and posts a throttled notification. Cases 1 to
 * 3 drive drag, scroll and velocity-tracking steps. Case 4 writes a device's ssh flag into a trust
 * store under a lock and then calls the UI callback. The default case reports whether a chunk with
 * a given hash is already stored for an architecture.
 */
package app.update;

import android.content.Context;

import app.api.Device;
import app.event.NodeRpc;
import app.event.NodeSettingWriter;
import app.installer.Chunk;
import app.installer.EnvManager;
import app.installer.Manifest;
import app.installer.Pkg;
import app.tasks.SettingsHolder;
import e0.l1_2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import org.json.JSONObject;
import app.login.b1_2;
import app.login.i1_2;
import app.login.z0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class UpdateCallback implements Function1 {
    public final int caseIndex;
    public final Object owner;
    public final Object state;
    public final Object action;

    public UpdateCallback(Object owner, Object state, Object action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.state = state;
        this.action = action;
    }

    /**
     * Scroll-case constructor: the Job goes into state so that case 2 can cancel it.
     */
    public UpdateCallback(p.g_2 scrollState, i1_2 source, Job job, z0_2 scrollScope) {
        this.caseIndex = 2;
        this.owner = scrollState;
        this.state = job;
        this.action = scrollScope;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    Context loader = (Context) this.owner;
                    UpdateState updateState = (UpdateState) this.state;
                    Release release = (Release) this.action;
                    float progress = ((Float) obj).floatValue();
                    // The state moves to ProgressState on every callback, silent or not; only the
                    // notification below is skipped for silent updates.
                    UpdateManager.INSTANCE.transitionState(loader, new ProgressState(progress));
                    if (!updateState.silent) {
                        Intrinsics.checkNotNullParameter(release, "r");
                        // progress is a fraction. For example, 0.437 gives 43, and values outside
                        // 0 to 1 are clamped to 0 or 100.
                        int pct = RangesKt.coerceIn((int) (progress * 100), 0, 100);
                        // Only refresh the notification on every fifth percent and at the ends.
                        if (pct == 0 || pct == 100 || pct / 5 != UpdateManager.pendingVersionCode / 5) {
                            // pendingVersionCode holds the last percent posted. After 41, a value
                            // of 43 shares bucket 8 and is skipped, while 45 falls in bucket 9 and
                            // posts.
                            UpdateManager.pendingVersionCode = pct;
                            try {
                                // Reusing id 4730 makes each post replace the previous progress
                                // notification. A failure to post is caught and dropped, so
                                // progress reporting carries on.
                                UpdateManager.createChannels(loader).notify(4730, UpdateManager.buildProgressNotification(loader, release, pct));
                            } catch (Throwable it) {
                                ResultKt.createFailure(it);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    m.c_2 holder = (m.c_2) this.owner;
                    m.m_2 mutableState = (m.m_2) this.state;
                    Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.action;
                    m.k_2 dragScope = (m.k_2) obj;
                    m.d_2.j(dragScope, holder.c);
                    l1_2 valueState = dragScope.e;

                    // m.c_2.a may map the current drag value to a different one. When it does,
                    // holder.c and mutableState both take the new value, the drag is marked not
                    // running, its stop callback runs, and booleanRef records that this happened.
                    Object newVal = m.c_2.a(holder, valueState.getValue());
                    if (!Intrinsics.areEqual(newVal, valueState.getValue())) {
                        holder.c.e.setValue(newVal);
                        mutableState.e.setValue(newVal);

                        dragScope.i.setValue(Boolean.FALSE);
                        dragScope.d.invoke();

                        booleanRef.element = true;
                    }
                    return Unit.INSTANCE;
                case 2:
                    p.g_2 scrollState = (p.g_2) this.owner;
                    Job cont = (Job) this.state;
                    z0_2 scrollScope = (z0_2) this.action;
                    float velocity = ((Float) obj).floatValue();

                    // The sign is applied before conversion and again to the consumed amount, so
                    // consumed is compared with velocity in the same direction.
                    float sign = scrollState.t ? 1f : -1f;
                    float vel = velocity * sign;
                    b1_2 converter = scrollState.s;
                    long pixels = converter.e(converter.h(vel));

                    b1_2 target = scrollScope.a;
                    float consumed = converter.g(converter.e(target.c(target.k, pixels, 1))) * sign;
                    // If less velocity is consumed than was offered, for example 300 of 500, the
                    // Job is cancelled with a CancellationException that carries both numbers and
                    // no cause.
                    if (Math.abs(consumed) < Math.abs(velocity)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + velocity + ")";
                        CancellationException cancel = new CancellationException(message);
                        cancel.initCause(null);
                        cont.cancel(cancel);
                    }
                    return Unit.INSTANCE;
                case 3:
                    h1.e_2 tracker = (h1.e_2) this.owner;
                    h1.d_2 axisY = tracker.b;
                    h1.d_2 axisX = tracker.a;
                    g1.p_2 node = (g1.p_2) this.state;
                    p.u0_2 session = (p.u0_2) this.action;
                    a.a_2.e(tracker, (g1.l_2) obj, 0L);

                    g1.u_2 densityHolder = (g1.u_2) node;
                    densityHolder.getClass();
                    float maxFling = m1.k_2.t(densityHolder).B.a();

                    // The same limit is used on both axes. If it is not positive on both, the
                    // message is handed to j1.a_2.b.
                    long velVec = c5.b_2.c(maxFling, maxFling);

                    if (!(h2.p_2.b(velVec) > 0.0f) || !(h2.p_2.c(velVec) > 0.0f)) {
                        j1.a_2.b("maximumVelocity should be a positive value. You specified=" + h2.p_2.f(velVec));
                    }

                    // Velocity is computed per axis before the sample arrays and counters are
                    // cleared, so each set of samples is used once and the next gesture starts
                    // empty.
                    long finalVel = c5.b_2.c(axisX.b(h2.p_2.b(velVec)), axisY.b(h2.p_2.c(velVec)));
                    h1.a_2[] samplesX = axisX.d;
                    ArraysKt.fill(samplesX, null, 0, samplesX.length);
                    axisX.e = 0;
                    h1.a_2[] samplesY = axisY.d;
                    ArraysKt.fill(samplesY, null, 0, samplesY.length);
                    axisY.e = 0;
                    tracker.c = 0L;

                    Channel chan = session.x;
                    // Nothing is sent when the session has no channel. NaN components become 0
                    // before packing, so this path never offers NaN.
                    if (chan != null) {
                        float xVal = Float.isNaN(h2.p_2.b(finalVel)) ? 0.0f : h2.p_2.b(finalVel);
                        float yVal = Float.isNaN(h2.p_2.c(finalVel)) ? 0.0f : h2.p_2.c(finalVel);

                        long packed = c5.b_2.c(xVal, yVal);
                        chan.offer(new p.n_2(packed));
                    }
                    return Unit.INSTANCE;
                case 4:
                    Context context = (Context) this.owner;
                    Device device = (Device) this.state;
                    Function0 ui = (Function0) this.action;
                    boolean enabled = ((Boolean) obj).booleanValue();

                    NodeRpc nodeRpc = NodeRpc.INSTANCE;
                    SettingsHolder holder2 = NodeRpc.trustStoreFor(context);
                    String id = device.dev;
                    // Locking holder2 serialises this read-modify-write with any other code that
                    // synchronises on the same holder.
                    synchronized (holder2) {
                        Intrinsics.checkNotNullParameter(id, "dev");
                        Object rawState;
                        try {
                            String raw = holder2.reader.read();
                            // A null read counts as "{}", and any read or parse failure leaves an
                            // empty root. Either way, a device missing from the root is left alone
                            // and nothing is written.
                            String jsonString = raw != null ? raw : "{}";
                            rawState = new JSONObject(jsonString);
                        } catch (Throwable e2) {
                            rawState = ResultKt.createFailure(e2);
                        }

                        JSONObject parsed = new JSONObject();
                        if (rawState instanceof Result.Failure) {
                            rawState = parsed;
                        }
                        JSONObject root = (JSONObject) rawState;

                        JSONObject entry = root.optJSONObject(id);
                        if (entry != null) {
                            // JSONObject.put returns the same entry, so the change lands inside
                            // root, which is then serialised whole and written back.
                            JSONObject updated = entry.put("ssh", enabled);
                            if (updated != null) {
                                NodeSettingWriter writer = holder2.writer;
                                String json2 = root.toString();
                                Intrinsics.checkNotNullExpressionValue(json2, "toString(...)");
                                writer.write(json2);
                            }
                        }
                    }

                    // Turning ssh off also calls kickDevice(null) before the UI callback; turning
                    // it on only calls the UI callback.
                    if (!enabled) {
                        NodeRpc nodeRpc2 = NodeRpc.INSTANCE;
                        NodeRpc.kickDevice(null);
                    }
                    ui.invoke();
                    return Unit.INSTANCE;
                default:
                    Manifest manifest = (Manifest) this.owner;
                    String arch = (String) this.state;
                    EnvManager store = (EnvManager) this.action;
                    String hash = (String) obj;
                    Intrinsics.checkNotNullParameter(hash, "h");

                    // The architecture must be a key in manifest.abis. A missing key fails the
                    // not-null check and is rethrown.
                    Iterable abiPkgs = (List) manifest.abis.get(arch);
                    Intrinsics.checkNotNull(abiPkgs);

                    // The chunks of every package for that ABI are flattened into one list in
                    // order, and the first chunk with an equal hash is picked.
                    ArrayList chunks = new ArrayList<>();
                    for (Pkg pkg : (Iterable<Pkg>) abiPkgs) {
                        CollectionsKt.addAll(chunks, pkg.chunks);
                    }

                    Object found = null;
                    int size = chunks.size();
                    int i = 0;
                    while (i < size) {
                        Object candidate = chunks.get(i);
                        i++;
                        if (((Chunk) candidate).hash.equals(hash)) {
                            found = candidate;
                            break;
                        }
                    }
                    Chunk sk = (Chunk) found;
                    // Returns true only when such a chunk exists and the store reports a blob with
                    // that hash and the chunk's recorded size. An unknown hash returns false
                    // without calling the store.
                    if (sk != null && store.hasBlob(hash, sk.size)) {
                        return true;
                    } else return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
