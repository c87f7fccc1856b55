package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The Mine pages: evaluation records, feedback, the wallet, withdrawals and the payout
 * accounts. Tables and the columns used here:
 *   company     - accountBalance (lowered by a withdrawal, raised by a credit or a refusal),
 *                 wechatOpenid, wechatNickName, wechatHeadImg, aliName, aliPhone (the payout accounts);
 *                 the profile's nickName, userPhoto and currentCity are AccountApi's editCompany.
 *   evaluate    - read: orderId, companyId, workerId, evaluate (OrderApi's companyEvaluate writes it);
 *                 with order (orderNo, orderTitle, serviceType, constructMoney, workerNum) and
 *                 worker (userPhoto, realName, userScore) it makes bean/EvaluateBean.
 *   feedback    - the keys of bean/FkBean + userId, userType (OrderApi lists it).
 *   moneyRecord - the keys of bean/MoneyDetailsBean and of its record class for the recordType
 *                 (4 arbitration refund, 5 referral, 6 service, 10 rating reward, 7 withdrawal,
 *                 11 withdrawal refused) + userId, userType; 7 and 11 carry cashId, and answer the
 *                 withdrawal's cashNo, cashType, cashAccount, status, handleTime, refuseReason.
 *   cash        - the keys of bean/TxBean (status 0 pending, 1 paid, 2 refused) + userId, userType,
 *                 cashType (1 WeChat, 2 Alipay), cashAccount.
 *   wechat      - code, openid (AccountApi) + nickName, headImg: the WeChat user a code stands for.
 */
final class MineApi {

    private static final int COMPANY = 2;

    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("api/user/companyEvaluateList", req -> {
            long companyId = id(AccountApi.company(s, req.lng("companyId")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.store.find("evaluate", "companyId", companyId)) {
                rows.add(0, evaluation(s, e));
            }
            return StubServer.page(req, rows);
        });
        s.route("api/user/addFeedback", req -> {
            long userId = id(AccountApi.company(s, req.lng("userId")));
            require(!req.str("feedbackType").trim().isEmpty(), "请选择反馈类型");
            require(!req.str("feedbackContent").trim().isEmpty(), "请输入详细问题描述");
            require(!req.str("feedbackImg").trim().isEmpty(), "请上传反馈截图");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackType", req.str("feedbackType"));
            f.addProperty("feedbackContent", req.str("feedbackContent"));
            f.addProperty("feedbackImg", req.str("feedbackImg"));
            f.addProperty("handleFlag", 1);
            f.addProperty("handleContent", "");
            f.addProperty("handleImg", "");
            f.addProperty("userId", userId);
            f.addProperty("userType", req.integer("userType"));
            s.store.put("feedback", f);
            return null;
        });
        s.route("api/user/moneyRecordList", req -> {
            long userId = id(AccountApi.company(s, req.lng("workerId")));
            int type = req.integer("recordType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.store.find("moneyRecord", "userId", userId)) {
                if (num(r, "recordType") == type && num(r, "userType") == req.integer("userType")) {
                    rows.add(0, pick(r, "id", "recordType", "recordFlag", "recordMoney", "createTime"));
                }
            }
            return StubServer.page(req, rows);
        });
        s.route("api/user/moneyRecordInfo", req -> {
            JsonObject r = s.store.get("moneyRecord", req.lng("recordId"));
            require(r != null, "记录不存在");
            JsonObject v = r.deepCopy();
            if (v.has("cashId")) {
                JsonObject c = s.store.get("cash", v.remove("cashId").getAsLong());
                for (String key : new String[]{"cashNo", "cashType", "cashAccount", "status", "handleTime", "refuseReason"}) {
                    v.add(key, c.get(key));
                }
            }
            v.remove("userId");
            v.remove("userType");
            return v;
        });
        s.route("api/user/userCashOut", req -> cashOut(s, req));
        s.route("api/user/cashList", req -> {
            long userId = id(AccountApi.company(s, req.lng("userId")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.store.find("cash", "userId", userId)) {
                if (num(c, "userType") == req.integer("userType")) {
                    rows.add(0, tx(c));
                }
            }
            return StubServer.page(req, rows);
        });
        s.route("api/user/cashInfo", req -> {
            JsonObject c = s.store.get("cash", req.lng("cashId"));
            require(c != null, "提现记录不存在");
            return tx(c);
        });
        s.route("api/user/userWechatInfo", req -> {
            require(req.integer("userType") == COMPANY, "用户类型错误");
            JsonObject w = s.store.first("wechat", "code", req.str("code"));
            require(w != null, "微信授权失败");
            JsonObject info = new JsonObject();
            info.add("wechatOpenid", w.get("openid"));
            info.addProperty("wechatNickName", str(w, "nickName"));
            info.addProperty("wechatHeadImg", str(w, "headImg"));
            return info;
        });
        // The app sends one account at a time: WeChat's three fields, or Alipay's name and phone.
        s.route("api/user/companyBindAccount", req -> {
            JsonObject c = AccountApi.company(s, req.lng("userId"));
            if (req.has("wechatOpenid")) {
                require(s.store.first("wechat", "openid", req.str("wechatOpenid")) != null, "微信授权失败");
                c.addProperty("wechatOpenid", req.str("wechatOpenid"));
                c.addProperty("wechatNickName", req.str("wechatNickName"));
                c.addProperty("wechatHeadImg", req.str("wechatHeadImg"));
            } else {
                require(!req.str("aliName").trim().isEmpty(), "请输入支付宝姓名");
                require(req.str("aliPhone").matches("1\\d{10}"), "手机号格式错误");
                c.addProperty("aliName", req.str("aliName").trim());
                c.addProperty("aliPhone", req.str("aliPhone"));
            }
            return null;
        });

        // WeChat's side: the user a sign-in code stands for, with the name and picture WeChat shows.
        s.control("wechat/user", req -> {
            JsonObject w = new JsonObject();
            w.addProperty("code", req.str("code"));
            w.addProperty("openid", req.str("openid"));
            w.addProperty("nickName", req.str("nickName"));
            w.addProperty("headImg", req.opt("headImg") == null ? "" : req.opt("headImg"));
            return s.store.put("wechat", w);
        });
        // The platform credits the company (recordType 4, 5, 6 or 10); the other params are the
        // record class's own fields.
        s.control("money/record", req -> {
            int type = req.integer("recordType");
            require(type == 4 || type == 5 || type == 6 || type == 10, "recordType is 4, 5, 6 or 10");
            JsonObject details = new JsonObject();
            for (String key : new String[]{"orderId", "orderNo", "orderTitle", "appealReason", "handleTime",
                    "inviteName", "invitePhone", "registerTime", "userScore", "rewardReason"}) {
                if (req.has(key)) {
                    details.addProperty(key, req.str(key));
                }
            }
            return record(s, req.lng("companyId"), type, money(req.str("recordMoney")), details);
        });
        // The platform pays a pending withdrawal out, or refuses it and returns the money.
        s.control("cash/pay", req -> {
            JsonObject c = pending(s, req.lng("id"));
            c.addProperty("status", 1);
            c.addProperty("handleTime", now());
            return tx(c);
        });
        s.control("cash/refuse", req -> {
            JsonObject c = pending(s, req.lng("id"));
            c.addProperty("status", 2);
            c.addProperty("handleTime", now());
            c.addProperty("refuseReason", req.str("refuseReason"));
            JsonObject details = new JsonObject();
            details.addProperty("cashId", id(c));
            record(s, c.get("userId").getAsLong(), 11, c.get("cashMoney").getAsBigDecimal(), details);
            return tx(c);
        });
    }

    /**
     * A withdrawal: a positive amount of at most two decimals, within the balance, to the account
     * bound for its type. The balance goes down at once; the platform pays or refuses it later.
     */
    private static JsonObject cashOut(StubServer s, Req req) {
        JsonObject company = AccountApi.company(s, req.lng("workerId"));
        int cashType = req.integer("cashType");
        require(cashType == 1 || cashType == 2, "请选择提现方式");
        BigDecimal amount = money(req.str("cashMoney"));
        require(amount.signum() > 0, "请输入有效提现金额");
        require(amount.compareTo(company.get("accountBalance").getAsBigDecimal()) <= 0, "可提现余额不足");
        String account = cashType == 1 ? str(company, "wechatNickName") : str(company, "aliPhone");
        require(!str(company, cashType == 1 ? "wechatOpenid" : "aliName").isEmpty(),
                cashType == 1 ? "请先绑定微信" : "请先绑定支付宝");
        JsonObject c = new JsonObject();
        c.addProperty("status", 0);
        c.addProperty("cashMoney", amount);
        c.addProperty("createTime", now());
        c.addProperty("handleTime", "");
        c.addProperty("refuseReason", "");
        c.addProperty("userId", id(company));
        c.addProperty("userType", req.integer("userType"));
        c.addProperty("cashType", cashType);
        c.addProperty("cashAccount", account);
        s.store.put("cash", c);
        c.addProperty("cashNo", "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id(c)));
        JsonObject details = new JsonObject();
        details.addProperty("cashId", id(c));
        record(s, id(company), 7, amount, details);
        return null;
    }

    /**
     * Writes a wallet record of the company and moves its balance: withdrawals (7) take the
     * amount out, every other type brings it in. Other areas' steps that move money (an
     * arbitration refund to the balance) may record it here.
     */
    static JsonObject record(StubServer s, long companyId, int type, BigDecimal amount, JsonObject details) {
        JsonObject company = AccountApi.company(s, companyId);
        boolean income = type != 7;
        BigDecimal balance = company.get("accountBalance").getAsBigDecimal();
        company.addProperty("accountBalance", income ? balance.add(amount) : balance.subtract(amount));
        JsonObject r = new JsonObject();
        r.addProperty("recordType", type);
        r.addProperty("recordFlag", income ? 1 : 2);
        r.addProperty("recordMoney", amount);
        r.addProperty("createTime", now());
        r.addProperty("userId", companyId);
        r.addProperty("userType", COMPANY);
        for (Map.Entry<String, JsonElement> e : details.entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        s.store.put("moneyRecord", r);
        r.addProperty("recordNo", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id(r)));
        return r;
    }

    private static JsonObject evaluation(StubServer s, JsonObject e) {
        JsonObject o = s.store.get("order", e.get("orderId").getAsLong());
        JsonObject w = s.store.get("worker", e.get("workerId").getAsLong());
        JsonObject v = new JsonObject();
        v.add("orderId", e.get("orderId"));
        v.add("evaluate", e.get("evaluate"));
        for (String key : new String[]{"orderNo", "orderTitle", "serviceType", "constructMoney", "workerNum"}) {
            if (o != null && o.has(key)) {
                v.add(key, o.get(key));
            }
        }
        for (String key : new String[]{"userPhoto", "realName", "userScore"}) {
            if (w != null && w.has(key)) {
                v.add(key, w.get(key));
            }
        }
        return v;
    }

    private static JsonObject pending(StubServer s, long id) {
        JsonObject c = s.store.get("cash", id);
        require(c != null && num(c, "status") == 0, "no pending withdrawal " + id);
        return c;
    }

    private static JsonObject tx(JsonObject c) {
        return pick(c, "id", "status", "cashMoney", "cashNo", "createTime", "handleTime", "refuseReason");
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject v = new JsonObject();
        for (String key : keys) {
            v.add(key, row.get(key));
        }
        return v;
    }

    /** An amount of money as sent: a number with at most two decimals. */
    private static BigDecimal money(String text) {
        require(text.trim().matches("\\d+(\\.\\d{0,2})?"), "请输入有效提现金额");
        return new BigDecimal(text.trim());
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }
}
