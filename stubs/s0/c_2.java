// Stand-in for androidx.compose.ui.contentcapture.AndroidContentCaptureManager (minified Compose name).
package s0;

import java.util.ArrayList;

import kotlinx.coroutines.channels.Channel;

/**
 * Every method here does nothing or returns null or false, so nothing is captured.
 */
public final class c_2 {
    public n1.v_2 d;
    public ArrayList g;
    public Channel k;
    public long n;
    public j.k_2 o;
    public Object p;
    public boolean q;

    public void f(j.x_2 nodes) {
    }

    public j.x_2 g() {
        return null;
    }

    public boolean h() {
        return false;
    }

    public void j(Object node, Object info) {
    }

    public void n() {
    }
}
