/*
 * Completes a WeChat login for an account that the direct-login screen found without a linked
 * phone number. sendMSG requests an SMS code for a number and hands the reply data to the view's
 * compileCode. wxLogin posts the openid together with the user name to WX_BIND. On reply code 0
 * the returned user is logged, stored through UserRepository, and this screen is replaced by
 * HomeActivity; any other code shows the server message as a toast.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import android.util.Log;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.WxBindActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class WxBindPresenter extends IPresenter<WxBindActivity> {
    public void sendMSG(String userName) { //发送短信
        OkGo.<HttpData<String>>post(HttpConfig.SEND_MSG)
                .params("phone", userName)
                .execute(new CallBackOption<HttpData<String>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.compileCode(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

    /**
     * openID is meant to be the value that LoginDirectPresenter puts in the bundle under "openid"
     * before it opens this screen.
     */
    public void wxLogin(String openID, String userName) {
        OkGo.<HttpData<UserData>>post(HttpConfig.WX_BIND)
                .params("openid", openID)
                .params("userName", userName)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                Log.d("yds",data.getData().toString());
                                // The returned user is inserted as a new local record, the same as
                                // in the other login paths, before the switch to HomeActivity.
                                new UserRepository(mView.getApplication()).insert(data.getData());
                                RxActivityTool.skipActivityAndFinish(mView, HomeActivity.class);
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }
}
