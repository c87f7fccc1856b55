package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One request: its query and form params (url-encoded or multipart), uploaded files and raw body. */
public final class Req {

    /** An uploaded file of a multipart request. */
    public static final class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final String method;
    /** The path after the base (or after /control/), slashes collapsed. */
    public final String path;
    private final Map<String, String> params;
    private final Map<String, Upload> files;
    private final byte[] body;
    String msg = "success";

    Req(String method, String path, Map<String, String> params, Map<String, Upload> files, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.files = files;
        this.body = body;
    }

    public boolean has(String name) {
        return params.containsKey(name) || files.containsKey(name);
    }

    /** The param's value, or null when it wasn't sent. */
    public String opt(String name) {
        return params.get(name);
    }

    /** A required param: refused with code 1 when it wasn't sent. */
    public String str(String name) {
        String v = params.get(name);
        if (v == null) {
            throw new ApiError(1, "missing param " + name);
        }
        return v;
    }

    public long lng(String name) {
        try {
            return Long.parseLong(str(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "malformed param " + name);
        }
    }

    public int integer(String name) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "malformed param " + name);
        }
    }

    public double dbl(String name) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "malformed param " + name);
        }
    }

    /** A required uploaded file. */
    public Upload file(String name) {
        Upload f = files.get(name);
        if (f == null) {
            throw new ApiError(1, "missing file " + name);
        }
        return f;
    }

    public byte[] body() {
        return body;
    }

    /** The body as a JSON object (control calls). */
    public JsonObject json() {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(1, "body is not a JSON object");
        }
    }

    /** Sets the msg of a code-0 reply (default "success"). */
    public void msg(String msg) {
        this.msg = msg;
    }
}
