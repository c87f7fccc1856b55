/*
 * Drives the direct-login screen through three asynchronous requests, each posted with OkGo and
 * answered in a CallBackOption callback tied to the view in mView. A reply code of 0 means
 * success; any other code shows the server message as a toast. Successful token or WeChat logins
 * save the returned user through UserRepository and then replace this screen with HomeActivity.
 * The WeChat path goes to WxBindActivity instead when the server sends back a user with no name
 * and no id. The callbacks read mView when the reply arrives, not when the request is sent.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import android.os.Bundle;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.ui.login.WxBindActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class LoginDirectPresenter extends IPresenter<LoginDirectActivity> {
    /**
     * Fetches one protocol text by id and passes the returned ProtocolBean straight to the view's
     * showData. This callback is built with loadBind, while both login calls below use unLoadBind.
     */
    public void getProtocolData(int id) {
        OkGo.<HttpData<ProtocolBean>>post(HttpConfig.PROTOCOL_INFO)
                .params("protocolId", id)
                .execute(new CallBackOption<HttpData<ProtocolBean>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.showData(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

    /**
     * Posts both tokens with a fixed userType of 2. On success the user is written locally before
     * the switch to HomeActivity, and this screen is finished rather than left on the stack.
     */
    public void directLogin(String token, String accessToken) {

        OkGo.<HttpData<UserData>>post(HttpConfig.LOGIN_DIRECT)
                .params("token", token)
                .params("accessToken", accessToken)
                .params("userType", 2)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                new UserRepository(mView.getApplication()).insert(data.getData());
                                RxActivityTool.skipActivityAndFinish(mView, HomeActivity.class);
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

    /**
     * The single argument is sent to the server under the parameter name openid.
     */
    public void wxLogin(String code) {
        OkGo.<HttpData<UserData>>post(HttpConfig.WX_LOGIN)
                .params("openid", code)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                // The binding route needs both conditions to hold. For example, an
                                // empty user name with id 0 goes to WxBindActivity, while an empty
                                // name with id 5 is stored and treated as a full login.
                                if (RxDataTool.isEmpty(data.getData().getUserName()) && data.getData().getId() == 0) { //未绑定过手机
                                    Bundle bundle = new Bundle();
                                    bundle.putString("openid", data.getData().getOpenid());
                                    // Only the openid goes forward in the bundle, and this screen
                                    // is not finished here, unlike in the success branch below.
                                    RxActivityTool.skipActivity(mView, WxBindActivity.class, bundle);
                                } else {
                                    new UserRepository(mView.getApplication()).insert(data.getData());
                                    RxActivityTool.skipActivityAndFinish(mView, HomeActivity.class);
                                }
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }
}
