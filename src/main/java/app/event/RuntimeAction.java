package app.event;

import android.content.Context;

/** Click of the LLM panel's Stop (unload the running model) or Cancel (stop the pull) button. */
public final class RuntimeAction implements b4.a_2 {
    /** Stop. */
    public RuntimeAction(b4.a_2 refresh, Context context, e0.c1_2 message) {
    }

    /** Cancel. */
    public RuntimeAction(Context context, b4.a_2 refresh, e0.c1_2 message, int kind) {
    }

    @Override
    public Object a() {
        throw new UnsupportedOperationException("LLM models: the panel, the /v1/llm routes and the local model server proxy");
    }
}
