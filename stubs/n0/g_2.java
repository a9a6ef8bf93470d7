// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt (minified Compose name): remembers the value (no saving).
package n0;

import kotlin.jvm.functions.Function0;

public final class g_2 {
    public static Object b(Object[] inputs, Object saver, Function0 init, e0.q_2 composer, int changed, int defaults) {
        Object value = composer.K();
        if (value == e0.k_2.a) {
            value = init.invoke();
            composer.e0(value);
        }
        return value;
    }
}
