/*
 * Uploads a picked file for the add-order-info screen and reports the result to
 * AddOrderInfoActivity. Both methods post the file as the multipart field "file" to the same
 * endpoint. On code 0, both call uploadSuccess with the returned data plus the caller's type and
 * path. uploadFile goes through CallBackOption bound with loadBind and shows a toast for either
 * outcome. upload uses its own Callback so that each upload progress step reaches the view, and it
 * reports failure through uploadFailed instead of a toast.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import android.util.Log;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.AddOrderInfoActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamsiree.rxkit.view.RxToast;

public class AddOrderInfoPresenter extends IPresenter<AddOrderInfoActivity> {
    /**
     * The path argument is never read here; it is handed back unchanged to uploadSuccess, while
     * the uploaded file comes from the file string.
     */
    public void uploadFile(String file, String type, String path) {
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", new java.io.File(file))
                .execute(new CallBackOption<HttpData<String>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            // Code 0 is success; every other code, 301 included, only shows the
                            // retry toast, with no auth_failed event.
                            if (data.getCode() == 0) {
                                RxToast.info("上传成功");
                                mView.uploadSuccess(data.getData(),type,path);
                            } else {
                                RxToast.error("上传失败，请重试");
                            }
                        }));
    }

    /**
     * Uses the same upload endpoint but with a raw callback, so upload progress reaches the view.
     * The body is parsed in convertResponse rather than by the shared callback. A refused or
     * failed upload goes to the view's uploadFailed.
     */
    public void upload(String filePath, String type){
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", new java.io.File(filePath))
                .execute(new Callback<HttpData<String>>() {

                    // The empty overrides are here because Callback is an interface; only success,
                    // error, upload progress and parsing do any work.
                    @Override
                    public void onStart(Request<HttpData<String>, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<HttpData<String>> response) {
                        HttpData<String> body = response.body();
                        // In this method the filePath argument doubles as the path given to
                        // uploadSuccess.
                        if (body.getCode() == 0) {
                            mView.uploadSuccess(body.getData(),type,filePath);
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
                        // Reads the body once as text and parses it with a new Gson; onSuccess
                        // then receives this object through response.body().
                        return new Gson().fromJson(response.body().string(), HttpData.class);
                    }
                });
    }

}
