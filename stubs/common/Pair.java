// Stand-in for kotlin.Pair (hand name): a core.Pair, so it is passed where core.Pair and o3.f are taken.
package common;

public final class Pair extends core.Pair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
