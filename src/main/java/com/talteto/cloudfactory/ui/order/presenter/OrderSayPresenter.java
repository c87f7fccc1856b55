/*
 * Sends an order's appeal to the server, fetches the reasons offered for it, and uploads files,
 * reporting each result to the OrderSayActivity held in mView. addAppeal, CancelReasons and
 * uploadFile go through CallBackOption, which is bound to the page and hands the decoded HttpData
 * to a lambda. In that lambda, code 0 counts as success and any other code shows a toast. upload
 * skips CallBackOption and uses a plain OkGo Callback with its own Gson parsing, so that upload
 * progress can be passed to the page as it arrives.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import android.util.Log;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.CancelReasons;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.OrderSayActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.List;

public class OrderSayPresenter extends IPresenter<OrderSayActivity> {
    /**
     * 申请申诉
     */
    public void addAppeal(long userId, String appealReason, String otherReason, String appealAnnex, int refundMethod, String refundMoney, int orderId) {
        // userRole is always sent as 2. The other fields are posted exactly as the caller passes
        // them, with refundMoney kept as a string; nothing is checked here before sending.
        OkGo.<HttpData>post(HttpConfig.APPLY_ZC)
                .params("userRole", 2)
                .params("userId",userId)
                .params("appealReason", appealReason)
                .params("otherReason", otherReason)
                .params("appealAnnex", appealAnnex)
                .params("refundMethod", refundMethod)
                .params("refundMoney", refundMoney)
                .params("orderId", orderId)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(data -> {
                    // Only code 0 closes the page. Any other code leaves the page open and shows
                    // the server's message, so the user can correct the appeal and resend it.
                    if (data.getCode() == 0) {
                        // On success the page closes itself.
                        RxActivityTool.finishActivity(mView);
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * 获取申诉原因字段接口
     */
    public void CancelReasons() {
        // Only the fixed arbitrateRole of 2 is sent. This call uses unLoadBind, while the other
        // CallBackOption calls in this class use loadBind.
        OkGo.<HttpData<List<CancelReasons>>>post(HttpConfig.ZC_REASONS)
                .params("arbitrateRole", 2)
                .execute(new CallBackOption<HttpData<List<CancelReasons>>>() {
                }.unLoadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        // The list of CancelReasons goes to the page unchanged. On failure the
                        // page is not called at all.
                        mView.showReasons(data.getData());
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * 上传文件至服务器
     */
    public void uploadFile(File file, String type) {
        // type is never sent to the server. It is handed back to the page, together with the
        // returned string and the local path, so the page can tell which of its files this result
        // belongs to.
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<HttpData<String>>() {
                }.loadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        RxToast.info("上传成功");
                        mView.uploadSuccess(data.getData(),type,file.getPath());
                    } else {
                        // The server's message is dropped here, and a fixed retry toast is shown
                        // in its place.
                        RxToast.error("上传失败，请重试");
                    }
                }));
    }

    /**
     * 上传文件，并把上传进度交给页面显示
     */
    public void upload(File file, String type) {
        // Same endpoint as uploadFile, but uses a plain OkGo Callback so upload progress reaches
        // the page. A refused or failed upload is handed to the page's uploadFailed.
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new Callback<HttpData<String>>() {
                    // onStart, onCacheSuccess, onFinish and downloadProgress are empty only
                    // because the Callback interface requires them.
                    @Override
                    public void onStart(Request<HttpData<String>, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<HttpData<String>> response) {
                        // The body is the object built by convertResponse below.
                        HttpData<String> data = response.body();
                        if (data.getCode() == 0) {
                            mView.uploadSuccess(data.getData(),type, file.getPath());
                        } else {
                            // A non-zero code is reported the same way as a network error in
                            // onError, so the page sees one failure path for both.
                            mView.uploadFailed();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<HttpData<String>> response) {

                    }

                    @Override
                    public void onError(Response<HttpData<String>> response) {
                        mView.uploadFailed();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        // Each progress report OkGo delivers is logged and then forwarded, so
                        // showProgress may be called many times during one upload.
                        Log.d("yds", "--->" + progress.toString());
                        mView.showProgress(progress);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public HttpData<String> convertResponse(okhttp3.Response response) throws Throwable {
                        Gson gson = new Gson();
                        // The body is read once as a string and parsed against the raw HttpData
                        // class, so Gson is not given the String type argument for the data field.
                        return gson.fromJson(response.body().string(), HttpData.class);
                    }
                });
    }
}
