/*
 * Stand-in for NetEase one-click login's prefetch listener (com.netease.nis.quicklogin, not
 * served): the answer to QuickLogin.prefetchMobileNumber.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
