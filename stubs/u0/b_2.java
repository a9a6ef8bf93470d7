// Stand-in for androidx.compose.ui.draw.CacheDrawModifierNodeImpl (minified Compose name).
package u0;

import kotlin.jvm.functions.Function1;

public final class b_2 {
    public b_2(c_2 scope, Function1 onBuildDrawCache) {
    }
}
