/*
 * Contract for fling handling: implementers convert distance to velocity, report animation state
 * and run a fling through a continuation, while reversal and flinging are enabled by default.
 */
package app.login;

import app.render.RenderContext;
import app.tasks.FlingVelocity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface FlingBehavior {
    default boolean canReverse() {
        return true;
    }

    float distanceToVelocity(float f);

    default boolean isFlingEnabled() {
        return true;
    }

    boolean isAnimating();

    Object performFling(RenderContext layoutNode, FlingVelocity flingVelocity, ContinuationImpl continuation);
}
