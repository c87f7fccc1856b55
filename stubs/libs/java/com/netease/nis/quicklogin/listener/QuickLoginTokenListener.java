/*
 * Stand-in for NetEase one-click login's token listener (com.netease.nis.quicklogin, not served):
 * the answer to QuickLogin.onePass.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
