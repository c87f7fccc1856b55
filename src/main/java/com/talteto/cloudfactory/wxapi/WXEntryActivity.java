/*
 * Hands the launching intent to the WeChat SDK, which calls back onReq or onResp. Only the
 * response becomes a bus event, and the activity finishes right after handling, so it never stays
 * open.
 */
package com.talteto.cloudfactory.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.utils.event.entity.WxEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a sign-in here, by this fixed name: the answer goes out on LiveBus "wx_login"
 * (a WxEvent, authorised with its code only when the user agreed) and the screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Only a sign-in answer with errCode 0 counts as authorised. A cancel, a denial or any
        // other response type posts WxEvent(false, null).
        boolean auth = resp instanceof SendAuth.Resp && resp.errCode == 0;
        LiveBus.getInstance().with("wx_login").postValue(new WxEvent(auth, auth ? ((SendAuth.Resp) resp).code : null));
    }
}
