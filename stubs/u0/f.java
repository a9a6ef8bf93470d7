// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams / EmptyBuildDrawCacheParams (minified Compose name).
package u0;

public final class f {
    public static f d;

    public long c() {
        return 0;
    }

    public h2.l_2 getLayoutDirection() {
        return null;
    }
}
