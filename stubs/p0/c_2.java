// Stand-in for a Compose CompositionLocal holder (minified name).
package p0;

public final class c_2 {
    public static e0.w2 a;
}
