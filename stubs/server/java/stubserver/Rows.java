package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the endpoints share to read a stored row's fields and to refuse a request. */
final class Rows {

    private Rows() {
    }

    /** Refuses the request with code 1 and msg unless ok. */
    static void require(boolean ok, String msg) {
        if (!ok) {
            throw new ApiError(1, msg);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A field as text: "" when absent or null. */
    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    static long lng(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    /** A number field, stored as a number or as its text: 0 when absent, null or empty. */
    static double dbl(JsonObject o, String key) {
        String v = str(o, key).trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
