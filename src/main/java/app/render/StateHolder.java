package app.render;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Both fields are created with the holder. s starts out null.
 */
public final class StateHolder {
    public final AtomicReference s = new AtomicReference<>(null);

    public final t4.d_2 q = new t4.d_2();
}
