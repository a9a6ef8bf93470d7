// Stand-in for the composed-modifier lambda of androidx.compose.foundation.IndicationKt.indication (minified Compose name).
package app.render;

import kotlin.jvm.functions.Function3;

public final class i0_2 implements Function3 {
    public final g0_2 d;
    public final q.i_2 e;

    public i0_2(g0_2 d, q.i_2 e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return null;
    }
}
