// Stand-in for androidx.compose.animation.core.TwoWayConverter (minified Compose name).
package m;

import kotlin.jvm.functions.Function1;

public final class p0_2 {
    public Function1 b;
}
