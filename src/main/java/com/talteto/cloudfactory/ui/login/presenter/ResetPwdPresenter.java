/*
 * Handles two password actions for the reset screen. RegisterPwd posts a user name and password to
 * PWD_REGISTER and, on reply code 0, inserts the returned user and opens HomeActivity. updatePwd
 * changes the password for the given id, updates the stored user instead of inserting one, and
 * clears the activity stack back to LoginActivity. Failures in both show the server message as an
 * error toast.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginActivity;
import com.talteto.cloudfactory.ui.login.ResetPwdActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class ResetPwdPresenter extends IPresenter<ResetPwdActivity> {

    public void RegisterPwd(String userName, String pwd) {

        OkGo.<HttpData<UserData>>post(HttpConfig.PWD_REGISTER)
                .params("userName", userName)
                .params("password", pwd)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                new UserRepository(mView.getApplication()).insert(data.getData());
                                RxActivityTool.skipActivityAndFinish(mView, HomeActivity.class);
                            } else {
                                RxToast.error(data.getMsg());
                            }
                        }));
    }

    /**
     * Posts only the id and the new password to UPDATE_USER_INFO.
     */
    public void updatePwd(int id, String pwd) {
        OkGo.<HttpData<UserData>>post(HttpConfig.UPDATE_USER_INFO)
                .params("id", id)
                .params("password", pwd)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                // This path calls update where the other success paths call
                                // insert. After the toast, skipActivityAndFinishAll closes every
                                // open screen, so navigation restarts at LoginActivity rather than
                                // returning here.
                                new UserRepository(mView.getApplication()).update(data.getData());
                                RxToast.info("修改成功");
                                RxActivityTool.skipActivityAndFinishAll(mView, LoginActivity.class);
                            } else {
                                RxToast.error(data.getMsg());
                            }
                        }));
    }

}
