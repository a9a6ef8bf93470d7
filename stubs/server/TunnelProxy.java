// Stand-in for the network path from the device to a model host's port 443 (the LLM catalog's https
// urls carry no port): an HTTP CONNECT proxy on 127.0.0.1 (port 0), which a run sets as the JVM's
// https.proxyHost/https.proxyPort, tunnelling every CONNECT to one local port (a server.UpdateServer).
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class TunnelProxy {
    public final ServerSocket socket;

    public TunnelProxy(int target) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    new Thread(() -> tunnel(client, target)).start();
                }
            } catch (IOException closed) {
            }
        }).start();
    }

    private static void tunnel(Socket client, int target) {
        try (client; Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = client.getInputStream();
            for (int matched = 0; matched < 4; ) {
                int b = in.read();
                if (b < 0) return;
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> {
                try {
                    up.getInputStream().transferTo(client.getOutputStream());
                    client.shutdownOutput();
                } catch (IOException e) {
                }
            });
            back.start();
            in.transferTo(up.getOutputStream());
            up.shutdownOutput();
            back.join();
        } catch (Exception e) {
        }
    }

    public void stop() throws IOException {
        socket.close();
    }
}
