// Stand-in for androidx.compose.material3.ColorScheme (minified Compose name): s is onSurfaceVariant, w error (packed Color longs).
package b0;

public class k0_2 {
    public long s;
    public long w;
}
