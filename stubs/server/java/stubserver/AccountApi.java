package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Sign-in and the company account. Tables:
 * company  - rows as UserData (id, userName = the phone, password, nickName, accountBalance,
 *            openid = the WeChat user signed in with, ...) plus "disabled";
 * sms      - phone, code: the last SMS code sent to each phone (what its owner would read);
 * wechat   - code, openid: the WeChat sign-in codes and the WeChat user each belongs to
 *            (control wechat/code, standing in for WeChat's side);
 * protocol - id = the protocolId (1 user agreement, 2 privacy, 3 fee rules, 4 refund FAQ,
 *            5 invite rules), protocolName, protocolContent (HTML), createTime (control put).
 * editCompany changes one field a request: the password (the password change) or the profile's
 * nickName, userPhoto or currentCity (the Mine pages), none of them empty.
 */
final class AccountApi {

    /** The keys of the app's UserData, the only ones a company reply carries. */
    static final String[] USER_FIELDS = {"id", "userName", "password", "nickName", "userPhoto",
            "currentCity", "orderNum", "evaluateNum", "appraisedNum", "collectNum", "accountBalance",
            "openid", "aliName", "aliPhone", "wechatHeadImg", "wechatOpenid", "wechatNickName"};
    /** The prefix of the one-click login stand-in's access code, followed by the phone. */
    private static final String ONE_CLICK_PREFIX = "ql:";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("api/user/companyInfo", req -> userData(company(s, req.lng("companyId"))));
        s.control("company/disable", req -> {
            JsonObject c = s.store.get("company", req.lng("id"));
            if (c == null) {
                throw new ApiError(1, "no company " + req.lng("id"));
            }
            c.addProperty("disabled", true);
            return userData(c);
        });
        s.route("api/param/sendMessage", req -> {
            String phone = phone(req.str("phone"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = s.store.first("sms", "phone", phone);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("phone", phone);
            }
            sms.addProperty("code", code);
            s.store.put("sms", sms);
            return code;
        });
        s.route("api/user/companyRegisterFlag", req -> s.store.first("company", "userName", req.str("userName")) != null);
        s.route("api/user/companyRegister", req -> {
            String phone = phone(req.str("userName"));
            if (s.store.first("company", "userName", phone) != null) {
                throw new ApiError(1, "手机号已注册");
            }
            JsonObject c = newCompany(phone);
            c.addProperty("password", password(req));
            return userData(s.store.put("company", c));
        });
        s.route("api/user/companyPwdLogin", req -> {
            JsonObject c = s.store.first("company", "userName", req.str("userName"));
            if (c == null) {
                throw new ApiError(1, "该手机号未注册");
            }
            if (!c.has("password") || !c.get("password").getAsString().equals(req.str("password"))) {
                throw new ApiError(1, "密码错误");
            }
            return userData(company(s, c.get("id").getAsLong()));
        });
        s.route("api/user/companyPhoneLogin", req -> userData(byPhone(s, req.str("userName"))));
        s.route("api/user/oneclickLogin", req -> {
            req.str("token");
            String accessToken = req.str("accessToken");
            if (req.integer("userType") != 2 || !accessToken.startsWith(ONE_CLICK_PREFIX)) {
                throw new ApiError(1, "一键登录校验失败");
            }
            return userData(byPhone(s, accessToken.substring(ONE_CLICK_PREFIX.length())));
        });
        s.control("wechat/code", req -> {
            JsonObject w = new JsonObject();
            w.addProperty("code", req.str("code"));
            w.addProperty("openid", req.str("openid"));
            return s.store.put("wechat", w);
        });
        // The app sends WeChat's sign-in code under the name openid.
        s.route("api/user/companyWechatLogin", req -> {
            JsonObject w = s.store.first("wechat", "code", req.str("openid"));
            if (w == null) {
                throw new ApiError(1, "微信授权失败");
            }
            JsonObject c = s.store.first("company", "openid", w.get("openid"));
            if (c != null) {
                return userData(company(s, c.get("id").getAsLong()));
            }
            JsonObject unbound = new JsonObject();
            unbound.add("openid", w.get("openid"));
            return unbound;
        });
        s.route("api/user/companyBindPhone", req -> {
            String openid = req.str("openid");
            if (s.store.first("wechat", "openid", openid) == null) {
                throw new ApiError(1, "微信授权失败");
            }
            JsonObject c = byPhone(s, req.str("userName"));
            c.addProperty("openid", openid);
            return userData(c);
        });
        s.route("api/user/editCompany", req -> {
            JsonObject c = company(s, req.lng("id"));
            if (req.has("password")) {
                c.addProperty("password", password(req));
            }
            String[][] profile = {{"nickName", "请输入有效昵称"}, {"userPhoto", "请上传头像"}, {"currentCity", "请选择城市"}};
            for (String[] field : profile) {
                if (req.has(field[0])) {
                    if (req.str(field[0]).trim().isEmpty()) {
                        throw new ApiError(1, field[1]);
                    }
                    c.addProperty(field[0], req.str(field[0]).trim());
                }
            }
            return userData(c);
        });
        s.route("api/param/protocolInfo", req -> {
            JsonObject p = s.store.get("protocol", req.lng("protocolId"));
            if (p == null) {
                throw new ApiError(1, "协议不存在");
            }
            return p;
        });
    }

    /** The company with this id, refused with 301 when it is unknown or disabled. */
    static JsonObject company(StubServer s, long id) {
        JsonObject c = s.store.get("company", id);
        if (c == null || c.has("disabled") && c.get("disabled").getAsBoolean()) {
            throw new ApiError(301, c == null ? "账号不存在" : "账号已被禁用");
        }
        return c;
    }

    /** The company as the app's UserData JSON. */
    static JsonObject userData(JsonObject company) {
        JsonObject u = new JsonObject();
        for (String key : USER_FIELDS) {
            if (company.has(key)) {
                u.add(key, company.get(key));
            }
        }
        return u;
    }

    /**
     * The company of a phone its owner has proven (by an SMS code, the carrier or WeChat's bind):
     * the one kept under it, or a new one opened for it on this first sign-in.
     */
    private static JsonObject byPhone(StubServer s, String userName) {
        String phone = phone(userName);
        JsonObject c = s.store.first("company", "userName", phone);
        return c != null ? company(s, c.get("id").getAsLong()) : s.store.put("company", newCompany(phone));
    }

    private static JsonObject newCompany(String phone) {
        JsonObject c = new JsonObject();
        c.addProperty("userName", phone);
        c.addProperty("nickName", phone);
        c.addProperty("accountBalance", 0);
        return c;
    }

    /** A mainland mobile number, as the app's own check takes it. */
    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1, "手机号格式错误");
        }
        return phone;
    }

    private static String password(Req req) {
        String password = req.str("password");
        if (password.isEmpty()) {
            throw new ApiError(1, "密码不可为空");
        }
        return password;
    }
}
