/*
 * Loads one feedback entry by its id for MyFkDetailsActivity, binding with unLoadBind, and hands
 * the FkBean to showData on code 0.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.FkBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.MyFkDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

public class MyZcDetailsPresenter extends IPresenter<MyFkDetailsActivity> {
    public void getFk(int id) {
        OkGo.<HttpData<FkBean>> post(HttpConfig.FK_DETAILS)
                .params("feedbackId",id)
                .execute(new CallBackOption<HttpData<FkBean>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            // Only codes 0 and 301 are handled: 301 raises auth_failed, and any
                            // other code leaves the screen with no data and no message.
                            if (data.getCode() == 0) {
                                mView.showData(data.getData());
                            }else if (data.getCode() == 301) {
                                LiveBus.getInstance().with("auth_failed")
                                        .postValue(301);
                            }
                        }));
    }
}
