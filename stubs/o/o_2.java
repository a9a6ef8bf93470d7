// Stand-in for the Compose foundation drawRoundRectBorder draw lambda (minified name).
package o;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public o_2(boolean fill, x0.d0_2 brush, long cornerRadius, float halfStroke, float stroke, long topLeft, long size, z0.g_2 style) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
