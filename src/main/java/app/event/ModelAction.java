package app.event;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

import app.catalog.LlmManager;
import app.tasks.DefaultLocalProvider;
import http.ApiRequest;

/** Click of a model's Pull (op 0), Load (1) or Delete (2) button in the LLM panel. */
public final class ModelAction implements Function0 {
    /** Actions posted and not yet ended; the LLM panel reads the status while one runs. */
    static final java.util.concurrent.atomic.AtomicInteger running = new java.util.concurrent.atomic.AtomicInteger();
    private final Context context;
    private final String modelId;
    private final Function0 refresh;
    private final e0.c1_2 message;
    private final int op;

    public ModelAction(Context context, String modelId, Function0 refresh, e0.c1_2 message, int op) {
        this.context = context;
        this.modelId = modelId;
        this.refresh = refresh;
        this.message = message;
        this.op = op;
    }

    @Override
    public Object invoke() {
        post(context, op == 0 ? "pull" : op == 1 ? "load" : "delete", "{\"id\":" + JSONObject.quote(modelId) + "}", refresh, message);
        return Unit.INSTANCE;
    }

    /**
     * POSTs /v1/llm/<op> as the app's own (always allowed) request on a new thread: refresh runs as it starts, so the
     * panel reads the status while it runs; the error, or "" on success, goes to message, then refresh runs again.
     */
    static void post(Context context, String op, String body, Function0 refresh, e0.c1_2 message) {
        ApiRequest request = new ApiRequest("POST", "/v1/llm/" + op, MapsKt.emptyMap(), MapsKt.emptyMap(), body.getBytes(StandardCharsets.UTF_8));
        running.incrementAndGet();
        refresh.invoke();
        new Thread(() -> {
            try {
                LlmManager.INSTANCE.handleRequest(context, request, new DefaultLocalProvider(19));
                message.setValue("");
            } catch (Throwable e) {
                message.setValue(String.valueOf(e.getMessage()));
            }
            running.decrementAndGet();
            refresh.invoke();
        }).start();
    }
}
