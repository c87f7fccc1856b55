/*
 * Checks whether a phone number is already registered and requests an SMS code for it only when it
 * is not. isRegister is the entry point and calls sendMSG itself on a false answer. Both replies
 * treat code 0 as success and show the server message otherwise, and both return early without a
 * toast on a null reply.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.login.RegisterActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class RegisterPresenter extends IPresenter<RegisterActivity> {

    public void sendMSG(String userName) { //发送短信
        OkGo.<HttpData<String>>post(HttpConfig.SEND_MSG)
                .params("phone", userName)
                .execute(new CallBackOption<HttpData<String>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data == null) {
                                return;
                            }
                            if (data.getCode() == 0) {
                                mView.compileCode(data.getData());
                                // The success toast comes after compileCode, so the view has the
                                // reply data before the confirmation appears.
                                RxToast.success("短信验证码已发送，请注意查收");
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

    public void isRegister(String userName) { //判断是否注册
        OkGo.<HttpData<Boolean>>post(HttpConfig.IS_REGISTER)
                .params("userName", userName)
                .execute(new CallBackOption<HttpData<Boolean>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data == null) {
                                return;
                            }
                            if (data.getCode() == 0) {
                                // getData() is a Boolean. True means the number is taken and the
                                // flow stops with a toast. False chains straight into sendMSG with
                                // the same userName, so one call produces two requests.
                                if (data.getData()) {
                                    RxToast.info("手机号已注册"); //注册
                                } else {
                                    sendMSG(userName);
                                }
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

}
