// Stand-in for androidx.compose.runtime.ComposerImpl (minified Compose name): runtime.Composer under its minified member names.
package e0;

import runtime.Composer;
import runtime.CompositionKey;

public abstract class q_2 extends Composer {
    // inserting and compoundKeyHash
    public boolean Q;
    public long R;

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
