// Stand-in for androidx.compose.runtime.collection.MutableVector (minified Compose name).
package g0;

public final class e_2 {
    public Object[] d;
    public int f;

    public void a(int index, Object element) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void g() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public Object j(int index) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
