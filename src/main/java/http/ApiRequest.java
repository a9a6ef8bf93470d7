package http;

import java.util.Map;

/** One API request: method, path, query and header maps, and the raw body. */
public final class ApiRequest {
    public final String method;
    public final String path;
    public final Map query;
    public final Map headers;
    public final byte[] body;

    public ApiRequest(String method, String path, Map query, Map headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }
}
