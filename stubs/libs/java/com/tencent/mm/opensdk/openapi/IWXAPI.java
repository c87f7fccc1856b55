/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk, see WXAPIFactory): the app's
 * link to WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Only four of the SDK's IWXAPI methods; unregisterApp and openWXApp are absent.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Asks WeChat for a sign-in or a payment; false when WeChat can't take the request. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in the intent to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
