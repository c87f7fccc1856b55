package stubserver;

import static stubserver.Rows.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home tabs. Tables:
 * banner   - title, imgUrl, content, createTime, userType (HomeBannerBean)
 * case     - caseTitle, imgUrl, caseContent, createTime (HomeCaseBean)
 * course   - courseName, courseIntroduce, courseContent, userType (XsBean)
 * message  - userId, userType, messageTitle, messageContent, orderId (optional), readFlag 0/1, createTime (MessageBean)
 * customer - customerPhone (InfoBean; the newest row counts)
 * version  - userType, newVersion, apkFileUrl, updateLog, ... (UpdateBean; the newest row counts)
 * It reads company (through AccountApi.company) and order (companyId, orderStatus, orderTitle).
 * The content is reference data that a test or a run puts (Control.put), as an admin would; a new
 * message comes through /control/home/message (userId, messageTitle, messageContent, orderId).
 */
final class HomeApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.route("api/param/carouselList", req -> rows(s, "banner", r -> is(r, "userType", req.integer("userType"))));
        s.route("api/param/caseList", req -> StubServer.page(req, rows(s, "case", r -> true)));
        s.route("api/param/caseInfo", req -> {
            JsonObject c = s.store.get("case", req.lng("caseId"));
            if (c == null) {
                throw new ApiError(1, "案例不存在");
            }
            return c;
        });
        s.route("api/param/courseList", req -> StubServer.page(req,
                rows(s, "course", r -> is(r, "userType", req.integer("userType")))));
        s.route("api/param/customerInfo", req -> newest(s, "customer", "暂无客服电话"));
        s.route("api/param/apkVersion", req -> {
            List<JsonObject> versions = rows(s, "version", r -> is(r, "userType", req.integer("userType")));
            boolean newer = !versions.isEmpty() && !req.str("currentVersion").equals(str(versions.get(0), "newVersion"));
            return newer ? versions.get(0) : null;
        });
        s.route("api/order/homepageOrderCarousel", req -> {
            List<String> texts = new ArrayList<>();
            for (JsonObject order : rows(s, "order", r -> !is(r, "orderStatus", 0))) {
                if (texts.size() < 10) {
                    texts.add("新订单：" + str(order, "orderTitle"));
                }
            }
            return texts;
        });
        s.route("api/order/homepageOrderStatistic", req -> {
            long companyId = AccountApi.company(s, req.lng("companyId")).get("id").getAsLong();
            JsonObject counts = new JsonObject();
            counts.addProperty("completeNum", count(s, companyId, 4));
            counts.addProperty("assignNum", count(s, companyId, 2));
            counts.addProperty("confirmNum", count(s, companyId, 3));
            return counts;
        });

        s.route("api/user/unReadMessageNum", req -> {
            JsonObject num = new JsonObject();
            num.addProperty("unReadNum", messages(s, req, 0).size());
            return num;
        });
        s.route("api/user/userMessageList", req -> StubServer.page(req, messages(s, req, req.integer("readFlag"))));
        s.route("api/user/editMessageReadFlag", req -> {
            JsonObject m = s.store.get("message", req.lng("messageId"));
            if (m == null) {
                throw new ApiError(1, "消息不存在");
            }
            m.addProperty("readFlag", 1);
            return null;
        });
        s.route("api/user/cleanUnreadMessage", req -> {
            messages(s, req, 0).forEach(m -> m.addProperty("readFlag", 1));
            return null;
        });
        s.route("api/user/delMeassageBatch", req -> {
            messages(s, req, 1).forEach(m -> s.store.remove("message", m.get("id").getAsLong()));
            return null;
        });
        s.route("api/user/delMeassage", req -> {
            long userId = AccountApi.company(s, req.lng("userId")).get("id").getAsLong();
            JsonObject m = s.store.get("message", req.lng("messageId"));
            if (m == null || !is(m, "userId", userId)) {
                throw new ApiError(1, "消息不存在");
            }
            return s.store.remove("message", m.get("id").getAsLong());
        });

        s.control("home/message", req -> message(s, req.lng("userId"), req.str("messageTitle"),
                req.str("messageContent"), req.has("orderId") ? req.lng("orderId") : null));
    }

    /** Sends a company a new unread message (orderId may be null): what the platform does on an order's events. */
    static JsonObject message(StubServer s, long userId, String title, String content, Long orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", AccountApi.company(s, userId).get("id").getAsLong());
        m.addProperty("userType", 2);
        m.addProperty("messageTitle", title);
        m.addProperty("messageContent", content);
        m.addProperty("orderId", orderId);
        m.addProperty("readFlag", 0);
        m.addProperty("createTime", LocalDateTime.now().format(TIME));
        return s.store.put("message", m);
    }

    /** The company's messages (params userId, userType) with this read flag, newest first. */
    private static List<JsonObject> messages(StubServer s, Req req, int readFlag) {
        long userId = AccountApi.company(s, req.lng("userId")).get("id").getAsLong();
        int userType = req.has("userType") ? req.integer("userType") : 2;
        return rows(s, "message", m -> is(m, "userId", userId) && is(m, "userType", userType) && is(m, "readFlag", readFlag));
    }

    private static int count(StubServer s, long companyId, int orderStatus) {
        return rows(s, "order", o -> is(o, "companyId", companyId) && is(o, "orderStatus", orderStatus)).size();
    }

    /** The newest row of a table, refused with msg when it has none. */
    private static JsonObject newest(StubServer s, String table, String msg) {
        List<JsonObject> all = rows(s, table, r -> true);
        if (all.isEmpty()) {
            throw new ApiError(1, msg);
        }
        return all.get(0);
    }

    /** The table's rows that pass, newest first. */
    private static List<JsonObject> rows(StubServer s, String table, Predicate<JsonObject> pass) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : s.store.all(table)) {
            if (pass.test(row)) {
                found.add(row);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static boolean is(JsonObject row, String key, long value) {
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && e.getAsLong() == value;
    }

}
