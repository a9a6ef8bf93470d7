// Stand-in for an unidentified Compose text processor (minified name).
package z1;

public final class e_2 {
    public q_2 a(q_2 value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
