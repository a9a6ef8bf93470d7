// Stand-in for an R8-merged Compose Function0 lambda group (minified name): the same defaults as app.tasks.DefaultLocalProvider.
package a0;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new app.tasks.DefaultLocalProvider(kind).invoke();
    }
}
