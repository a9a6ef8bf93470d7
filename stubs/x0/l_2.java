// Stand-in for androidx.compose.ui.graphics.Canvas (minified Compose name).
package x0;

public class l_2 {
    public void a(float sx, float sy) {
        ((b_2) this).a.scale(sx, sy);
    }

    /**
     * Ignores srcSize and paint; Compose draws only that source part, with that paint.
     */
    public void c(e_2 image, long srcSize, long dstSize, Object paint) {
        ((b_2) this).a.drawBitmap(image.a, null, new android.graphics.RectF(0, 0, (int) (dstSize >> 32), (int) dstSize), null);
    }

    public void d(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            ((b_2) this).a.clipOutRect(left, top, right, bottom);
        } else {
            ((b_2) this).a.clipRect(left, top, right, bottom);
        }
    }

    public void e(float dx, float dy) {
        ((b_2) this).a.translate(dx, dy);
    }

    /**
     * Ignores paint; Compose draws with it.
     */
    public void f(float left, float top, float right, float bottom, Object paint) {
        ((b_2) this).a.drawRect(left, top, right, bottom, new android.graphics.Paint());
    }

    public void g() {
        ((b_2) this).a.restore();
    }

    public void h() {
        ((b_2) this).a.save();
    }
}
