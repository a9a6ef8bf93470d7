// Stand-in for a Compose default-value holder (minified name).
package z;

public final class c_2 {
    public static Object b;
}
