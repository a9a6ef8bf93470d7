// Stand-in for an R8-merged Compose Function1 lambda group (minified name): the plain draw-content lambda.
package app.support;

public final class e0_2 implements b4.c_2 {
    public e0_2(int kind) {
    }

    @Override
    public Object g(Object scope) {
        return null;
    }
}
