// Stand-in for the local model server the app starts (llama.cpp's llama-server, run as
// "llama-server -m <model file> --host <host> --port <port> -c <ctx>" through stubs/bin/llama-server):
// an HTTP server answering /health, /v1/models, /v1/completions and /v1/chat/completions from the
// model file it is started with. Its model is the file's text: a completion is the words that
// follow the first place of the prompt's (or last message's) last word in that text, or the text's
// first words when the word is not in it, up to max_tokens (16 by default). JDK classes only, so the
// script runs it with Java's single-file source launcher.
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LlmServer {
    public static void main(String[] args) throws Exception {
        List<String> a = Arrays.asList(args);
        File file = new File(a.get(a.indexOf("-m") + 1));
        String name = q(file.getName());
        List<String> words = Arrays.asList(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim().split("\\s+"));
        HttpServer server = HttpServer.create(new InetSocketAddress(a.get(a.indexOf("--host") + 1), Integer.parseInt(a.get(a.indexOf("--port") + 1))), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath(), reply;
            int code = 200;
            if (path.equals("/health")) {
                reply = "{\"status\":\"ok\"}";
            } else if (path.equals("/v1/models")) {
                reply = "{\"object\":\"list\",\"data\":[{\"id\":" + name + ",\"object\":\"model\"}]}";
            } else if (path.equals("/v1/completions") || path.equals("/v1/chat/completions")) {
                boolean chat = path.contains("chat");
                Matcher m = Pattern.compile("\"" + (chat ? "content" : "prompt") + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
                String prompt = "";
                while (m.find()) prompt = m.group(1);
                Matcher max = Pattern.compile("\"max_tokens\"\\s*:\\s*(\\d+)").matcher(body);
                int n = max.find() ? Integer.parseInt(max.group(1)) : 16;
                String[] p = prompt.trim().split("\\s+");
                int from = words.indexOf(p[p.length - 1]) + 1;
                List<String> out = words.subList(from, Math.min(words.size(), from + n));
                String text = q(String.join(" ", out));
                reply = "{\"object\":\"" + (chat ? "chat.completion" : "text_completion") + "\",\"model\":" + name + ",\"choices\":[{\"index\":0,"
                        + (chat ? "\"message\":{\"role\":\"assistant\",\"content\":" + text + "}" : "\"text\":" + text)
                        + ",\"finish_reason\":\"" + (out.size() < n ? "stop" : "length") + "\"}],\"usage\":{\"prompt_tokens\":" + p.length
                        + ",\"completion_tokens\":" + out.size() + ",\"total_tokens\":" + (p.length + out.size()) + "}}";
            } else {
                code = 404;
                reply = "{\"error\":{\"code\":404,\"message\":\"File Not Found\"}}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(bytes);
            }
        });
        server.start();
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
