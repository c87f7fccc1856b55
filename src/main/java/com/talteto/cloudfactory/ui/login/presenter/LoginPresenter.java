/*
 * Backs the phone-number login screen with three independent requests: sending an SMS code,
 * logging in by user name, and loading a protocol text. Each posts through OkGo with a
 * CallBackOption callback bound to mView and treats a reply code of 0 as success, otherwise
 * showing the server message as a toast. The SMS reply data goes to the view's compileCode. A
 * successful login stores the user through UserRepository and then finishes this screen for
 * HomeActivity. This class enforces no order between the methods.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class LoginPresenter extends IPresenter<LoginActivity> {
    public void sendMSG(String userName) { //发送短信
        OkGo.<HttpData<String>>post(HttpConfig.SEND_MSG)
                .params("phone", userName)
                .execute(new CallBackOption<HttpData<String>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            // A null reply ends the callback silently, with no toast. Only sendMSG
                            // guards for null in this class.
                            if (data == null) {
                                return;
                            }
                            if (data.getCode() == 0) {
                                mView.compileCode(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }

    /**
     * Only the user name is posted to LOGIN_MOBILE_CODE, and this method sends no code value with
     * it.
     */
    public void loginMobile(String userName) {

        OkGo.<HttpData<UserData>>post(HttpConfig.LOGIN_MOBILE_CODE)
                .params("userName", userName)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                // The repository is given mView.getApplication(), the application
                                // object rather than the activity itself, and the insert runs
                                // before the screen switch.
                                new UserRepository(mView.getApplication()).insert(data.getData());
                                RxActivityTool.skipActivityAndFinish(mView, HomeActivity.class);
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }
    /**
     * Same request and handling as in the direct-login presenter: the protocol with this id is
     * loaded and handed to showData.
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
}
