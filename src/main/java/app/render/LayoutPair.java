/*
 * Immutable holder pairing a Placeable with a coroutine Job, each stored exactly as given.
 */
package app.render;

import kotlinx.coroutines.Job;

public final class LayoutPair {
    public final Placeable first;
    public final Job second;

    public LayoutPair(Placeable first, Job second) {
        this.first = first;
        this.second = second;
    }
}
