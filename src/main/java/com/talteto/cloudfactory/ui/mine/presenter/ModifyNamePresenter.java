/*
 * Renames the user. updateNickName posts the id and the new nickname to UPDATE_USER_INFO. On code
 * 0 it writes the name into the caller's UserData, stores it through UserRepository and then calls
 * RxActivityTool.finishActivity(). On failure the object is untouched, the server message is shown
 * as a toast, and 301 is also posted to "auth_failed".
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.ModifyNickNameActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class ModifyNamePresenter extends IPresenter<ModifyNickNameActivity> {


    public void updateNickName(UserData userData, String name) {
       OkGo.<HttpData<UserData>>post(HttpConfig.UPDATE_USER_INFO)
               .params("id", userData.getId())
               .params("nickName", name)
               .execute(new CallBackOption<HttpData<UserData>>(){}
               .unLoadBind(mView).execute(data -> {
                   if (data.getCode() == 0) {
                       //修改名称
                       userData.setNickName(name);
                       // The repository is built from the view's Application. The locally changed
                       // object, not the response data, is what gets stored.
                       new UserRepository(mView.getApplication()).update(userData);

                       RxActivityTool.finishActivity();
                   } else {
                       RxToast.info(data.getMsg());
                       if (data.getCode() == 301) {
                           LiveBus.getInstance()
                                   .with("auth_failed")
                                   .postValue(301);
                       }
                   }
               }));

    }

}
