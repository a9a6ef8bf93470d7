// Stand-in for a Compose animation-core value holder (minified name).
package m;

public final class c_2 {
    public m_2 c;

    public static Object a(c_2 holder, Object value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
