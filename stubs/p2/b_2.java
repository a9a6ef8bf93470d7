// Stand-in for an emoji2 constant holder (minified name).
package p2;

public final class b_2 {
    public static int a;
}
