// Stand-in for a Compose CompositionLocal holder (minified name).
package n0;

public final class e_2 {
    public static e0.w2 a;
}
