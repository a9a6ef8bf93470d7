// Stand-in for androidx.compose.ui.graphics.Brush, merged with SolidColor (minified Compose name): its colour.
package x0;

public class d0_2 {
    public long e;
}
