// Stand-in for androidx.compose.material3.ButtonKt (hand name, misleading): Surface is b0.j1_2.d, SurfaceOutlined b0.j1_2.e.
package material;

import kotlin.jvm.functions.Function0;

public final class SurfaceKt {
    public static void Surface(Function0 onClick, ui.Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, m0.e_2 content, runtime.Composer composer, int changed, int defaults) {
        b0.j1_2.d((Function0) onClick, (q0.m_2) modifier, enabled, shape, colors, elevation, border, content,
                (e0.q_2) composer, changed, defaults);
    }

    public static void SurfaceOutlined(Function0 onClick, ui.Modifier modifier, boolean enabled, Object shape, Object colors,
            Object border, m0.e_2 content, runtime.Composer composer, int changed) {
        b0.j1_2.e((Function0) onClick, (q0.m_2) modifier, enabled, shape, colors, border, content, (e0.q_2) composer, changed);
    }
}
