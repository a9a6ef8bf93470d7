package app.event;

import android.content.Context;

/** Click of a model's Pull (op 0), Load (1) or Delete (2) button in the LLM panel. */
public final class ModelAction implements b4.a_2 {
    public ModelAction(Context context, String modelId, b4.a_2 refresh, e0.c1_2 message, int op) {
    }

    @Override
    public Object a() {
        throw new UnsupportedOperationException("LLM models: the panel, the /v1/llm routes and the local model server proxy");
    }
}
