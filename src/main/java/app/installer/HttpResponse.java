/*
 * Holds an HTTP status code and an optional body stream, and closes that stream when the response
 * is closed.
 */
package app.installer;

import java.io.Closeable;
import java.io.InputStream;
import java.util.LinkedHashMap;
import kotlin.ResultKt;

public final class HttpResponse implements Closeable {
    public final InputStream body;
    public final int code;

    public HttpResponse(int code, LinkedHashMap headers, InputStream body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public final void close() {
        // A null body makes close a no-op, and any throwable from closing the body is caught here,
        // so close never throws to its caller.
        try {
            InputStream inputStream = this.body;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
