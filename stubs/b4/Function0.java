// Stand-in for kotlin.jvm.functions.Function0 (hand name): implemented through invoke(); a() hands on to it.
package b4;

public interface Function0 extends a_2 {
    Object invoke();

    default Object a() {
        return invoke();
    }
}
