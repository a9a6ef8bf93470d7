// Stand-in for kotlin.jvm.functions.Function3 (hand name): implemented through invoke; c hands on to it.
package b4;

public interface Function3 extends f {
    Object invoke(Object p1, Object p2, Object p3);

    default Object c(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
