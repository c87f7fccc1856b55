/*
 * Hands the launching intent to the WeChat SDK and finishes right after. Requests from WeChat are
 * ignored, and every response, whatever its type, is posted.
 */
package com.talteto.cloudfactory.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talteto.cloudfactory.utils.event.LiveBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment here, by this fixed name: its errCode (0 paid) goes out on LiveBus
 * "wx_pay" (the order wizard) and "order_fee" (the worker assignment's fee), and the screen
 * closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both channels receive the same code, so each listener must check it itself; a nonzero
        // code means the payment did not complete.
        LiveBus.getInstance().with("wx_pay").postValue(resp.errCode);
        LiveBus.getInstance().with("order_fee").postValue(resp.errCode);
    }
}
