/*
 * Posts the stored company id to the user-info endpoint and routes the launch screen by the reply.
 * A zero code replaces the stored user with the returned data and opens home. A null result or any
 * other code deletes the stored user and clears the whole stack to the direct-login screen. Only
 * the non-zero-code case also shows the server message.
 */
package com.talteto.cloudfactory.ui.launch;

import android.os.Bundle;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class LaunchPresenter extends IPresenter<LaunchActivity> {

    public void getCompanyInfo(long companyId) {
        OkGo.<HttpData<UserData>>post(HttpConfig.USER_INFO)
                .params("companyId", companyId)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView)
                        .execute(result -> {
                            // A null result is handled like a rejected session but shows no toast.
                            if (result == null) {
                                new UserRepository().delete();
                                RxActivityTool.skipActivityAndFinishAll(mView, LoginDirectActivity.class);
                                return;
                            }
                            if (result.getCode() == 0) {
                                new UserRepository().update(result.getData());
                                Bundle bundle = new Bundle();
                                // Home always receives the same fixed city string under the "city"
                                // key.
                                bundle.putString("city", "郑州");
                                RxActivityTool.skipActivity(mView, HomeActivity.class, bundle);
                                // skipActivity leaves this screen on the stack, so it is finished
                                // here; the failure branches use skipActivityAndFinishAll instead.
                                mView.finish();
                            } else {
                                RxToast.info(result.getMsg());
                                new UserRepository().delete();
                                RxActivityTool.skipActivityAndFinishAll(mView, LoginDirectActivity.class);
                            }
                        }));
    }
}
