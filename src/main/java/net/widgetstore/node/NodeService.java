package net.widgetstore.node;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.h0_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.JobException;
import app.event.ConnectionState;
import app.event.EnvManager;
import app.event.NodeRpc;
import app.event.PeriodicTask;
import app.event.ServiceTask;
import app.event.SessionState;
import app.event.SettingsStore;
import app.event.StatusScreensKt;
import app.node.ApiRouter;
import app.node2.NodeSeedManager;
import app.proxy.ErrorLogger;
import app.tasks.DispatchRunnable;
import callbacks.TaskListener;
import http.ApiRequest;

/**
 * The node's foreground service. Companion and serviceHelper are two names of its companion. It
 * keeps the node's side of the relay (address "host:port" in the system property
 * widgetstore.relay): one JSON message a line each way. The node's first message gives its identity,
 * {node: NodeSeedManager.deriveNodeId(), pub: deriveNodeIdEncoded()}. A request {id, dev, name, key, method,
 * path, query, body} is answered {id, status, body} or {id, status, error}. {id, dev, name, key}
 * without a method opens the device's SSH session, answered the same way; then {id, data} carries
 * base64 bytes each way and {id, close: true} ends it (the node sends it when the session ends, with the code of a
 * start that was refused as its error: no_proot, no_linux, no_keys or unsafe).
 */
public final class NodeService extends Service {
    public static final h0_2 Companion = new h0_2(0);
    public static final h0_2 serviceHelper = Companion;
    public static final int NOTIF_ID = 4731;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private Thread link;
    private volatile Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        timer.scheduleWithFixedDelay(new ServiceTask(new PeriodicTask(), this), 30, 30, TimeUnit.MINUTES);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new ServiceTask(this).run();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        timer.shutdownNow();
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public Notification notification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("node", StatusScreensKt.getNodeText(this, "node.channel"), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(this, "node").setSmallIcon(R.drawable.ic_stat_mark)
                .setContentTitle(StatusScreensKt.getNodeText(this, "node.on")).setOngoing(true).build();
    }

    /** Opens the relay on its own thread unless it is open already; retries 10 s after it drops. */
    public synchronized void connect() {
        String address = System.getProperty("widgetstore.relay");
        if (address == null || link != null && link.isAlive()) return;
        link = new Thread(() -> {
            try (Socket s = new Socket()) {
                socket = s;
                int colon = address.lastIndexOf(':');
                s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))));
                PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
                NodeSeedManager seed = new NodeSeedManager(this);
                out.println(new JSONObject().put("node", seed.deriveNodeId()).put("pub", seed.deriveNodeIdEncoded()));
                NodeRpc.store = new n3.g_2(out::println);
                SettingsStore.link.setValue(SettingsStore.status = "online");
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    JSONObject message = new JSONObject(line);
                    if (message.has("data")) {
                        SessionState session = SessionState.live.get(message.optString("id"));
                        if (session != null) session.input.offer(Base64.getDecoder().decode(message.getString("data")));
                    } else if (message.has("close")) {
                        SessionState.stop(message.optString("id"));
                    } else if (message.has("method")) {
                        new Thread(() -> serve(message)).start();
                    } else {
                        serve(message);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            NodeRpc.store = null;
            SettingsStore.link.setValue(SettingsStore.status = "offline");
            NodeRpc.kickDevice(null);
            if (!timer.isShutdown()) timer.schedule(new ServiceTask(this), 10, TimeUnit.SECONDS);
        });
        link.start();
    }

    /** Answers a request through ApiRouter, or opens an SSH session whose output it carries back. */
    private void serve(JSONObject message) {
        Object id = message.opt("id");
        int status = 200;
        String error = null;
        JSONObject answer = null;
        try {
            ConnectionState connection = new ConnectionState(message.optString("dev"), message.optString("name"), message.optString("key"));
            ApiRouter router = new ApiRouter(this, connection, null);
            if (message.has("method")) {
                Map<String, String> query = new HashMap<>();
                JSONObject q = message.optJSONObject("query");
                for (Iterator<String> keys = q == null ? null : q.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    query.put(key, q.getString(key));
                }
                Object body = message.opt("body");
                answer = router.handleRequest(new ApiRequest(message.optString("method"), message.optString("path"), query, MapsKt.emptyMap(),
                        body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8)));
                if (answer == null) {
                    status = 404;
                    error = "not_found";
                }
            } else {
                EnvManager.requireAllowed(new TaskListener(14, router));
                SessionState session = SessionState.startSsh(this, String.valueOf(id), connection.deviceId);
                new Thread(() -> {
                    for (byte[] chunk; (chunk = session.stderrLog.poll(1000)) != null; ) {
                        if (chunk.length > 0) post(id, "data", Base64.getEncoder().encodeToString(chunk), null);
                    }
                    post(id, "close", true, session.error);
                }).start();
            }
        } catch (JobException e) {
            status = e.status;
            error = e.code;
        } catch (Exception e) {
            status = 500;
            error = String.valueOf(e.getMessage());
        }
        try {
            new DispatchRunnable(10, new JSONObject().put("id", id).put("status", status).putOpt("body", answer).putOpt("error", error)).run();
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }

    private static void post(Object id, String key, Object value, String error) {
        try {
            new DispatchRunnable(10, new JSONObject().put("id", id).put(key, value).putOpt("error", error)).run();
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
    }
}
