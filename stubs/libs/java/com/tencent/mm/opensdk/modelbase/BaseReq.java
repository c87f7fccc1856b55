/*
 * Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk, see
 * openapi.WXAPIFactory): a request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty in this stub, while the SDK's BaseReq has transaction, openId and checkArgs().
 */
public abstract class BaseReq {
}
