package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

/**
 * The company's orders: lists, details, counts, cancel, added fees, confirm, delete,
 * recycle bin, evaluate, arbitration and feedback, and the other side's steps as control actions.
 * Tables and the columns used here:
 *   order    - the keys of bean/OrderInfoBean + companyId, workerId, recoveryFlag (1 = in the
 *              recycle bin), cancleReason, otherReason. Status codes: orderType 1 offline, 2 online;
 *              orderStatus 0 unpaid, 1 waiting for a taker, 2 waiting for assignment, 3 waiting for
 *              acceptance, 4 success, 5 failed, 6 in service; appointStatus 1 not booked, 2 booked,
 *              3 arrived, 4 waiting for completion; appealStatus 0 none, 1 under review, 2 ruled.
 *   worker   - nickName, realName, userName (phone), userPhoto, userScore.
 *   bidding  - a worker's bid: orderId, workerId, createTime, recoveryFlag, and as the work goes on
 *              the keys of bean/BinddingData (appointTime, signTime, signAnnex, materialTime,
 *              materialAnnex, materialFlag, abnormalReason, completeTime, completeAnnex, confirmTime).
 *   payment  - a trade opened with the pay service: orderId, kind ("addFee" here), payType 1 WeChat /
 *              2 Alipay, amount, reason, outTradeNo, prepayid, paid (set by the pay service's report,
 *              /control/pay/notify, PublishApi). A paid added fee raises the order's rewardMoney.
 *   collect  - companyId, workerId (a worker kept by collectFlag on acceptance).
 *   evaluate - orderId, companyId, workerId, the four scores, evaluate, createTime.
 *   appeal   - the keys of bean/ZcBean + userId, refundMethod, refundMoney.
 *   feedback - the keys of bean/FkBean + userId, userType (rows come from MineApi's addFeedback).
 *   cancleReason, arbitrateReason - cancleReason, role (seeded on first use).
 */
final class OrderApi {

    private static final String[] CANCEL_REASONS = {"信息填写错误", "计划有变，暂时不需要", "长时间无人接单", "已找到其他师傅"};
    private static final String[] ARBITRATE_REASONS = {"师傅未按约定时间上门", "施工质量不达标", "师傅要求额外加价", "工期严重延误"};

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.route("api/order/orderList", req -> StubServer.page(req, orders(s, req)));
        s.route("api/order/orderDetail", req -> {
            AccountApi.company(s, req.lng("userId"));
            return view(s, own(s, req.lng("orderId"), req.lng("userId")));
        });
        s.route("api/order/homeOrderDetail", req -> view(s, order(s, req.lng("orderId"))));
        s.route("api/order/companyUnreadOrderNum", req -> counts(s, req));
        s.route("api/order/biddingInfo", req -> {
            JsonObject b = s.store.get("bidding", req.lng("biddingId"));
            if (b == null) {
                throw new ApiError(1, "竞价信息不存在");
            }
            JsonObject info = b.deepCopy();
            defaults(info, 0, "recoveryFlag");
            return info;
        });
        s.route("api/param/cancleReasonList", req -> reasons(s, "cancleReason", CANCEL_REASONS, req.integer("cancleRole")));
        s.route("api/param/arbitrateReasonList", req -> reasons(s, "arbitrateReason", ARBITRATE_REASONS, req.integer("arbitrateRole")));
        s.route("api/order/cancleOrder", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            require(!req.str("cancleReason").trim().isEmpty(), "请选择取消原因");
            require(num(o, "orderStatus") == 1 || num(o, "orderStatus") == 2, "订单当前状态不可取消");
            o.addProperty("orderStatus", 5);
            o.addProperty("cancleReason", req.str("cancleReason"));
            o.addProperty("otherReason", req.str("otherReason"));
            return null;
        });
        s.route("api/order/orderAddMoney", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            require(num(o, "orderType") == 2 && num(o, "orderStatus") == 1 && num(o, "appealStatus") == 0,
                    "订单当前状态不可增加费用");
            double money = money(req);
            require(!req.str("reason").trim().isEmpty(), "请填写备注信息");
            o.addProperty("rewardMoney", dbl(o, "rewardMoney") + money);
            return null;
        });
        s.route("api/pay/payOrderAddFee", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            int payType = req.integer("payType");
            require(payType == 1 || payType == 2, "暂未开通");
            require(num(o, "orderType") == 2 && (num(o, "orderStatus") == 3 || num(o, "orderStatus") == 6)
                    && num(o, "appealStatus") == 0, "订单当前状态不可支付追加费用");
            double money = money(req);
            require(!req.str("reason").trim().isEmpty(), "请填写备注信息");
            JsonObject pay = PublishApi.trade(lng(o, "id"), "addFee", payType, money);
            pay.addProperty("reason", req.str("reason"));
            return PublishApi.payParams(s, pay, "追加费用");
        });
        s.route("api/order/companyOrderConfirm", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            require(num(o, "orderStatus") == 3 && num(o, "appealStatus") == 0, "订单当前状态不可确认");
            require(!str(o, "completeTime").isEmpty(), "请先等待师傅确认完成");
            o.addProperty("orderStatus", 4);
            JsonObject b = s.store.get("bidding", lng(o, "biddingId"));
            if (b != null) {
                b.addProperty("confirmTime", now());
            }
            if (req.integer("collectFlag") == 1 && lng(o, "workerId") != 0
                    && s.store.find("collect", "companyId", lng(o, "companyId")).stream()
                    .noneMatch(c -> lng(c, "workerId") == lng(o, "workerId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("companyId", lng(o, "companyId"));
                c.addProperty("workerId", lng(o, "workerId"));
                s.store.put("collect", c);
            }
            return null;
        });
        s.route("api/order/companyDeleteOrder", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            require(num(o, "orderStatus") == 0 || num(o, "orderStatus") == 5 || num(o, "recoveryFlag") == 1,
                    "订单当前状态不可删除");
            s.store.remove("order", lng(o, "id"));
            return null;
        });
        s.route("api/order/companyRecovery", req -> {
            JsonObject o = own(s, req.lng("orderId"), req.lng("companyId"));
            require(num(o, "orderStatus") == 4 || num(o, "orderStatus") == 5, "订单当前状态不可删除");
            o.addProperty("recoveryFlag", 1);
            return null;
        });
        s.route("api/order/companyEvaluate", req -> evaluate(s, req));
        s.route("api/order/addAppeal", req -> appeal(s, req));
        s.route("api/order/appealResult", req -> {
            List<JsonObject> found = s.store.find("appeal", "orderId", req.lng("orderId"));
            require(!found.isEmpty(), "仲裁信息不存在");
            return found.get(found.size() - 1);
        });
        s.route("api/user/appealList", req -> {
            List<JsonObject> rows = s.store.find("appeal", "userId", req.lng("userId"));
            rows.removeIf(a -> !str(a, "userRole").equals(req.str("userType")));
            Collections.reverse(rows);
            return StubServer.page(req, rows);
        });
        s.route("api/user/feedbackList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.store.find("feedback", "userId", req.lng("userId"))) {
                if (num(f, "userType") == req.integer("userType")) {
                    rows.add(0, feedback(f));
                }
            }
            return StubServer.page(req, rows);
        });
        s.route("api/user/feedbackInfo", req -> {
            JsonObject f = s.store.get("feedback", req.lng("feedbackId"));
            require(f != null, "反馈不存在");
            return feedback(f);
        });

        // What a worker's app does on an order, and the platform's assignment and rulings.
        s.control("order/bid", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            require(s.store.get("worker", req.lng("workerId")) != null, "no worker " + req.str("workerId"));
            require(num(o, "orderStatus") == 1 || num(o, "orderStatus") == 2, "order takes no bids");
            JsonObject b = new JsonObject();
            b.addProperty("orderId", lng(o, "id"));
            b.addProperty("workerId", req.lng("workerId"));
            b.addProperty("createTime", now());
            b.addProperty("recoveryFlag", 0);
            s.store.put("bidding", b);
            o.addProperty("orderStatus", 2);
            return b;
        });
        s.control("order/assign", req -> assign(s, bidding(s, req)));
        s.control("order/appoint", req -> step(s, req, 1, 2, "appointTime", req.str("appointTime"), null));
        s.control("order/sign", req -> step(s, req, 2, 3, "signTime", now(), "signAnnex"));
        s.control("order/material", req -> {
            JsonObject b = step(s, req, 3, 4, "materialTime", now(), "materialAnnex");
            b.addProperty("materialFlag", req.has("abnormalReason") ? 2 : 1);
            b.addProperty("abnormalReason", req.has("abnormalReason") ? req.str("abnormalReason") : "");
            return b;
        });
        s.control("order/finish", req -> {
            JsonObject b = bidding(s, req);
            JsonObject o = order(s, lng(b, "orderId"));
            require(lng(o, "biddingId") == lng(b, "id"), "bid not assigned");
            if (num(o, "orderType") == 1) {
                require(num(o, "orderStatus") == 3 && str(o, "completeTime").isEmpty(), "order not in work");
            } else {
                require(num(o, "orderStatus") == 6 && num(o, "appointStatus") == 4, "order not waiting for completion");
                require(req.str("confirmCode").equals(str(o, "confirmCode")), "确认码错误");
                o.addProperty("orderStatus", 3);
            }
            String time = now();
            o.addProperty("completeTime", time);
            b.addProperty("completeTime", time);
            b.addProperty("completeAnnex", annex(req, "completeAnnex"));
            return b;
        });
        s.control("order/rule", req -> {
            JsonObject o = order(s, req.lng("orderId"));
            List<JsonObject> found = s.store.find("appeal", "orderId", lng(o, "id"));
            require(!found.isEmpty() && num(found.get(found.size() - 1), "appealStatus") == 1, "no appeal under review");
            JsonObject a = found.get(found.size() - 1);
            a.addProperty("appealStatus", 2);
            a.addProperty("actualRefundMoney", req.dbl("actualRefundMoney"));
            a.addProperty("otherRefundMoney", req.dbl("otherRefundMoney"));
            a.addProperty("refundRole", req.str("refundRole"));
            a.addProperty("judgeDescribe", req.str("judgeDescribe"));
            a.addProperty("handleTime", now());
            o.addProperty("appealStatus", 2);
            JsonObject company = s.store.get("company", lng(a, "userId"));
            if (company != null && num(a, "refundMethod") == 2) {
                company.addProperty("accountBalance", dbl(company, "accountBalance") + req.dbl("actualRefundMoney"));
            }
            return a;
        });
    }

    /**
     * The platform assigns the bid's worker to its order (after checkBidding, or the trade fee paid):
     * an offline order waits for the worker's completion, an online one goes into service.
     */
    static JsonObject assign(StubServer s, JsonObject bidding) {
        JsonObject o = order(s, lng(bidding, "orderId"));
        require(num(o, "orderStatus") == 2, "order not waiting for assignment");
        o.addProperty("workerId", lng(bidding, "workerId"));
        o.addProperty("biddingId", lng(bidding, "id"));
        o.addProperty("confirmCode", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        o.addProperty("orderStatus", num(o, "orderType") == 1 ? 3 : 6);
        o.addProperty("appointStatus", 1);
        return o;
    }

    /** An online order's service step: the appointment moves from one status to the next. */
    private static JsonObject step(StubServer s, Req req, int from, int to, String timeKey, String time, String annexKey) {
        JsonObject b = bidding(s, req);
        JsonObject o = order(s, lng(b, "orderId"));
        require(lng(o, "biddingId") == lng(b, "id") && num(o, "orderStatus") == 6 && num(o, "appointStatus") == from,
                "order not at that step");
        o.addProperty("appointStatus", to);
        o.addProperty(timeKey, time);
        b.addProperty(timeKey, time);
        if (annexKey != null) {
            b.addProperty(annexKey, annex(req, annexKey));
        }
        return b;
    }

    private static List<JsonObject> orders(StubServer s, Req req) {
        Predicate<JsonObject> keep;
        if (req.has("companyId")) {
            AccountApi.company(s, req.lng("companyId"));
            long company = req.lng("companyId");
            String recovery = req.has("recoveryFlag") ? req.str("recoveryFlag") : "0";
            keep = o -> lng(o, "companyId") == company && String.valueOf(num(o, "recoveryFlag")).equals(recovery.trim());
        } else {
            // no company: the platform's newest orders still open to bids
            keep = o -> num(o, "recoveryFlag") == 0 && (num(o, "orderStatus") == 1 || num(o, "orderStatus") == 2);
        }
        String type = req.opt("orderType");
        if (type != null && !type.isEmpty()) {
            keep = keep.and(o -> String.valueOf(num(o, "orderType")).equals(type));
        }
        String status = req.opt("orderStatus");
        if (status != null && !status.isEmpty()) {
            keep = keep.and(o -> String.valueOf(num(o, "orderStatus")).equals(status));
        }
        if (req.has("appealStatus")) {
            boolean appealed = req.integer("appealStatus") != 0;
            keep = keep.and(o -> (num(o, "appealStatus") != 0) == appealed);
        }
        String word = req.opt("keyWord");
        if (word != null && !word.trim().isEmpty()) {
            keep = keep.and(o -> {
                for (String key : new String[]{"orderTitle", "detailTitle", "orderNo", "categoryName",
                        "parentCategoryName", "address", "constructAddress", "detailAddress"}) {
                    if (str(o, key).contains(word.trim())) {
                        return true;
                    }
                }
                return false;
            });
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.store.all("order")) {
            if (keep.test(o)) {
                rows.add(0, view(s, o));
            }
        }
        return rows;
    }

    /** The order as the app's OrderInfoBean reads it: its bids counted, its worker named. */
    private static JsonObject view(StubServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        defaults(v, 0, "constructMoney", "messageFee", "companyEvaluateFlag", "appealStatus");
        v.addProperty("rewardMoney", reward(s, o));
        for (String key : new String[]{"offerAnnex", "constructAnnex", "checkStandardAnnex", "environmentAnnex"}) {
            if (!v.has(key) || v.get(key).isJsonNull()) {
                v.addProperty(key, "[]");
            }
        }
        if (!v.has("urgentContactPhone") || v.get("urgentContactPhone").isJsonNull()) {
            v.addProperty("urgentContactPhone", "");
        }
        v.addProperty("biddingNum", s.store.find("bidding", "orderId", lng(o, "id")).size());
        JsonObject w = s.store.get("worker", lng(o, "workerId"));
        if (w != null) {
            v.addProperty("workerName", str(w, "realName").isEmpty() ? str(w, "nickName") : str(w, "realName"));
            v.addProperty("workerPhone", str(w, "userName"));
        }
        return v;
    }

    private static JsonObject counts(StubServer s, Req req) {
        AccountApi.company(s, req.lng("companyId"));
        String[] names = {"unPayNum", "acceptNum", "assignNum", "confirmNum", "successNum", "failNum", "serviceNum"};
        int[] counts = new int[names.length];
        int arbitrate = 0;
        for (JsonObject o : s.store.find("order", "companyId", req.lng("companyId"))) {
            if (num(o, "orderType") != req.integer("orderType") || num(o, "recoveryFlag") != 0) {
                continue;
            }
            if (num(o, "appealStatus") != 0) {
                arbitrate++;
            } else if (num(o, "orderStatus") >= 0 && num(o, "orderStatus") < names.length) {
                counts[num(o, "orderStatus")]++;
            }
        }
        JsonObject c = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            c.addProperty(names[i], counts[i]);
        }
        c.addProperty("arbitrateNum", arbitrate);
        return c;
    }

    private static List<JsonObject> reasons(StubServer s, String table, String[] seed, int role) {
        if (s.store.all(table).isEmpty()) {
            for (int r = 1; r <= 2; r++) {
                for (String text : seed) {
                    JsonObject row = new JsonObject();
                    row.addProperty("cancleReason", text);
                    row.addProperty("role", r);
                    s.store.put(table, row);
                }
            }
        }
        return s.store.find(table, "role", role);
    }

    private static JsonObject evaluate(StubServer s, Req req) {
        JsonObject o = own(s, req.lng("orderId"), req.lng("companyId"));
        require(num(o, "orderStatus") == 4 && num(o, "companyEvaluateFlag") == 0, "订单当前状态不可评价");
        require(!req.str("evaluate").trim().isEmpty(), "请填写评价内容");
        JsonObject e = new JsonObject();
        e.addProperty("orderId", lng(o, "id"));
        e.addProperty("companyId", lng(o, "companyId"));
        e.addProperty("workerId", lng(o, "workerId"));
        for (String key : new String[]{"respondScore", "punctualScore", "attitudeScore", "skillScore"}) {
            int score = req.integer(key);
            require(score >= 1 && score <= 5, "请为每一项评分");
            e.addProperty(key, score);
        }
        e.addProperty("evaluate", req.str("evaluate"));
        e.addProperty("createTime", now());
        s.store.put("evaluate", e);
        o.addProperty("companyEvaluateFlag", 1);
        JsonObject w = s.store.get("worker", lng(o, "workerId"));
        if (w != null) {
            // the worker's score: the mean of all four scores over every evaluation of that worker
            double sum = 0;
            List<JsonObject> all = s.store.find("evaluate", "workerId", lng(o, "workerId"));
            for (JsonObject x : all) {
                sum += num(x, "respondScore") + num(x, "punctualScore") + num(x, "attitudeScore") + num(x, "skillScore");
            }
            w.addProperty("userScore", String.format("%.1f", sum / (4.0 * all.size())));
        }
        return null;
    }

    private static JsonObject appeal(StubServer s, Req req) {
        JsonObject o = own(s, req.lng("orderId"), req.lng("userId"));
        require(num(o, "orderType") == 2 && (num(o, "orderStatus") == 3 || num(o, "orderStatus") == 6)
                && num(o, "appealStatus") == 0, "订单当前状态不可申请仲裁");
        require(!req.str("appealReason").trim().isEmpty(), "请选择仲裁原因");
        int method = req.integer("refundMethod");
        require(method == 1 || method == 2, "请选择退款方式");
        double refund = req.dbl("refundMoney");
        require(refund >= 0 && refund <= dbl(o, "constructMoney") + reward(s, o), "退款金额不能超过订单金额");
        JsonObject a = new JsonObject();
        a.addProperty("orderId", lng(o, "id"));
        a.addProperty("userRole", req.str("userRole"));
        a.addProperty("userId", req.lng("userId"));
        a.addProperty("appealReason", req.str("appealReason"));
        a.addProperty("otherReason", req.str("otherReason"));
        a.addProperty("appealAnnex", annex(req, "appealAnnex"));
        a.addProperty("refundMethod", method);
        a.addProperty("refundMoney", refund);
        a.addProperty("appealStatus", 1);
        a.addProperty("createTime", now());
        a.addProperty("handleTime", "");
        a.addProperty("judgeDescribe", "");
        a.addProperty("refundRole", "");
        s.store.put("appeal", a);
        o.addProperty("appealStatus", 1);
        return null;
    }

    private static JsonObject feedback(JsonObject f) {
        JsonObject v = f.deepCopy();
        for (String key : new String[]{"feedbackImg", "handleContent", "handleImg"}) {
            if (!v.has(key) || v.get(key).isJsonNull()) {
                v.addProperty(key, "");
            }
        }
        return v;
    }

    /** The order's reward: as published or added directly, plus each added fee paid since. */
    private static double reward(StubServer s, JsonObject o) {
        double reward = dbl(o, "rewardMoney");
        for (JsonObject pay : s.store.find("payment", "orderId", lng(o, "id"))) {
            if (str(pay, "kind").equals("addFee") && pay.get("paid").getAsBoolean()) {
                reward += dbl(pay, "amount");
            }
        }
        return reward;
    }

    static JsonObject order(StubServer s, long id) {
        JsonObject o = s.store.get("order", id);
        require(o != null, "订单不存在");
        return o;
    }

    /** The order, refused as absent unless it belongs to this company. */
    private static JsonObject own(StubServer s, long orderId, long companyId) {
        JsonObject o = order(s, orderId);
        require(lng(o, "companyId") == companyId, "订单不存在");
        return o;
    }

    private static JsonObject bidding(StubServer s, Req req) {
        JsonObject b = s.store.get("bidding", req.lng("biddingId"));
        require(b != null, "no bidding " + req.str("biddingId"));
        return b;
    }

    private static double money(Req req) {
        double money = req.dbl("money");
        require(money > 0, "请填写正确的费用");
        return money;
    }

    /** An annex param: a JSON array of {type, url}; "[]" when absent. */
    private static String annex(Req req, String name) {
        String text = req.has(name) ? req.str(name) : "";
        if (text.trim().isEmpty()) {
            return "[]";
        }
        try {
            JsonArray files = JsonParser.parseString(text).getAsJsonArray();
            for (JsonElement f : files) {
                require(f.getAsJsonObject().has("type") && f.getAsJsonObject().has("url"), "附件格式错误");
            }
            return files.toString();
        } catch (RuntimeException e) {
            throw e instanceof ApiError ? e : new ApiError(1, "附件格式错误");
        }
    }

    private static void defaults(JsonObject o, Number value, String... keys) {
        for (String key : keys) {
            if (!o.has(key) || o.get(key).isJsonNull()) {
                o.addProperty(key, value);
            }
        }
    }
}
