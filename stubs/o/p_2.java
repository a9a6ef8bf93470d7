// Stand-in for the Compose foundation drawGenericBorder draw lambda (minified name).
package o;

public final class p_2 implements b4.c_2 {
    public p_2(w0.c_2 bounds, c4.s_2 image, long size, x0.j_2 colorFilter) {
    }

    @Override
    public Object g(Object scope) {
        return null;
    }
}
