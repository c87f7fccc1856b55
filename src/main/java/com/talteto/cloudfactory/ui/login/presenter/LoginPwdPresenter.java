/*
 * Submits a user name and password to the password-login endpoint. On reply code 0 it saves the
 * returned UserData through UserRepository and replaces this screen with HomeActivity; any other
 * code shows the server message.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginPwdActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class LoginPwdPresenter extends IPresenter<LoginPwdActivity> {

    /**
     * Both arguments are posted exactly as given, with no local check for empty values.
     */
    public void LoginPwd(String userName,String userPwd) {

        OkGo.<HttpData<UserData>>post(HttpConfig.LOGIN_PWD)
                .params("userName", userName)
                .params("password", userPwd)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                new UserRepository(mView.getApplication()).insert(data.getData());
                                RxActivityTool.skipActivityAndFinish(mView,HomeActivity.class);
                            } else {
                                // Failures here use the error toast style, where the phone and
                                // WeChat login presenters use info toasts.
                                RxToast.error(data.getMsg());
                            }
                        }));
    }

}
