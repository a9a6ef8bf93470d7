// Stand-in for kotlin.Pair (minified name, fields d = first, e = second); core.Pair, o3.Pair and common.Pair extend it.
package o3;

public class f {
    public final Object d;
    public final Object e;

    public f(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
