package callbacks;

import app.node.ApiRouter;

/** R8 lambda group; kind 14, the one the app builds, is the API gate ApiRouter.isEnvReady(). */
public final class TaskListener implements b4.a_2 {
    public final Object target;

    public TaskListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object a() {
        return ((ApiRouter) target).isEnvReady();
    }
}
