// Stand-in for androidx.compose.foundation.gestures.ContentInViewNode / scroll logic (minified Compose name).
package p;

public final class g_2 {
    public app.login.b1_2 s;
    public boolean t;
    public k1.r_2 v;
    public boolean w;
    public boolean x;
    public long y;

    public w0.c_2 r0() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public boolean s0(w0.c_2 bounds, long size) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void t0() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
