// Stand-in for kotlin.jvm.internal.Intrinsics (hand name): the statics of lang.Intrinsics.
package c4;

public final class Intrinsics extends lang.Intrinsics {
}
