// Stand-in for androidx.core TypefaceCompat (minified name): its platform implementation.
package p2;

public final class c_2 {
    public static e4.a_2 a_3;
}
