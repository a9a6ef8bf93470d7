// Stand-in for an R8-merged Compose Function1 lambda group (minified name): 1 ends the Recomposer's shutdown, 2 and 3 draw a border path or outline.
package e0;

import kotlin.jvm.functions.Function1;

public final class x1_2 implements Function1 {
    public final int kind;
    public final Object a;
    public final Object b;

    public x1_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object p) {
        return null;
    }
}
