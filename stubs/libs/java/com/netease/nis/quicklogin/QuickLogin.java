/*
 * Stand-in for NetEase's one-click login SDK (com.netease.nis.quicklogin, not served): a carrier
 * sign-in service that can't be had here. There is no SIM by default, so prefetching the number
 * fails. The stand-in's control is setPhoneNumber: a test or a run may hand it the device's
 * number, and then the prefetch answers with the masked number and onePass answers with a fresh
 * YDToken and the access code "ql:" + that number, which the stand-in server's one-click login
 * maps back to the number. Answers arrive on the main thread, after the call returns, as a
 * carrier SDK's do. No authorisation page is shown.
 */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    /** The answer when no number was handed in. */
    private static final String NO_SIM = "未检测到SIM卡，无法使用本机号码一键登录";

    private static QuickLogin instance;
    private static String phoneNumber;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private QuickLogin() {
    }

    /** The stand-in's control: the device's phone number, or null for no SIM (the default). */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /** One instance per process, as in the SDK; the business id names no one here. */
    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    /** The look of the authorisation page, which the stand-in doesn't show. */
    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String number = phoneNumber;
        String ydToken = UUID.randomUUID().toString();
        mainHandler.post(() -> {
            if (number == null) {
                listener.onGetMobileNumberError(ydToken, NO_SIM);
            } else {
                listener.onGetMobileNumberSuccess(ydToken, mask(number));
            }
        });
    }

    /** The user's consent on the carrier's page is taken as given: the token comes at once. */
    public void onePass(QuickLoginTokenListener listener) {
        String number = phoneNumber;
        String ydToken = UUID.randomUUID().toString();
        mainHandler.post(() -> {
            if (number == null) {
                listener.onGetTokenError(ydToken, NO_SIM);
            } else {
                listener.onGetTokenSuccess(ydToken, "ql:" + number);
            }
        });
    }

    /** Closes the authorisation page; the stand-in opened none. */
    public void quitActivity() {
    }

    /** 13812345678 becomes 138****5678, as the carriers show it. */
    private static String mask(String number) {
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
