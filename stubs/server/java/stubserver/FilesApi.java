package stubserver;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.Base64;

/** common/upload: keeps the file in table "upload" and serves it back at files/&lt;id&gt;/&lt;name&gt;. */
final class FilesApi {

    private FilesApi() {
    }

    static void register(StubServer s) {
        s.route("common/upload", req -> {
            Req.Upload file = req.file("file");
            String name = file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("data", Base64.getEncoder().encodeToString(file.data));
            long id = s.store.put("upload", row).get("id").getAsLong();
            return s.baseUrl() + "files/" + id + "/" + name;
        });
        s.route("files/", req -> {
            String[] parts = req.path.split("/");
            JsonObject row = parts.length == 3 && parts[1].matches("\\d+")
                    ? s.store.get("upload", Long.parseLong(parts[1])) : null;
            if (row == null || !row.get("name").getAsString().equals(parts[2])) {
                throw new ApiError(404, "no such file");
            }
            String type = URLConnection.guessContentTypeFromName(parts[2]);
            return new StubServer.Raw(type == null ? "application/octet-stream" : type,
                    Base64.getDecoder().decode(row.get("data").getAsString()));
        });
    }
}
