// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams / EmptyBuildDrawCacheParams (minified Compose name).
package u0;

public final class f {
    public static f d;

    public long c() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public h2.l_2 getLayoutDirection() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
