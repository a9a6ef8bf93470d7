// Stand-in for kotlin.jvm.functions.Function3 (minified name): invoke(p1, p2, p3) is c(p1, p2, p3).
package b4;

public interface f extends kotlin.jvm.functions.Function3, o3.c_2 {
    Object c(Object p1, Object p2, Object p3);

    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, p3);
    }
}
