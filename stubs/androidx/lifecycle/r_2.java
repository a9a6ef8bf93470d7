// Stand-in for androidx.lifecycle.LifecycleEventObserver (minified name): bridges the real observer call.
package androidx.lifecycle;

public interface r_2 extends LifecycleEventObserver {
    void b(t_2 owner, n_2 event);

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        b(owner::getLifecycle, n_2.values()[event.ordinal()]);
    }
}
