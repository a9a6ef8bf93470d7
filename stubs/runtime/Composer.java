// Stand-in for androidx.compose.runtime.Composer (hand name): the one composer API. e0.q_2 (its minified name) extends it, so a composer object is always an e0.q_2 and casts to both names; the second hand names (nextSlot, updateValue, endGroup, ...) hand on to the first.
package runtime;

public abstract class Composer {
    // e0.q_2 has these again as Q and R; the composer keeps both pairs equal.
    public boolean inserting;
    public long compoundKeyHash;

    // The files pass the force bit first and the "parameters changed" test second.
    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    public abstract ComposeState currentLocals();

    public abstract void startReusableNode();

    public abstract void createNode(m1.y_2 factory);

    public abstract void useNode();

    // Empty (runtime.ComposerEmpty.EMPTY) when nothing is remembered yet.
    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract void startReplaceableGroup(int key);

    // Ends a replaceable group (false) or the node started by startReusableNode (true).
    public abstract void end(boolean isNode);

    public abstract Object consume(CompositionKey local);

    public abstract boolean changed(Object value);

    public final ComposeState rememberCompositionContext() {
        return currentLocals();
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final boolean changedValue(Object value) {
        return changed(value);
    }

    public final boolean changedInstance(Object value) {
        return changed(value);
    }
}
