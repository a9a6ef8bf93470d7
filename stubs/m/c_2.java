// Stand-in for a Compose animation-core value holder (minified name).
package m;

public final class c_2 {
    public m_2 c;

    public static Object a(c_2 holder, Object value) {
        return value;
    }
}
