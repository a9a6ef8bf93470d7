/*
 * Performs one fling step: a nonzero offset is rejected once the fling is inactive; otherwise the
 * offset is clamped in scaled units, the store scrolls by it, and the amount scrolled is returned
 * as a float.
 */
package app.login;

import app.render.FlingCancelledException;

public final class FlingAnimation implements FlingStep {
    public final FlingState flingState;
    public final SettingsStore store;

    public FlingAnimation(FlingState flingState, SettingsStore store) {
        this.flingState = flingState;
        this.store = store;
    }

    @Override
    public final float flingFrame(float lastStartOffset) {
        FlingState flinger = this.flingState;
        boolean active = (Boolean) flinger.active.get();
        // A zero offset passes even when inactive, so 0.0 still reaches scrollBy instead of
        // throwing.
        if (Math.abs(lastStartOffset) != 0.0F && !active) {
            throw new FlingCancelledException("The fling animation was cancelled", 2);
        }
        long clamped = flinger.clamp(flinger.toScaled(lastStartOffset));
        return flinger.toFloat(flinger.fromScaled(this.store.scrollBy(clamped, 2)));
    }
}
