// Stand-in for a Compose foundation drag event carrying a packed velocity (minified name).
package p;

public final class n_2 {
    public n_2(long velocity) {
    }
}
