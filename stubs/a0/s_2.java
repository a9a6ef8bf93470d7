// Stand-in for an R8-merged Compose Function0 lambda group (minified name): the same defaults as app.tasks.DefaultLocalProvider.
package a0;

public final class s_2 implements b4.a_2 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return new app.tasks.DefaultLocalProvider(kind).a();
    }
}
