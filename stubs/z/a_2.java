// Stand-in for a Compose CompositionLocal holder (minified name).
package z;

public final class a_2 {
    public static e0.c0_2 a;
}
