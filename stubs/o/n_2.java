// Stand-in for the Compose foundation drawRectBorder draw lambda (minified name).
package o;

import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1 {
    public n_2(x0.d0_2 brush, long topLeft, long size, z0.c_2 style) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
