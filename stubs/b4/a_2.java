// Stand-in for kotlin.jvm.functions.Function0 (minified name): invoke() is a().
package b4;

public interface a_2 extends functions.Action {
    Object a();

    default Object invoke() {
        return a();
    }
}
