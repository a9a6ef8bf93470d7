// Stand-in for kotlin.jvm.functions.Function2 (hand name): implemented through invoke; d hands on to it.
package b4;

public interface Function2 extends e_2 {
    Object invoke(Object p1, Object p2);

    default Object d(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
