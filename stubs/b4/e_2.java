// Stand-in for kotlin.jvm.functions.Function2 (minified name): invoke(p1, p2) is d(p1, p2).
package b4;

public interface e_2 extends kotlin.jvm.functions.Function2, o3.c_2 {
    Object d(Object p1, Object p2);

    default Object invoke(Object p1, Object p2) {
        return d(p1, p2);
    }
}
