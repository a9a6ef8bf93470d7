// Stand-in for androidx.compose.ui.graphics.Shape (minified Compose name).
package x0;

public interface b0_2 {
    y_2 a(long size, h2.l_2 layoutDirection, h2.c_2 density);
}
