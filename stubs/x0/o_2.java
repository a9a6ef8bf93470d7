// Stand-in for the DoubleUnaryOperator adapter of a Compose colour-space transfer function (minified Compose name).
package x0;

public final class o_2 implements java.util.function.DoubleUnaryOperator {
    public final y0.p_2 a;
    public final int b;

    public o_2(y0.p_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public double applyAsDouble(double x) {
        return 0;
    }
}
