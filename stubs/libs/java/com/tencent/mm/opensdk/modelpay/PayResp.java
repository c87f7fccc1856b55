/*
 * Stand-in for the WeChat OpenSDK's PayResp (com.tencent.mm.opensdk, see openapi.WXAPIFactory):
 * the answer to a payment.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Empty here; the SDK's PayResp carries prepayId, returnKey and extData.
 */
public class PayResp extends BaseResp {
}
