package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in's data: named tables of JSON objects keyed by their long "id", each with its own id
 * sequence. Rows are returned as stored; change one and put it back. reset() empties every table
 * and loads the seed (reference data the app only reads).
 */
public final class Store {

    private final Map<String, TreeMap<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> seqs = new HashMap<>();

    public Store() {
        reset();
    }

    public synchronized void reset() {
        tables.clear();
        seqs.clear();
        long waterproof = category("防水工程", 0);
        category("屋面防水", waterproof);
        category("卫生间防水", waterproof);
        long wall = category("墙面工程", 0);
        category("乳胶漆", wall);
        category("墙面贴砖", wall);
        long floor = category("地面工程", 0);
        category("地坪漆", floor);
        category("地板铺装", floor);
    }

    private long category(String name, long parentId) {
        JsonObject c = new JsonObject();
        c.addProperty("categoryName", name);
        c.addProperty("parentId", parentId);
        return put("category", c).get("id").getAsLong();
    }

    private TreeMap<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    /** Stores the row under its "id", assigning the table's next id when it has none; returns it. */
    public synchronized JsonObject put(String table, JsonObject row) {
        long seq = seqs.getOrDefault(table, 0L);
        long id = row.has("id") && !row.get("id").isJsonNull() ? row.get("id").getAsLong() : seq + 1;
        row.addProperty("id", id);
        seqs.put(table, Math.max(seq, id));
        table(table).put(id, row);
        return row;
    }

    /** The row with this id, or null. */
    public synchronized JsonObject get(String table, long id) {
        return table(table).get(id);
    }

    /** All rows in id order. */
    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    public synchronized JsonObject remove(String table, long id) {
        return table(table).remove(id);
    }

    /** The rows whose field equals value (compared as JSON, so 5 matches 5 and "a" matches "a"). */
    public synchronized List<JsonObject> find(String table, String field, Object value) {
        JsonElement want = value instanceof JsonElement ? (JsonElement) value
                : value instanceof Number ? new JsonPrimitive((Number) value)
                : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                : new JsonPrimitive(String.valueOf(value));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (want.equals(row.get(field))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject first(String table, String field, Object value) {
        List<JsonObject> found = find(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
