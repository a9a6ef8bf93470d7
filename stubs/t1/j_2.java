// Stand-in for androidx.compose.ui.semantics.SemanticsModifierNodeKt (minified Compose name): the node id counter.
package t1;

import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 {
    public static final AtomicInteger a = new AtomicInteger();
}
