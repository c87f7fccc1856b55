package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Publishing orders.
 * Tables: "category" (id, categoryName, parentId, imgUrl; seeded); "order" (the keys of the app's
 * OrderInfoBean: id, orderNo, orderTitle, detailTitle, orderType, orderStatus, appealStatus,
 * appointStatus, messageFee, biddingNum, companyEvaluateFlag, workerEvaluateFlag, every key of
 * AddOrderBean but isEdit and workerId, plus companyId and, for an order sent to one worker,
 * inviteWorkerId); "payment" (orderId, kind "messageFee", payType 1 WeChat / 2 Alipay, amount,
 * outTradeNo, prepayid for WeChat, paid).
 * An offline-match order (orderType 1) starts unpaid (orderStatus 0) with the fixed information
 * fee; an online one (orderType 2) waits for a taker (orderStatus 1) with no fee. The pay service's
 * report, /control/pay/notify, marks the fee paid and the offline order waits for a taker (a paid
 * trade fee assigns its bid: WorkerApi.paid).
 */
final class PublishApi {

    /** The platform's fixed information fee for an offline-match order, in yuan. */
    static final double MESSAGE_FEE = 50.0;
    /** The stand-in merchant's WeChat app, merchant number and signing key. */
    private static final String WX_APP_ID = "wxstandin0000001";
    private static final String WX_PARTNER_ID = "1900000001";
    private static final String ALI_APP_ID = "2021000000000001";
    private static final String SIGN_KEY = "stand-in-merchant-key";
    private static final String[] UNITS = {"", "平方米", "米", "个"};
    private static final String[] SERVICES = {"", "安装", "维护", "生产"};

    private PublishApi() {
    }

    static void register(StubServer s) {
        s.route("api/param/categoryList", req -> s.store.find("category", "parentId", req.lng("parentId")));
        s.route("api/order/addOrder", req -> {
            JsonObject info = orderInfo(s, req);
            info.remove("id");
            info.addProperty("orderStatus", info.get("orderType").getAsInt() == 1 ? 0 : 1);
            info.addProperty("messageFee", info.get("orderType").getAsInt() == 1 ? MESSAGE_FEE : 0.0);
            info.addProperty("appealStatus", 0);
            info.addProperty("appointStatus", 0);
            info.addProperty("biddingNum", 0);
            info.addProperty("companyEvaluateFlag", 0);
            info.addProperty("workerEvaluateFlag", 0);
            JsonObject order = s.store.put("order", info);
            order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%06d", order.get("id").getAsLong()));
            req.msg("发布成功");
            return order;
        });
        s.route("api/order/editOrder", req -> {
            JsonObject info = orderInfo(s, req);
            JsonObject order = info.has("id") ? s.store.get("order", info.get("id").getAsLong()) : null;
            if (order == null || order.get("companyId").getAsLong() != info.get("companyId").getAsLong()) {
                throw new ApiError(1, "订单不存在");
            }
            if (order.get("orderStatus").getAsInt() > 1 || order.get("appealStatus").getAsInt() != 0) {
                throw new ApiError(1, "订单已有师傅接单，不能修改");
            }
            if (order.get("orderType").getAsInt() != info.get("orderType").getAsInt()) {
                throw new ApiError(1, "订单类型不能修改");
            }
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                order.add(e.getKey(), e.getValue());
            }
            req.msg("修改成功");
            return null;
        });
        s.route("api/pay/payOrderMessageFee", req -> {
            int payType = req.integer("payType");
            JsonObject order = s.store.get("order", req.lng("orderId"));
            if (order == null) {
                throw new ApiError(1, "订单不存在");
            }
            AccountApi.company(s, order.get("companyId").getAsLong());
            if (order.get("orderType").getAsInt() != 1 || order.get("orderStatus").getAsInt() != 0) {
                throw new ApiError(1, "该订单无需支付信息费");
            }
            if (payType != 1 && payType != 2) {
                throw new ApiError(1, "暂不支持该支付方式");
            }
            return payParams(s, trade(order.get("id").getAsLong(), "messageFee", payType, order.get("messageFee").getAsDouble()), "信息发布费");
        });
        // The pay service's report of a paid trade: outTradeNo and the amount paid, in yuan.
        s.control("pay/notify", req -> {
            // The notify_url handed to Alipay in payParams points here. Alipay posts form fields
            // out_trade_no, total_amount, trade_status and a sign, and WeChat posts XML. This stub
            // reads only outTradeNo and amount and checks no signature or trade status.
            JsonObject payment = s.store.first("payment", "outTradeNo", req.str("outTradeNo"));
            if (payment == null) {
                throw new ApiError(1, "no trade " + req.str("outTradeNo"));
            }
            if (Math.abs(payment.get("amount").getAsDouble() - req.dbl("amount")) > 0.001) {
                throw new ApiError(1, "the amount paid is not the trade's");
            }
            payment.addProperty("paid", true);
            JsonObject order = s.store.get("order", payment.get("orderId").getAsLong());
            if (order != null && order.get("orderStatus").getAsInt() == 0) {
                order.addProperty("orderStatus", 1);
            }
            WorkerApi.paid(s, payment);
            return payment;
        });
    }

    /**
     * The orderInfo param as the order's keys, refused with code 1 (or 301 for the company) when a
     * step's field is missing or malformed. The money and the quantity take OrderInfoBean's types.
     */
    private static JsonObject orderInfo(StubServer s, Req req) {
        JsonObject info;
        try {
            info = JsonParser.parseString(req.str("orderInfo")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(1, "malformed param orderInfo");
        }
        AccountApi.company(s, number(info, "companyId", "公司"));
        long categoryId = number(info, "categoryId", "服务类目");
        JsonObject category = s.store.get("category", categoryId);
        if (category == null || category.get("parentId").getAsLong() == 0) {
            throw new ApiError(1, "请选择服务类目");
        }
        int orderType = (int) number(info, "orderType", "订单类型");
        int serviceType = (int) number(info, "serviceType", "服务类型");
        int unit = (int) number(info, "constructUnit", "计量单位");
        if (orderType < 1 || orderType > 2 || serviceType < 1 || serviceType > 3 || unit < 1 || unit > 3) {
            throw new ApiError(1, "订单参数错误");
        }
        long num = number(info, "constructNum", "施工数量");
        if (num <= 0 || number(info, "workerNum", "施工人数") <= 0) {
            throw new ApiError(1, "施工数量和人数须大于0");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        try {
            if (day.parse(text(info, "constructStartTime", "施工开始时间"))
                    .after(day.parse(text(info, "constructEndTime", "施工结束时间")))) {
                throw new ApiError(1, "施工结束时间不能早于开始时间");
            }
        } catch (ParseException e) {
            throw new ApiError(1, "施工时间格式错误");
        }
        text(info, "contactName", "联系人姓名");
        if (!text(info, "contactPhone", "联系方式").matches("1\\d{10}")) {
            throw new ApiError(1, "请输入正确的手机号码");
        }
        text(info, "address", "省市区");
        text(info, "constructAddress", "施工地址");
        text(info, "detailAddress", "详细地址");
        double money = money(text(info, "constructMoney", "工程费用"));
        String reward = info.has("rewardMoney") ? info.get("rewardMoney").getAsString() : "";
        if (money <= 0) {
            throw new ApiError(1, "工程费用须大于0");
        }
        info.addProperty("constructMoney", money);
        info.addProperty("rewardMoney", reward.trim().isEmpty() ? 0.0 : money(reward));
        info.addProperty("constructNum", String.valueOf(num));
        info.addProperty("orderTitle", category.get("categoryName").getAsString() + SERVICES[serviceType]);
        info.addProperty("detailTitle", info.get("orderTitle").getAsString() + num + UNITS[unit]);
        long worker = info.has("workerId") ? info.get("workerId").getAsLong() : 0;
        info.remove("workerId");
        info.remove("isEdit");
        if (worker != 0) {
            info.addProperty("inviteWorkerId", worker);
        }
        return info;
    }

    private static long number(JsonObject info, String key, String name) {
        try {
            return info.get(key).getAsLong();
        } catch (RuntimeException e) {
            throw new ApiError(1, "请填写" + name);
        }
    }

    private static String text(JsonObject info, String key, String name) {
        JsonElement v = info.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().trim().isEmpty()) {
            throw new ApiError(1, "请填写" + name);
        }
        return v.getAsString().trim();
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(1, "金额格式错误");
        }
    }

    /** A trade of the order's to open with payParams: kind "messageFee", "addFee" or "tradeFee". */
    static JsonObject trade(long orderId, String kind, int payType, double amount) {
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", orderId);
        payment.addProperty("kind", kind);
        payment.addProperty("payType", payType);
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        return payment;
    }

    /**
     * Opens the trade in table "payment" and answers what the app hands the pay SDK: WeChat's
     * signed PayReq fields (bean/pay/WxPay) or Alipay's signed order string for subject.
     */
    static Object payParams(StubServer s, JsonObject payment, String subject) {
        int payType = payment.get("payType").getAsInt();
        double amount = payment.get("amount").getAsDouble();
        long id = s.store.put("payment", payment).get("id").getAsLong();
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", id);
        payment.addProperty("outTradeNo", tradeNo);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> fields = new TreeMap<>();
        if (payType == 1) {
            // WeChat Pay issues the prepayid from its unified order call. This stub makes one up
            // from "wx" and the trade number and never calls WeChat, so the PayReq it answers
            // names no trade WeChat knows.
            payment.addProperty("prepayid", "wx" + tradeNo);
            fields.put("appid", WX_APP_ID);
            fields.put("partnerid", WX_PARTNER_ID);
            fields.put("prepayid", "wx" + tradeNo);
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            fields.put("timestamp", now);
            fields.put("sign", sign(fields));
            return fields;
        }
        fields.put("app_id", ALI_APP_ID);
        fields.put("biz_content", String.format("{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\","
                + "\"subject\":\"%s\",\"product_code\":\"QUICK_MSECURITY_PAY\"}", tradeNo, amount, subject));
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", s.baseUrl() + "control/pay/notify");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        fields.put("version", "1.0");
        // With sign_type RSA2, Alipay expects an RSA signature over SHA-256, made with the
        // merchant's private key. This stub puts the upper-case MD5 hex from sign() there instead,
        // so the order string has Alipay's layout but not a signature Alipay would verify.
        String sign = sign(fields);
        StringBuilder order = new StringBuilder();
        fields.forEach((k, v) -> order.append(k).append('=')
                .append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        return order.append("sign=").append(sign).toString();
    }

    /** The stand-in merchant's signature: MD5 of the sorted key=value pairs and its key, upper case. */
    private static String sign(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        sorted.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
