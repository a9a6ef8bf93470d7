// Stand-in for androidx.compose.foundation.gestures.ContentInViewNode / scroll logic (minified Compose name).
package p;

/**
 * Every method is empty or returns null or false.
 */
public final class g_2 {
    public app.login.b1_2 s;
    public boolean t;
    public k1.r_2 v;
    public boolean w;
    public boolean x;
    public long y;

    public w0.c_2 r0() {
        return null;
    }

    public boolean s0(w0.c_2 bounds, long size) {
        return false;
    }

    public void t0() {
    }
}
