/*
 * Stand-in for the WeChat OpenSDK's SendAuth (com.tencent.mm.opensdk, see
 * openapi.WXAPIFactory): a sign-in request and its answer, whose code the app's server trades
 * for the user.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * The SDK's Resp also carries lang, country and url, which this stub drops.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
