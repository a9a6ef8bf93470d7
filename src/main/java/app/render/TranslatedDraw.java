/*
 * Draw callback that shifts drawing by the stored translation, draws the path value held in path.e
 * with fill style, alpha 1 and the stored paint, and then shifts back.
 */
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TranslatedDraw implements Function1 {
    public final w0.c_2 translation;
    public final c4.s_2 path;
    public final long origin;
    public final x0.j_2 paint;

    public TranslatedDraw(w0.c_2 translation, c4.s_2 path, long origin, x0.j_2 paint) {
        this.translation = translation;
        this.path = path;
        this.origin = origin;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object o) {
        c4.s_2 path = this.path;
        long origin = this.origin;
        x0.j_2 paint = this.paint;
        m1.h0_2 scope = (m1.h0_2) o;
        scope.a();
        w0.c_2 translation = this.translation;
        float dx = translation.a;
        float dy = translation.b;
        z0.b_2 state = scope.d;
        ((n3.i_2) state.e.a_3).w(dx, dy);
        try {
            x0.e_2 pathValue = (x0.e_2) path.e;
            z0.f fill = z0.f.b;
            // origin is passed as both position arguments.
            state.d.c.c(pathValue, origin, origin, state.d(null, fill, 1.0F, paint, 3));
        } finally {
            // undo the translation
            ((n3.i_2) state.e.a_3).w(-dx, -dy);
        }
        return Unit.INSTANCE;
    }
}
