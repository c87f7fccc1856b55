/*
 * Two requests for HomeActivity. getData posts the userId with userType 2 for a MessageNumBean; on
 * code 0 it hands the bean to postShow, and on any other code it toasts the server message.
 * getUpdate posts userType 2 with the given version string to the update endpoint.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.MessageNumBean;
import com.talteto.cloudfactory.bean.UpdateBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class HomePresenter extends IPresenter<HomeActivity> {

    /**
     * A null result returns before any code check, so the view gets neither data nor a toast.
     */
    public void getData(long userId){
        OkGo.<HttpData<MessageNumBean>>post(HttpConfig.UNREAD_NUM)
                .params("userId",userId)
                .params("userType",2)
                .execute(new CallBackOption<HttpData<MessageNumBean>>() {}.unLoadBind(mView)
                .execute(data -> {

                    if (data == null){
                        return;
                    }

                    if (0 != data.getCode()) {
                        RxToast.info(data.getMsg());
                        return;
                    }

                    mView.postShow(data.getData());
                }));
    }

    public void getUpdate(String version) {

        OkGo.<HttpData<UpdateBean>>post(HttpConfig.UPDATE_VERSION)
                .params("userType", 2)
                .params("currentVersion", version)
                .execute(new CallBackOption<HttpData<UpdateBean>>() {}.unLoadBind(mView)
                .execute(data -> {}));
    }

}
