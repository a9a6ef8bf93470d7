// Stand-in for androidx.compose.ui.platform.AndroidComposeView (minified Compose name).
package n1;

import android.view.MotionEvent;

import androidx.profileinstaller.adapter.i_2;

public class v_2 implements m1.l1_2 {
    public boolean B0;
    public MotionEvent t0;
    public r0.b_2 H;

    public void D(MotionEvent event) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void r(boolean sendPointerUpdate) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void t() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public j.d0_2 getLayoutNodes_2() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public i_2 getRectManager() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public i_2 getSemanticsOwner() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
