// Stand-in for an emoji2 trace constant holder (minified name).
package r2;

public final class a_2 {
    public static int a;
}
