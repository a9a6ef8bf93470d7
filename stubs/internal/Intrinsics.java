// Stand-in for kotlin.jvm.internal.Intrinsics (hand name): the statics of lang.Intrinsics.
package internal;

public final class Intrinsics extends lang.Intrinsics {
}
