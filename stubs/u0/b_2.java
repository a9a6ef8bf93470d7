// Stand-in for androidx.compose.ui.draw.CacheDrawModifierNodeImpl (minified Compose name).
package u0;

public final class b_2 {
    public b_2(c_2 scope, b4.c_2 onBuildDrawCache) {
    }
}
