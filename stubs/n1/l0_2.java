// Stand-in for a Compose ui platform ComponentCallbacks (minified name).
package n1;

import android.content.ComponentCallbacks;

public interface l0_2 extends ComponentCallbacks {
}
