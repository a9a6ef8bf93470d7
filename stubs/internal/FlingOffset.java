// Stand-in for kotlin.jvm.internal.Ref.FloatRef (hand name): offset is element.
package internal;

public final class FlingOffset {
    public float offset;
}
