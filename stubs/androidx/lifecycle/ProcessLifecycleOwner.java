// Stand-in for androidx.lifecycle-process's ProcessLifecycleOwner: the fields its delayed-pause
// runnable (DispatchRunnable kind 1) reads and writes, open as in the minified original.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
