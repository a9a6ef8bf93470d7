// Stand-in for androidx.compose.ui.Alignment.Vertical (hand name): a bias, -1 top, 0 centre, 1 bottom.
package ui;

public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
