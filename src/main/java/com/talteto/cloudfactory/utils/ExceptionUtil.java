/*
 * Turns network and parsing exceptions into short user-facing texts. dealException shows the text
 * at once as a toast, and getExceptionMessage returns it for the caller to use.
 */
package com.talteto.cloudfactory.utils;

import com.google.gson.JsonParseException;
import com.tamsiree.rxkit.view.RxToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionUtil {

    /**
     * Checks run in order and the first matching type wins. Unknown host, both timeout types and
     * refused connections all show the same network text. Any other throwable shows its own
     * getMessage, which can be null.
     */
    public static void dealException(Throwable e) {
        if (e instanceof JsonParseException) {            //解析错误
            RxToast.showToast("数据解析异常");
        } else if (e instanceof UnknownHostException) {
            RxToast.showToast("网络异常");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            RxToast.showToast("网络异常");
        } else if (e instanceof ConnectException) {                     //连接错误
            RxToast.showToast("网络异常");
        } else {
            RxToast.showToast(e.getMessage());
        }
    }

    /**
     * Unlike dealException, a timeout gets its own text here. JSON errors and unmatched types
     * return an empty string instead of the exception's message, so callers can check for an empty
     * result to show nothing.
     */
    public static String getExceptionMessage(Throwable e) {
        if (e instanceof JsonParseException) {            //解析错误
            return "";
        } else if (e instanceof UnknownHostException) {
            return "网络异常";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException) {                     //连接错误
            return "网络异常";
        } else {
            return "";
        }
    }
}
