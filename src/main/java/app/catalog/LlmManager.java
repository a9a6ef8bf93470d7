package app.catalog;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONObject;

import app.api.ChunkQueue;
import callbacks.TaskListener;
import http.ApiRequest;

/** LLM models: the /v1/llm routes, the local model server proxy and the panel's status (Kotlin object). */
public final class LlmManager {
    public static final LlmManager INSTANCE = new LlmManager();
    private static final String ISSUE = "LLM models: the panel, the /v1/llm routes and the local model server proxy";

    /** Null for any path that is neither a /v1/llm route nor one Patterns.pathPattern lets through. */
    public JSONObject handleRequest(Context ctx, ApiRequest request, TaskListener gate) {
        if (!request.path.startsWith("/v1/llm/") && !Patterns.pathPattern.a(request.path)) {
            return null;
        }
        throw new UnsupportedOperationException(ISSUE);
    }

    public JSONObject refresh(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public void refresh() {
        throw new UnsupportedOperationException(ISSUE);
    }

    public void sendRequest(Context ctx, ApiRequest request, b4.a_2 onDone) {
        throw new UnsupportedOperationException(ISSUE);
    }

    /** Copies the stream into the queue chunk by chunk until either ends. */
    public static void forwardOutput(InputStream in, ChunkQueue out) throws IOException {
        try (in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                if (n > 0 && !out.offer(Arrays.copyOf(buffer, n))) {
                    return;
                }
            }
        }
    }
}
