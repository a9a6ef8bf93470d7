// Stand-in for androidx.compose.ui.platform.AndroidComposeView (minified Compose name).
package n1;

import android.view.MotionEvent;

import androidx.profileinstaller.adapter.i_2;

/**
 * Every method here is empty or returns null.
 */
public class v_2 implements m1.l1_2 {
    public boolean B0;
    public MotionEvent t0;
    public r0.b_2 H;

    public void D(MotionEvent event) {
    }

    public void r(boolean sendPointerUpdate) {
    }

    public void t() {
    }

    public j.d0_2 getLayoutNodes_2() {
        return null;
    }

    public i_2 getRectManager() {
        return null;
    }

    public i_2 getSemanticsOwner() {
        return null;
    }
}
