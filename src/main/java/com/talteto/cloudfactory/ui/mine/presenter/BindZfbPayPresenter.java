/*
 * sendMSG posts a phone number to SEND_MSG and passes the returned string to the view's
 * compileCode. bindZfb posts the user id with aliName and aliPhone to BIND_WX_INFO, and calls the
 * view's success on code 0. The presenter keeps no state between the two calls and does not
 * compare the returned string with anything.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.BindZfbPayActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class BindZfbPayPresenter extends IPresenter<BindZfbPayActivity> {

    public void sendMSG(String phone) {
        OkGo.<HttpData<String>>post(HttpConfig.SEND_MSG)
                .params("phone", phone)
                .execute(new CallBackOption<HttpData<String>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                        // The server's data string is passed straight through, so a null payload
                        // on code 0 reaches compileCode as null.
                        mView.compileCode(callBack.getData());
                    } else {
                        RxToast.info(callBack.getMsg());
                    }
                }));
    }

    public void bindZfb(long userId, String aliName, String aliPhone) {
        OkGo.<HttpData<Object>>post(HttpConfig.BIND_WX_INFO)
                .params("userId", userId)
                .params("aliName", aliName)
                .params("aliPhone", aliPhone)
                .execute(new CallBackOption<HttpData<Object>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                        mView.success();
                    } else {
                        // Failures show the server message as a toast and, for 301, also post to
                        // "auth_failed". sendMSG failures only show the toast.
                        RxToast.info(callBack.getMsg());
                        if (callBack.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

}
