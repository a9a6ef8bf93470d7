// Stand-in for kotlin.jvm.functions.Function1 (minified name): invoke(p) is g(p).
package b4;

public interface c_2 extends kotlin.jvm.functions.Function1, o3.c_2 {
    Object g(Object p);

    default Object invoke(Object p) {
        return g(p);
    }
}
