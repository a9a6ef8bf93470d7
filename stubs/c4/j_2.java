// Stand-in for kotlin.jvm.internal.Intrinsics (minified name): areEqual, checkNotNull, checkNotNullExpressionValue, checkNotNullParameter, compare.
package c4;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static boolean a(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static int f(int x, int y) {
        return Intrinsics.compare(x, y);
    }
}
