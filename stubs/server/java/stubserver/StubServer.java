/*
 * Stand-in for the app's backend, which can't be had here. It listens on 127.0.0.1 only, keeps
 * its data in memory (Store) and answers the app's requests in the backend's envelope
 * {"code":0,"msg":"...","data":...}. The endpoints live in the area files (AccountApi, HomeApi,
 * PublishApi, OrderApi, WorkerApi, MineApi, FilesApi); /control/... lets tests and runs set up
 * what the other side of the platform would (see Control).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.undertow.Undertow;
import io.undertow.UndertowOptions;
import io.undertow.server.HttpServerExchange;
import io.undertow.server.handlers.BlockingHandler;
import io.undertow.server.handlers.form.FormData;
import io.undertow.server.handlers.form.FormDataParser;
import io.undertow.server.handlers.form.FormParserFactory;
import io.undertow.util.Headers;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** One endpoint: its return value becomes the reply's data; it throws ApiError to refuse. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A handler may return this to send bytes as they are instead of an envelope. */
    public static final class Raw {
        final String contentType;
        final byte[] data;

        public Raw(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    public static final Gson GSON = new Gson();
    private static StubServer running;

    public final Store store = new Store();
    private final int port;
    private final String prefix;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> controls = new HashMap<>();
    private final FormParserFactory forms = FormParserFactory.builder().withDefaultCharset("UTF-8").build();
    private Undertow undertow;

    private StubServer(int port, String prefix) {
        this.port = port;
        this.prefix = prefix;
        control("reset", req -> {
            store.reset();
            return null;
        });
        control("put", req -> store.put(req.str("table"), req.json()));
        control("get", req -> {
            JsonObject row = store.get(req.str("table"), req.lng("id"));
            if (row == null) {
                throw new ApiError(1, "no row " + req.str("id") + " in " + req.str("table"));
            }
            return row;
        });
        control("list", req -> store.all(req.str("table")));
        FilesApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        PublishApi.register(this);
        OrderApi.register(this);
        WorkerApi.register(this);
        MineApi.register(this);
    }

    /**
     * Starts the server on 127.0.0.1:port, or returns the one already running on that port. The
     * base path is the path of the system property cloudfactory.server when set, else /svc/.
     */
    public static synchronized StubServer start(int port) {
        if (running != null) {
            if (running.port != port) {
                throw new IllegalStateException("stub server already runs on port " + running.port);
            }
            return running;
        }
        String setting = System.getProperty("cloudfactory.server");
        String path = setting == null ? "" : URI.create(setting.trim()).getPath();
        path = path.isEmpty() ? "/svc/" : path.endsWith("/") ? path : path + "/";
        StubServer s = new StubServer(port, path);
        s.undertow = Undertow.builder()
                .addHttpListener(port, "127.0.0.1")
                .setServerOption(UndertowOptions.MAX_ENTITY_SIZE, 1L << 30)
                .setHandler(new BlockingHandler(s::dispatch))
                .build();
        s.undertow.start();
        running = s;
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            undertow.stop();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The URL the app's HttpConfig paths are joined to, e.g. http://127.0.0.1:18080/svc/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + prefix;
    }

    /** Registers an endpoint by its path after the base; a path ending in '/' takes all below it. */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** Registers a control action, served at /control/&lt;action&gt;. */
    public void control(String action, Handler handler) {
        controls.put(normalize(action), handler);
    }

    /** A paged list as the app reads it (data.data), cut by the optional pageNum/pageSize params. */
    public static JsonObject page(Req req, List<JsonObject> rows) {
        int size = req.has("pageSize") ? req.integer("pageSize") : rows.size();
        int num = req.has("pageNum") ? req.integer("pageNum") : 1;
        int from = Math.min(rows.size(), Math.max(0, (num - 1) * size));
        int to = Math.max(from, Math.min(rows.size(), from + size));
        JsonObject page = new JsonObject();
        page.add("data", GSON.toJsonTree(rows.subList(from, to)));
        return page;
    }

    private static String normalize(String path) {
        String p = path.replaceAll("(%20| )+$", "").replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private static Handler lookup(Map<String, Handler> table, String path) {
        Handler h = table.get(path);
        for (int i = path.lastIndexOf('/'); h == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            h = table.get(path.substring(0, i + 1));
        }
        return h;
    }

    private void dispatch(HttpServerExchange exchange) throws Exception {
        String path = "/" + normalize(exchange.getRequestPath());
        String base = "/" + normalize(prefix);
        Handler handler = null;
        String rel = null;
        if (path.startsWith("/control/")) {
            rel = path.substring("/control/".length());
            handler = lookup(controls, rel);
        } else if (path.startsWith(base)) {
            rel = path.substring(base.length());
            handler = lookup(routes, rel);
        }
        JsonObject reply = new JsonObject();
        if (handler == null) {
            exchange.setStatusCode(404);
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no such endpoint: " + exchange.getRequestPath());
            send(exchange, reply);
            return;
        }
        Req req = read(exchange, rel);
        try {
            Object data;
            synchronized (store) {
                data = handler.handle(req);
                if (!(data instanceof Raw)) {
                    reply.addProperty("code", 0);
                    reply.addProperty("msg", req.msg);
                    reply.add("data", GSON.toJsonTree(data));
                }
            }
            if (data instanceof Raw) {
                exchange.getResponseHeaders().put(Headers.CONTENT_TYPE, ((Raw) data).contentType);
                exchange.getResponseSender().send(java.nio.ByteBuffer.wrap(((Raw) data).data));
                return;
            }
        } catch (ApiError e) {
            if (e.code == 404) {
                exchange.setStatusCode(404);
            }
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            exchange.setStatusCode(500);
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        send(exchange, reply);
    }

    private Req read(HttpServerExchange exchange, String rel) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Req.Upload> files = new LinkedHashMap<>();
        exchange.getQueryParameters().forEach((k, v) -> params.put(k, v.getFirst()));
        byte[] body = new byte[0];
        FormDataParser parser = forms.createParser(exchange);
        if (parser != null) {
            FormData form = parser.parseBlocking();
            for (String name : form) {
                for (FormData.FormValue v : form.get(name)) {
                    if (v.isFileItem()) {
                        byte[] data;
                        try (InputStream in = v.getFileItem().getInputStream()) {
                            data = in.readAllBytes();
                        }
                        if (v.getFileName() != null) {
                            files.put(name, new Req.Upload(v.getFileName(), data));
                        } else {
                            params.put(name, new String(data, StandardCharsets.UTF_8));
                        }
                    } else {
                        params.put(name, v.getValue());
                    }
                }
            }
        } else {
            body = exchange.getInputStream().readAllBytes();
        }
        return new Req(exchange.getRequestMethod().toString(), rel, params, files, body);
    }

    private static void send(HttpServerExchange exchange, JsonElement reply) {
        exchange.getResponseHeaders().put(Headers.CONTENT_TYPE, "application/json;charset=utf-8");
        exchange.getResponseSender().send(GSON.toJson(reply), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        System.out.println(start(port).baseUrl());
    }
}
