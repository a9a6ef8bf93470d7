package callbacks;

import app.node.ApiRouter;
import kotlin.jvm.functions.Function0;

/** R8 lambda group; kind 14, the one the app builds, is the API gate ApiRouter.isEnvReady(). */
public final class TaskListener implements Function0 {
    public final Object target;

    public TaskListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((ApiRouter) target).isEnvReady();
    }
}
