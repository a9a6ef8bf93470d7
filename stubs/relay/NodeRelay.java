// Stand-in for the relay's far end, the server that commands nodes: it listens on this machine, the
// node connects to it and gives its identity first, and it carries paired devices' requests to the node
// and the replies back, one JSON message a line each way.
package relay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class NodeRelay implements AutoCloseable {
    private final ServerSocket server;
    private Socket node;
    private PrintWriter out;
    private BufferedReader in;
    /** The connected node's identity, its first message: {node, pub}. */
    public JSONObject identity;

    public NodeRelay() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
    }

    /** The address the node is pointed at (its widgetstore.relay setting). */
    public String address() {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    /** Waits for the node to connect and reads who it is. */
    public void accept() throws IOException, JSONException {
        node = server.accept();
        node.setSoTimeout(10000);
        out = new PrintWriter(new OutputStreamWriter(node.getOutputStream(), StandardCharsets.UTF_8), true);
        in = new BufferedReader(new InputStreamReader(node.getInputStream(), StandardCharsets.UTF_8));
        identity = receive();
    }

    public void send(JSONObject message) {
        out.println(message);
    }

    /** The node's next message. */
    public JSONObject receive() throws IOException, JSONException {
        return new JSONObject(in.readLine());
    }

    @Override
    public void close() throws IOException {
        if (node != null) node.close();
        server.close();
    }
}
