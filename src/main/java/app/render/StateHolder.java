/*
 * Pairs an AtomicReference that starts at null with a coroutine Mutex created unlocked.
 */
package app.render;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StateHolder {
    public final AtomicReference s = new AtomicReference<>(null);

    public final Mutex q = MutexKt.Mutex(false);
}
