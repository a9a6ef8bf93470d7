// Stand-in for androidx.compose.ui.geometry.Offset, boxed (minified Compose name).
package w0;

public final class b_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }
}
