// Stand-in for androidx.compose.foundation.gestures.ScrollableNode (minified Compose name).
package p;

import kotlinx.coroutines.channels.Channel;

public final class u0_2 {
    public g_2 I;
    public Channel x;
}
