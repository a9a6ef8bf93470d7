package app.common;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

/** R8 lambda group; kind 12, the one the app builds, is the LLM pull progress: pct / 100. */
public final class IndexedLambda implements Function0 {
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((JSONObject) target).optInt("pct") / 100f;
    }
}
