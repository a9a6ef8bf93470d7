// Stand-in for a Compose text font-resolution State (minified name) holding its value in d.
package z1;

public final class r_2 implements e0.v2_2 {
    public Object d;

    @Override
    public Object getValue() {
        return d;
    }
}
