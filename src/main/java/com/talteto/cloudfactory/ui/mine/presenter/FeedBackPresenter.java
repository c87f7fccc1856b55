/*
 * Submits a feedback entry and uploads an attachment file. uploadFile posts a File to UPLOAD_FILE
 * and returns the server's string to the view through uploadSuccess. feedBack takes the image
 * value as a plain string parameter, so an upload must finish before submission if its result is
 * to be included. On a successful submission a fixed toast is shown and the bound activity is
 * finished.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.FeedBackActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class FeedBackPresenter extends IPresenter<FeedBackActivity> {

    public void feedBack(String feedbackType, String feedbackContent, String feedbackImg, long userId) {
        // userType is fixed at 2. feedbackImg is sent as whatever string the caller passes, with
        // no check here.
        OkGo.<HttpData>post(HttpConfig.FEEDBACK)
                .params("userType", 2)
                .params("feedbackType", feedbackType)
                .params("feedbackContent", feedbackContent)
                .params("feedbackImg", feedbackImg)
                .params("userId", userId)
                .execute(new CallBackOption<HttpData>(){}
                .unLoadBind(mView).execute(callback -> {
                    if (callback.getCode() == 0) {
                        RxToast.info("\u63d0\u4ea4\u6210\u529f");
                        // Finishing mView here closes the feedback screen only after the server
                        // accepted the entry; on failure the screen stays open.
                        RxActivityTool.finishActivity(mView);
                    } else {
                        RxToast.info(callback.getMsg());
                        if (callback.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

    public void uploadFile(File file) {
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<HttpData<String>>() {
                }.loadBind(mView).execute(callBack -> {
                    if (callBack.getCode() == 0) {
                        mView.uploadSuccess(callBack.getData());
                    } else {
                        // Upload failures show a fixed error toast instead of the server message,
                        // and no 301 check is made.
                        RxToast.error("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }));

    }

}
