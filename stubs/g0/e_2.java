// Stand-in for androidx.compose.runtime.collection.MutableVector (minified Compose name).
package g0;

public final class e_2 {
    public Object[] d;
    public int f;

    public void a(int index, Object element) {
        if (f == d.length) {
            d = java.util.Arrays.copyOf(d, Math.max(16, f * 2));
        }
        System.arraycopy(d, index, d, index + 1, f - index);
        d[index] = element;
        f++;
    }

    public void g() {
        java.util.Arrays.fill(d, 0, f, null);
        f = 0;
    }

    public Object j(int index) {
        Object old = d[index];
        System.arraycopy(d, index + 1, d, index, f - index - 1);
        d[--f] = null;
        return old;
    }
}
