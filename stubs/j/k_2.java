// Stand-in for androidx.collection.MutableIntSet internals (minified name): metadata and elements arrays.
package j;

public final class k_2 {
    public long[] a;
    public int[] b;
}
