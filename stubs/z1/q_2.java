// Stand-in for an unidentified Compose text value (minified name): text, selection and extra.
package z1;

public final class q_2 {
    public final k_2 b;
    public final int c;
    public final int d;
    public final Object e;

    public q_2(Object first, k_2 text, int start, int end, Object extra) {
        this.b = text;
        this.c = start;
        this.d = end;
        this.e = extra;
    }
}
