// Stand-in for kotlin.Pair (hand name, fields first/second): an o3.f with the same values.
package core;

public class Pair extends o3.f {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
