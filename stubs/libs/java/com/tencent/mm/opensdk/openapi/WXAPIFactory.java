/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk; the served 6.8.34
 * fails bytecode verification under Robolectric): a sign-in and payment service that can't be
 * had here. By default the device has no WeChat: nothing is installed or registered, and every
 * request is refused, so nothing is authorised or paid. The stand-in's control is setAnswer,
 * for a test's own call only: it installs a WeChat that answers each request with the given
 * error code (0 authorises or pays) by starting the app's wxapi.WXEntryActivity (sign-in) or
 * wxapi.WXPayEntryActivity (payment), as WeChat does; there handleIntent hands the answer over.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    private static final String EXTRA_AUTH_CODE = "wx_stand_in_auth_code";
    private static final String EXTRA_STATE = "wx_stand_in_state";
    private static final String EXTRA_PAY = "wx_stand_in_pay";

    private static Integer answerCode;
    private static String answerAuthCode;

    /**
     * The stand-in's control, for tests only. null (the default): no WeChat on the device.
     * Otherwise WeChat is installed and answers each request with errCode, and a sign-in with
     * authCode when errCode is 0.
     */
    public static void setAnswer(Integer errCode, String authCode) {
        answerCode = errCode;
        answerAuthCode = authCode;
    }

    /**
     * This stub ignores appId and checkSignature, while the SDK's factory binds the api it returns
     * to the appId and uses checkSignature to choose whether WeChat's signature is checked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return answerCode != null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return answerCode != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (answerCode == null) {
                return false;
            }
            boolean pay = !(req instanceof SendAuth.Req);
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName()
                            + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                    .putExtra(EXTRA_ERR_CODE, answerCode.intValue())
                    .putExtra(EXTRA_PAY, pay);
            if (!pay) {
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                intent.putExtra(EXTRA_AUTH_CODE, answerCode == 0 ? answerAuthCode : null);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getBooleanExtra(EXTRA_PAY, false)) {
                resp = new PayResp();
            } else {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }
}
