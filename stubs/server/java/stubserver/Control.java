package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A client of the stand-in's /control/ path for tests and runs, doing what the other side of the
 * platform (a worker's app, an admin) would. Uses java.net only, so it works from any class loader.
 */
public final class Control {

    private final String root;

    /** Any URL on the stand-in, e.g. its base http://127.0.0.1:18080/svc/; only host and port count. */
    public Control(String baseUrl) {
        try {
            URL u = new URL(baseUrl.trim());
            root = u.getProtocol() + "://" + u.getHost() + ":" + (u.getPort() < 0 ? u.getDefaultPort() : u.getPort()) + "/";
        } catch (IOException e) {
            throw new IllegalArgumentException(baseUrl, e);
        }
    }

    /**
     * Starts the stand-in on 127.0.0.1:port unless something listens there. It is loaded through
     * the system class loader, so every Robolectric sandbox in the JVM shares the one server.
     */
    public static void ensureStarted(int port) {
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return;
        } catch (IOException free) {
            // nothing listens: start it below
        }
        try {
            ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer")
                    .getMethod("start", int.class).invoke(null, port);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public void reset() {
        post("control/reset", Map.of());
    }

    /** Stores the row (an id is assigned when it has none) and answers it as stored. */
    public JsonObject put(String table, JsonObject row) {
        return call("POST", "control/put?table=" + enc(table), "application/json",
                row.toString()).getAsJsonObject();
    }

    public JsonObject get(String table, long id) {
        return call("GET", "control/get?table=" + enc(table) + "&id=" + id, null, null).getAsJsonObject();
    }

    public JsonArray list(String table) {
        return call("GET", "control/list?table=" + enc(table), null, null).getAsJsonArray();
    }

    /** From now on companyInfo answers 301 for this company. */
    public void disableCompany(long id) {
        post("control/company/disable", Map.of("id", String.valueOf(id)));
    }

    /** A form POST to a path on the server (e.g. "control/..."); answers the reply's data. */
    public JsonElement post(String path, Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        params.forEach((k, v) -> form.append(form.length() == 0 ? "" : "&").append(enc(k)).append('=').append(enc(v)));
        return call("POST", path, "application/x-www-form-urlencoded", form.toString());
    }

    private JsonElement call(String method, String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(root + path.replaceFirst("^/+", "")).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type + ";charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            JsonObject reply;
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (reply.get("code").getAsInt() != 0) {
                throw new IllegalStateException(path + ": " + reply.get("code") + " " + reply.get("msg"));
            }
            return reply.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
