// Stand-in for an unidentified Compose text processor (minified name).
package z1;

public final class e_2 {
    public q_2 a(q_2 value) {
        return value;
    }
}
