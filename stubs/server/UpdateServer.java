// Stand-in for the WidgetStore web site the self-update reads (/download/android/version.json,
// app/latest.json and the APK a release names): an HTTPS server on 127.0.0.1 (port 0) serving the
// files of a folder the run fills, with "Range: bytes=N-" and 404 for a missing file. Its certificate
// is a self-signed one for 127.0.0.1 that the JDK's keytool makes at start; trust() trusts only it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class UpdateServer {
    public final File root;
    public final HttpsServer server;
    /** Milliseconds between 64 KB pieces of a body, as a slow network gives them. */
    public volatile long pause;
    private final KeyStore keys = KeyStore.getInstance("PKCS12");

    public UpdateServer(File root) throws Exception {
        this.root = root;
        File p12 = new File(root.getParentFile(), root.getName() + ".p12");
        p12.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", p12.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "site", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0) throw new IOException("keytool");
        try (InputStream in = new FileInputStream(p12)) {
            keys.load(in, "secret".toCharArray());
        }
        p12.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.start();
    }

    public String base() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A socket factory that trusts this server's certificate. */
    public SSLSocketFactory trust() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null);
        ks.setCertificateEntry("site", keys.getCertificate("site"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl.getSocketFactory();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        File f = new File(root, ex.getRequestURI().getPath());
        if (!f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        long from = range == null ? 0 : Long.parseLong(range.substring(6, range.indexOf('-')));
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (f.length() - 1) + "/" + f.length());
        ex.sendResponseHeaders(from > 0 ? 206 : 200, f.length() - from == 0 ? -1 : f.length() - from);
        try (InputStream in = new FileInputStream(f); OutputStream out = ex.getResponseBody()) {
            in.skip(from);
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
                if (pause > 0) Thread.sleep(pause);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
