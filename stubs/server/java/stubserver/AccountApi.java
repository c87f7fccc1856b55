package stubserver;

import com.google.gson.JsonObject;

/** Sign-in and the company account (issue 7): table "company", rows as UserData plus "disabled". */
final class AccountApi {

    /** The keys of the app's UserData, the only ones a company reply carries. */
    static final String[] USER_FIELDS = {"id", "userName", "password", "nickName", "userPhoto",
            "currentCity", "orderNum", "evaluateNum", "appraisedNum", "collectNum", "accountBalance",
            "openid", "aliName", "aliPhone", "wechatHeadImg", "wechatOpenid", "wechatNickName"};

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
        // to come: companyPhoneLogin, companyPwdLogin, companyRegisterFlag, companyRegister,
        // editCompany, sendMessage, oneclickLogin, companyWechatLogin, companyBindPhone, protocolInfo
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
}
