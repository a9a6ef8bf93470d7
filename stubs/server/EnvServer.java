// Stand-in for the environment server the installer reads (env-latest.json, env/<ver>/manifest.json,
// env/blobs/<sha256>): an HTTP server on 127.0.0.1 (port 0) serving the files of a folder the run fills,
// with "Range: bytes=N-", 401 for a blob asked without the ticket the run sets (X-WS-Ticket), 503
// {"error": refuse} while the run sets refuse (the server's download cap or switch-off), 404 for a missing file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class EnvServer {
    public final File root;
    public final HttpServer server;
    public volatile String ticket;
    public volatile String refuse;

    public EnvServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The base address; the installer appends its paths to it. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        File f = new File(root, path);
        String range = ex.getRequestHeaders().getFirst("Range");
        long from = range == null ? 0 : Long.parseLong(range.substring(6, range.indexOf('-')));
        int code = refuse != null ? 503
                : path.startsWith("/env/blobs/") && (ticket == null || !ticket.equals(ex.getRequestHeaders().getFirst("X-WS-Ticket"))) ? 401
                : !f.isFile() ? 404 : from > 0 ? 206 : 200;
        byte[] body;
        if (code >= 400) {
            body = code == 503 ? ("{\"error\":\"" + refuse + "\"}").getBytes(StandardCharsets.UTF_8) : new byte[0];
        } else {
            try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
                body = new byte[(int) (in.length() - from)];
                in.seek(from);
                in.readFully(body);
            }
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
