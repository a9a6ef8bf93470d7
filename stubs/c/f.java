// Stand-in for an activity-compose CompositionLocal holder (minified name).
package c;

public final class f {
    public static e0.c0_2 a;
}
