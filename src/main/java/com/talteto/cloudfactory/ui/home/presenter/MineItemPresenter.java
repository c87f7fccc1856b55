/*
 * Loads one InfoBean for MineFragment from the custom-info endpoint with no request parameters.
 * Code 0 passes the bean to showCustomInfo. Code 301 shows a fixed account-disabled toast and
 * posts 1 on the "auth_failed" LiveBus channel.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.InfoBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.MineFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class MineItemPresenter extends IPresenter<MineFragment> {

    public void getPhoneInfo() {

        OkGo.<HttpData<InfoBean>>post(HttpConfig.CUSTOM_INFO)
                .execute(new CallBackOption<HttpData<InfoBean>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }

                    // A null result or any other nonzero code leaves the view unchanged and shows
                    // no toast.
                    if (data.getCode() == 0) {
                        mView.showCustomInfo(data.getData());
                    } else if (data.getCode() == 301) {
                        RxToast.info("账号已被禁用");
                        LiveBus.getInstance().with("auth_failed", Integer.class).postValue(1);
                    }

                }));
    }

}
