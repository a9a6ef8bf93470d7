// Stand-in for the Compose foundation drawGenericBorder draw lambda (minified name).
package o;

import kotlin.jvm.functions.Function1;

public final class p_2 implements Function1 {
    public p_2(w0.c_2 bounds, c4.s_2 image, long size, x0.j_2 colorFilter) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
