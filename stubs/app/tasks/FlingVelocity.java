// Stand-in for the suspend ScrollScope block that app.login.FlingBehavior.performFling takes (hand-named).
package app.tasks;

public final class FlingVelocity {
}
