// Stand-in for androidx.compose.ui.graphics.AndroidPath (minified Compose name).
package x0;

public final class h_2 {
    public android.graphics.Path a;
    public android.graphics.RectF b;

    public static void a(h_2 path, w0.d_2 roundRect) {
        float[] radii = new float[8];
        long[] corners = {roundRect.e, roundRect.f_2, roundRect.g, roundRect.h};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = Float.intBitsToFloat((int) (corners[i] >> 32));
            radii[2 * i + 1] = Float.intBitsToFloat((int) corners[i]);
        }
        path.b = new android.graphics.RectF(roundRect.a, roundRect.b, roundRect.c, roundRect.d);
        path.a.addRoundRect(path.b, radii, android.graphics.Path.Direction.CCW);
    }

    public w0.c_2 b() {
        android.graphics.RectF r = new android.graphics.RectF();
        a.computeBounds(r, true);
        w0.c_2 rect = new w0.c_2();
        rect.a = r.left;
        rect.b = r.top;
        rect.c = r.right;
        rect.d = r.bottom;
        return rect;
    }

    public boolean c(h_2 path1, h_2 path2, int operation) {
        return a.op(path1.a, path2.a, android.graphics.Path.Op.values()[operation]);
    }

    public void d() {
        a.reset();
    }
}
