// Stand-in for kotlin.jvm.internal.Ref.LongRef (hand name): position is element.
package internal;

public final class OffsetTracker {
    public long position;
}
