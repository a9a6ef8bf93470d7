// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape (hand name): rounded(dp) is a shape with that corner radius in dp.
package shapes;

public final class RoundedShapes implements x0.b0_2 {
    public final float radius;

    private RoundedShapes(float radius) {
        this.radius = radius;
    }

    public static RoundedShapes rounded(int radius) {
        return new RoundedShapes(radius);
    }

    @Override
    public x0.y_2 a(long size, h2.l_2 layoutDirection, h2.c_2 density) {
        return null;
    }
}
