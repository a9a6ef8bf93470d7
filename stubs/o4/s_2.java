// Stand-in for kotlinx.coroutines.flow.StateFlowKt (minified name): MutableStateFlow(initial).
package o4;

public final class s_2 {
    public static b0_2 a(Object initial) {
        return new b0_2(initial);
    }
}
