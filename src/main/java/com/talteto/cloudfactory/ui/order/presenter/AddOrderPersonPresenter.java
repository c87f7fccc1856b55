/*
 * Backs the add-order-person screen, reporting each result to AddOrderPersonActivity: it uploads
 * attachments, issues or edits an order, and fetches payment data. Orders go out as one form
 * field, orderInfo, which holds the AddOrderBean serialized to JSON by Gson. A response code of 0
 * means success, and 301 raises the app-wide auth_failed event on LiveBus. addOrder and editOrder
 * show the server message for every code. payInfoOrder calls back wxPay or aliPay, depending on
 * the pay type it is given.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import android.util.Log;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.order.AddOrderPersonActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class AddOrderPersonPresenter extends IPresenter<AddOrderPersonActivity> {

    /**
     * Takes a File rather than a path string; the path argument is not read here and is passed
     * back unchanged to uploadSuccess with the returned data.
     */
    public void uploadFile(File file, String type, String path) {
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<HttpData<String>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            // Non-zero codes only show the retry toast; 301 gets no auth_failed
                            // event in this method.
                            if (data.getCode() == 0) {
                                RxToast.info("上传成功");
                                mView.uploadSuccess(data.getData(),type,path);
                            } else {
                                RxToast.error("上传失败，请重试");
                            }
                        }));
    }

    /**
     * Binds with loadBind, unlike editOrder's unLoadBind. The toast after the branch runs for
     * every code, so success also shows the server's message.
     */
    public void addOrder(AddOrderBean bean) {
        OkGo.<HttpData<OrderInfoBean>>post(HttpConfig.ISSUE_ORDER)
                .params("orderInfo", new Gson().toJson(bean))
                .execute(new CallBackOption<HttpData<OrderInfoBean>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.postSuccess(data.getData());
                            } else if (data.getCode() == 301) {
                                LiveBus.getInstance().with("auth_failed")
                                        .postValue(301);
                            }
                            RxToast.info(data.getMsg());
                        }));
    }

    /**
     * The response is read as raw HttpData because only code and msg are used. On success the
     * screen moves to HomeActivity, and then two LiveBus events carry the saved order type and a
     * refresh signal for the order list.
     */
    public void editOrder(AddOrderBean bean) {
        OkGo.<HttpData>post(HttpConfig.EDIT_ORDER)
                .params("orderInfo", new Gson().toJson(bean))
                .execute(new CallBackOption<HttpData>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                RxActivityTool.skipActivity(mView, HomeActivity.class);
                                // This channel is typed Integer and carries the bean's order type;
                                // event_home_refresh_order only carries the string refresh.
                                LiveBus.getInstance().with("event_home_add_order", Integer.class)
                                        .postValue(bean.getOrderType());
                                LiveBus.getInstance().with("event_home_refresh_order")
                                        .postValue("refresh");
                            } else if (data.getCode() == 301) {
                                LiveBus.getInstance().with("auth_failed")
                                        .postValue(301);
                            }
                            RxToast.info(data.getMsg());
                        }));
    }

    /**
     * type picks the payment route and is also sent as payType: 1 expects a WxPay object for
     * wxPay, 2 a string for aliPay, and 3 only shows a not-yet-available toast. Any other type
     * sends nothing. For example, payInfoOrder(42, 2) posts payType 2 and orderId 42, and on code
     * 0 calls aliPay with the returned string.
     */
    public void payInfoOrder(int id, int type) {
        switch (type) {
            case 1:
                // Each case builds its own request because the data field is parsed as WxPay here
                // and as String in case 2.
                OkGo.<HttpData<WxPay>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 1)
                        .params("orderId", id)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView)
                                .execute(data -> {
                                    if (data.getCode() == 0) {
                                        mView.wxPay(data.getData());
                                    } else {
                                        // Failures show the server message but raise no
                                        // auth_failed, even for 301.
                                        RxToast.info(data.getMsg());
                                    }
                                }));
                break;
            case 2:
                OkGo.<HttpData<String>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 2)
                        .params("orderId", id)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView)
                                .execute(data -> {
                                    if (data.getCode() == 0) {
                                        mView.aliPay(data.getData());
                                    } else {
                                        RxToast.info(data.getMsg());
                                    }
                                }));
                break;
            case 3:
                RxToast.info("暂未开通");
                break;
        }
    }

    /**
     * This is the progress-reporting upload, which passes each progress update to the view and
     * hands the parsed data back with the caller's type and path. A refused or failed upload goes
     * to the view's uploadFailed.
     */
    public void upload(String filePath, String type) {
        // The body matches the upload in AddOrderInfoPresenter, but results go to
        // AddOrderPersonActivity.
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", new java.io.File(filePath))
                .execute(new Callback<HttpData<String>>() {

                    // The empty overrides are members the Callback interface requires and have
                    // nothing to do here.
                    @Override
                    public void onStart(Request<HttpData<String>, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<HttpData<String>> response) {
                        HttpData<String> body = response.body();
                        if (body.getCode() == 0) {
                            mView.uploadSuccess(body.getData(), type, filePath);
                        } else {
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
                        Log.d("yds", "--->" + progress.toString());
                        mView.showProgress(progress);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public HttpData<String> convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the body text once and parses it with a new Gson; onSuccess
                        // receives this object as response.body().
                        return new Gson().fromJson(response.body().string(), HttpData.class);
                    }
                });
    }
}
