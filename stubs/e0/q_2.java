// Stand-in for androidx.compose.runtime.ComposerImpl (minified Compose name): the one composer, runtime.Composer under its minified member names too. It composes a root content into a tree of compose.ViewNode (Android Views): every body executes, remembered values are kept per group (slots matched by position, groups by key), and a written MutableState that the composition read composes it again on the main looper.
package e0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import compose.ViewNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import runtime.ComposeState;
import runtime.Composer;
import runtime.CompositionKey;

public class q_2 extends Composer {
    // inserting and compoundKeyHash
    public boolean Q;
    public long R;

    static final ThreadLocal<q_2> CURRENT = new ThreadLocal<>();
    static final int NODE_KEY = 125;
    static final ComposeState LOCALS = new ComposeState() {
    };
    // The receiver of content lambdas: a RowScope (button labels) and a ColumnScope (card content).
    public static final Object SCOPE = new Scope();

    public final Context context;
    public final Map<CompositionKey, Object> locals = new HashMap<>();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    public final ViewNode root = new ViewNode(ViewNode.LAYOUT);
    final Function2 content;
    final Group rootGroup = new Group(0);
    final ArrayList<Frame> stack = new ArrayList<>();
    final ArrayList<Function0> sideEffects = new ArrayList<>();
    boolean scheduled, disposed;

    public q_2(Context context, Object lifecycleOwner, Function2 content) {
        this.context = context;
        this.content = content;
        locals.put(compose.Ui.LocalContext, context);
        locals.put(compose.Ui.LocalLifecycleOwner, lifecycleOwner);
        locals.put(b0.m0_2.a, new material.ThemeColors());
    }

    /** Composes the content (again) and brings the Views up to date. */
    public void compose() {
        scheduled = false;
        if (disposed) {
            return;
        }
        q_2 outer = CURRENT.get();
        CURRENT.set(this);
        try {
            stack.clear();
            Frame f = new Frame(rootGroup, rootGroup.children.isEmpty() && rootGroup.slots.isEmpty(), 0, root);
            root.children.clear();
            push(f);
            content.invoke(this, 0);
            end(false);
            root.sync(context);
        } finally {
            CURRENT.set(outer);
        }
        for (Function0 effect : new ArrayList<>(sideEffects)) {
            effect.invoke();
        }
        sideEffects.clear();
    }

    /** Schedules compose() on the main looper (once until it runs). */
    public void invalidate() {
        synchronized (this) {
            if (scheduled || disposed) {
                return;
            }
            scheduled = true;
        }
        new Handler(Looper.getMainLooper()).post(this::compose);
    }

    /** Forgets everything remembered (effects are cancelled and disposed, dialogs closed). */
    public void dispose() {
        disposed = true;
        forget(rootGroup);
        CoroutineScopeKt.cancel(scope, null);
    }

    // ---- groups and slots

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        ViewNode node;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        ViewNode node;
        int slot, child;
        boolean hit;

        Frame(Group group, boolean inserting, long hash, ViewNode node) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.node = node;
        }
    }

    /** What a remembered effect leaves in its slot: forgetting it cancels the job or disposes the result. */
    public static final class Effect {
        public Job job;
        public androidx.compose.runtime.DisposableEffectResult result;

        void forget() {
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            if (result != null) {
                result.dispose();
            }
        }
    }

    static final class Scope implements layout.ButtonScope, s.p_2 {
    }

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private void push(Frame f) {
        stack.add(f);
        fields(f);
    }

    private void fields(Frame f) {
        inserting = Q = f.inserting;
        compoundKeyHash = R = f.hash;
    }

    private void startGroup(int key) {
        Frame p = top();
        ArrayList<Group> cs = p.group.children;
        Group g = null;
        for (int i = p.child; i < cs.size() && g == null; i++) {
            if (cs.get(i).key == key) {
                g = cs.remove(i);
            }
        }
        boolean fresh = g == null;
        cs.add(p.child++, fresh ? g = new Group(key) : g);
        push(new Frame(g, fresh, Long.rotateLeft(p.hash, 3) ^ key, p.node));
    }

    private static void forget(Object slot) {
        if (slot instanceof Effect) {
            ((Effect) slot).forget();
        }
    }

    private static void forget(Group g) {
        for (Object slot : g.slots) {
            forget(slot);
        }
        for (Group child : g.children) {
            forget(child);
        }
        if (g.node != null) {
            g.node.dispose();
        }
    }

    /** The node that the current group's children go to. */
    public ViewNode node() {
        return top().node;
    }

    /** Starts a node group and gives its node (made on insert, or when the kind differs), added to the parent node. */
    public ViewNode node(int kind) {
        startGroup(NODE_KEY);
        attach(kind);
        return top().node;
    }

    private void attach(int kind) {
        Frame f = top();
        if (f.group.node == null || f.group.node.kind != kind) {
            if (f.group.node != null) {
                f.group.node.dispose();
            }
            f.group.node = new ViewNode(kind);
        }
        f.node.children.add(f.group.node);
        f.node = f.group.node;
        f.node.children.clear();
    }

    /** Composes a content: a composable lambda (m0.e_2), a Function3 with a scope receiver, a Function2 or a Runnable. */
    public void content(Object content) {
        if (content instanceof m0.e_2) {
            startReplaceableGroup(((m0.e_2) content).key);
            content(((m0.e_2) content).block);
            end(false);
        } else if (content instanceof Function3) {
            ((Function3) content).invoke(SCOPE, this, 0);
        } else if (content instanceof Function2) {
            ((Function2) content).invoke(this, 0);
        } else if (content != null) {
            ((Runnable) content).run();
        }
    }

    public void sideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    // ---- runtime.Composer

    @Override
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // Always true here, so every composable body runs on each composition, unlike Compose,
        // which can return false and skip a body whose parameters are unchanged.
        return true;
    }

    /**
     * Does nothing in this stub, unlike Compose, which moves past the remaining slots and nodes of
     * the current group; since shouldExecute always gives true, the bodies run instead.
     */
    @Override
    public void skipToGroupEnd() {
    }

    /**
     * Always the same empty map here, unlike Compose, which gives the CompositionLocal values
     * provided at this point of the composition.
     */
    @Override
    public ComposeState currentLocals() {
        return LOCALS;
    }

    @Override
    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    /**
     * The factory is ignored and a LAYOUT ViewNode is attached, unlike Compose, which calls the
     * factory to make the node.
     */
    @Override
    public void createNode(m1.y_2 factory) {
        attach(ViewNode.LAYOUT);
    }

    @Override
    public void useNode() {
        attach(ViewNode.LAYOUT);
    }

    @Override
    public Object rememberedValue() {
        Frame f = top();
        f.hit = f.slot < f.group.slots.size();
        return f.hit ? f.group.slots.get(f.slot++) : k_2.a;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Frame f = top();
        if (f.hit) {
            Object old = f.group.slots.set(f.slot - 1, value);
            if (old != value) {
                forget(old);
            }
        } else {
            f.group.slots.add(f.slot++, value);
        }
        f.hit = false;
    }

    @Override
    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public void end(boolean isNode) {
        Frame f = stack.remove(stack.size() - 1);
        while (f.group.slots.size() > f.slot) {
            forget(f.group.slots.remove(f.group.slots.size() - 1));
        }
        while (f.group.children.size() > f.child) {
            forget(f.group.children.remove(f.group.children.size() - 1));
        }
        if (isNode) {
            f.node.sync(context);
        }
        if (!stack.isEmpty()) {
            fields(top());
        }
    }

    /**
     * Reads only the values put in the constructor or the key's default factory, unlike Compose,
     * which returns the value from the nearest provider above the caller.
     */
    @Override
    public Object consume(CompositionKey local) {
        if (locals.containsKey(local)) {
            return locals.get(local);
        }
        return local.defaultFactory == null ? null : local.defaultFactory.invoke();
    }

    @Override
    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    // ---- the minified names

    public final boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void Q() {
        skipToGroupEnd();
    }

    public final q1_2 l() {
        return currentLocals();
    }

    public final void X() {
        startReusableNode();
    }

    public final void k(m1.y_2 factory) {
        createNode(factory);
    }

    public final void h0() {
        useNode();
    }

    public final void V(int key) {
        startReplaceableGroup(key);
    }

    public final void q(boolean isNode) {
        end(isNode);
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void e0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changed(value);
    }

    public final Object j(CompositionKey local) {
        return consume(local);
    }
}
