// Stand-in for the Compose foundation drawRectBorder draw lambda (minified name).
package o;

public final class n_2 implements b4.c_2 {
    public n_2(x0.d0_2 brush, long topLeft, long size, z0.c_2 style) {
    }

    @Override
    public Object g(Object scope) {
        return null;
    }
}
