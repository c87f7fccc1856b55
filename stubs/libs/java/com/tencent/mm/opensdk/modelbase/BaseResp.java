/*
 * Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk, see
 * openapi.WXAPIFactory): WeChat's answer; errCode 0 is success, -2 the user's cancel.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * Only errCode here; the SDK's BaseResp also carries errStr, transaction and openId.
 */
public abstract class BaseResp {
    public int errCode;
}
