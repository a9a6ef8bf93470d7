// Stand-in for an R8-merged Compose Function1 lambda group (minified name): the plain draw-content lambda.
package app.support;

import kotlin.jvm.functions.Function1;

public final class e0_2 implements Function1 {
    public e0_2(int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
