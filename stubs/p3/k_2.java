// Stand-in for kotlin.collections.ArraysKt (minified name): copyOfRange, plus, fill(null).
package p3;

import kotlin.collections.ArraysKt;

public final class k_2 {
    public static byte[] l0(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static byte[] r0(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }

    public static void n0(Object[] array, int from, int to) {
        ArraysKt.fill(array, null, from, to);
    }
}
