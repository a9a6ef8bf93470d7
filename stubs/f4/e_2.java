// Stand-in for kotlin.random.Random (minified name): d is Random.Default.
package f4;

public final class e_2 {
    public static final a_2 d = new a_2();
}
