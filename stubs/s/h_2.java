// Stand-in for androidx.compose.foundation.layout.Arrangement (minified Compose name): c is Top, g spacedBy.
package s;

import arrangement.Arrangement;

public final class h_2 {
    public static final Arrangement c = Arrangement.Top;

    public static Arrangement g(float spacing) {
        return Arrangement.spacedBy(spacing);
    }
}
