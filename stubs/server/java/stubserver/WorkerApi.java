package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Workers and bidding: a worker's profile, works and past orders, the company's
 * favourites, the bids on an order and the assignment of one, directly or once its trade is paid.
 * Tables and the columns used here:
 *   worker   - nickName, realName, userName (phone), userPhoto, userScore, userIntroduce,
 *              servicePromise, teamNum, serviceType and categoryNames (comma lists), longitude,
 *              latitude (where the worker is).
 *   opus     - a worker's work: workerId, opusType 1 image / 2 video, opusUrl.
 *   collect  - a company's favourite: companyId, workerId (its id is the app's collectId).
 *   bidding  - a worker's bid: orderId, workerId (made by /control/order/bid, OrderApi).
 *   order    - read: companyId, workerId, orderType, orderStatus, longitude, latitude, the money and
 *              the site; an assignment goes through OrderApi.assign.
 *   payment  - a trade for a sale order's fee: orderId, kind "tradeFee", biddingId, payType, amount,
 *              outTradeNo, prepayid (WeChat), paid (set by the pay service's /control/pay/notify,
 *              PublishApi, which calls paid here).
 *   evaluate - read: orderId, evaluate (a past order's evaluation).
 *   appeal   - read: orderId (a complaint about the order's worker).
 */
final class WorkerApi {

    /** The earth's radius in metres, as the app's DistanceUtils takes it. */
    private static final double EARTH_RADIUS = 6378137;

    private WorkerApi() {
    }

    static void register(StubServer s) {
        s.route("api/user/companyWorkerInfo", req -> {
            AccountApi.company(s, req.lng("companyId"));
            return profile(s, worker(s, req.lng("workerId")), req.lng("companyId"));
        });
        s.route("api/user/collectWorker", req -> {
            long company = lng(AccountApi.company(s, req.lng("companyId")), "id");
            JsonObject w = worker(s, req.lng("workerId"));
            require(collect(s, company, lng(w, "id")) == null, "该师傅已收藏");
            JsonObject c = new JsonObject();
            c.addProperty("companyId", company);
            c.addProperty("workerId", lng(w, "id"));
            s.store.put("collect", c);
            req.msg("收藏成功");
            return profile(s, w, company);
        });
        s.route("api/user/companyCollectList", req -> {
            AccountApi.company(s, req.lng("companyId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.store.find("collect", "companyId", req.lng("companyId"))) {
                JsonObject w = s.store.get("worker", lng(c, "workerId"));
                if (w != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("collectId", lng(c, "id"));
                    row.addProperty("workerId", lng(w, "id"));
                    copy(w, row, "userPhoto", "nickName", "userScore", "longitude", "latitude");
                    rows.add(0, row);
                }
            }
            return StubServer.page(req, rows);
        });
        s.route("api/user/removeCollect", req -> {
            require(s.store.remove("collect", req.lng("collectId")) != null, "收藏不存在");
            req.msg("取消收藏成功");
            return null;
        });
        s.route("api/user/workerOpusList", req -> {
            worker(s, req.lng("workerId"));
            int type = req.integer("opusType");
            require(type == 1 || type == 2, "作品类型错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.store.find("opus", "workerId", req.lng("workerId"))) {
                if (num(o, "opusType") == type) {
                    JsonObject row = new JsonObject();
                    copy(o, row, "opusUrl");
                    rows.add(0, row);
                }
            }
            return StubServer.page(req, rows);
        });
        s.route("api/order/companyWorkerOrderList", req -> {
            worker(s, req.lng("workerId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : completed(s, req.lng("workerId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", lng(o, "id"));
                copy(o, row, "orderTitle", "constructStartTime", "constructEndTime", "address",
                        "constructAddress", "detailAddress");
                JsonObject e = s.store.first("evaluate", "orderId", lng(o, "id"));
                row.addProperty("evaluate", e == null ? "" : str(e, "evaluate"));
                rows.add(0, row);
            }
            return StubServer.page(req, rows);
        });
        s.route("api/order/biddingList", req -> {
            JsonObject o = OrderApi.order(s, req.lng("orderId"));
            int sort = req.has("sortType") ? req.integer("sortType") : 1; // the newest-order details send none
            require(sort == 1 || sort == 2, "排序类型错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.store.find("bidding", "orderId", lng(o, "id"))) {
                JsonObject w = s.store.get("worker", lng(b, "workerId"));
                if (w != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("biddingId", lng(b, "id"));
                    row.addProperty("orderId", lng(o, "id"));
                    row.addProperty("workerId", lng(w, "id"));
                    copy(w, row, "userPhoto", "userName", "nickName", "userScore");
                    row.addProperty("distance", distance(w, o));
                    rows.add(row);
                }
            }
            rows.sort(sort == 1 ? Comparator.comparingDouble((JsonObject r) -> -dbl(r, "userScore"))
                    : Comparator.comparingDouble((JsonObject r) -> dbl(r, "distance")));
            return StubServer.page(req, rows);
        });
        s.route("api/order/checkBidding", req -> {
            JsonObject b = bidding(s, req.lng("biddingId"));
            require(num(OrderApi.order(s, lng(b, "orderId")), "orderType") == 1, "请先支付订单费用");
            OrderApi.assign(s, b);
            req.msg("指派成功");
            return null;
        });
        s.route("api/pay/payOrderTradeFee", req -> {
            int payType = req.integer("payType");
            JsonObject o = OrderApi.order(s, req.lng("orderId"));
            AccountApi.company(s, lng(o, "companyId"));
            JsonObject b = bidding(s, req.lng("biddingId"));
            require(lng(b, "orderId") == lng(o, "id"), "竞价信息不存在");
            require(payType == 1 || payType == 2, "暂未开通");
            require(num(o, "orderType") == 2 && num(o, "orderStatus") == 2, "订单当前状态不可指派");
            double amount = dbl(o, "constructMoney") + dbl(o, "rewardMoney");
            JsonObject pay = PublishApi.trade(lng(o, "id"), "tradeFee", payType, amount);
            pay.addProperty("biddingId", lng(b, "id"));
            return PublishApi.payParams(s, pay, "订单费用");
        });

        // The other side: a worker's profile and works as the worker's app keeps them.
        s.control("worker/add", req -> {
            JsonObject w = new JsonObject();
            for (String key : new String[]{"nickName", "userName"}) {
                require(!req.str(key).trim().isEmpty(), "missing " + key);
                w.addProperty(key, req.str(key).trim());
            }
            for (String key : new String[]{"realName", "userPhoto", "userIntroduce", "servicePromise",
                    "serviceType", "categoryNames"}) {
                w.addProperty(key, req.has(key) ? req.str(key) : "");
            }
            w.addProperty("userScore", req.has("userScore") ? String.format("%.1f", req.dbl("userScore")) : "5.0");
            w.addProperty("teamNum", req.has("teamNum") ? req.integer("teamNum") : 1);
            w.addProperty("longitude", req.dbl("longitude"));
            w.addProperty("latitude", req.dbl("latitude"));
            return s.store.put("worker", w);
        });
        s.control("worker/opus", req -> {
            worker(s, req.lng("workerId"));
            int type = req.integer("opusType");
            require(type == 1 || type == 2, "opusType is 1 (image) or 2 (video)");
            require(!req.str("opusUrl").trim().isEmpty(), "missing opusUrl");
            JsonObject o = new JsonObject();
            o.addProperty("workerId", req.lng("workerId"));
            o.addProperty("opusType", type);
            o.addProperty("opusUrl", req.str("opusUrl").trim());
            return s.store.put("opus", o);
        });
    }

    /** The pay service has reported this trade paid (pay/notify): a paid trade fee assigns its bid. */
    static void paid(StubServer s, JsonObject payment) {
        if (str(payment, "kind").equals("tradeFee")) {
            OrderApi.assign(s, bidding(s, lng(payment, "biddingId")));
        }
    }

    /** The worker as the app's WorkBean reads it, with the company's favourite flag and counts. */
    private static JsonObject profile(StubServer s, JsonObject w, long companyId) {
        JsonObject p = new JsonObject();
        // the app splits the two lists: a worker that named none has empty ones
        p.addProperty("serviceType", "");
        p.addProperty("categoryNames", "");
        copy(w, p, "userPhoto", "nickName", "userScore", "userIntroduce", "servicePromise", "teamNum",
                "serviceType", "categoryNames");
        p.addProperty("collectFlag", collect(s, companyId, lng(w, "id")) == null ? 0 : 1);
        List<JsonObject> done = completed(s, lng(w, "id"));
        Set<Long> companies = new HashSet<>();
        done.forEach(o -> companies.add(lng(o, "companyId")));
        int complaints = 0;
        for (JsonObject o : s.store.find("order", "workerId", lng(w, "id"))) {
            complaints += s.store.find("appeal", "orderId", lng(o, "id")).size();
        }
        p.addProperty("complaintNum", complaints);
        p.addProperty("completeNum", done.size());
        p.addProperty("cooperateNum", companies.size());
        return p;
    }

    /** The worker's orders that ended in success (orderStatus 4), oldest first. */
    private static List<JsonObject> completed(StubServer s, long workerId) {
        List<JsonObject> done = s.store.find("order", "workerId", workerId);
        done.removeIf(o -> num(o, "orderStatus") != 4);
        return done;
    }

    /** The worker's distance to the order's site in whole metres (haversine). */
    static int distance(JsonObject worker, JsonObject order) {
        double lat1 = Math.toRadians(dbl(worker, "latitude"));
        double lat2 = Math.toRadians(dbl(order, "latitude"));
        double dLng = Math.toRadians(dbl(worker, "longitude") - dbl(order, "longitude"));
        double h = Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }

    private static JsonObject worker(StubServer s, long id) {
        JsonObject w = s.store.get("worker", id);
        require(w != null, "师傅不存在");
        return w;
    }

    private static JsonObject bidding(StubServer s, long id) {
        JsonObject b = s.store.get("bidding", id);
        require(b != null, "竞价信息不存在");
        return b;
    }

    private static JsonObject collect(StubServer s, long companyId, long workerId) {
        for (JsonObject c : s.store.find("collect", "companyId", companyId)) {
            if (lng(c, "workerId") == workerId) {
                return c;
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }
}
