// Stand-in for kotlin.jvm.functions.Function1 (hand name): implemented through invoke(p); g(p) hands on to it.
package b4;

public interface Function1 extends c_2 {
    Object invoke(Object p);

    default Object g(Object p) {
        return invoke(p);
    }
}
