package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.FkBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.MyFkActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyFkPresenter extends IPresenter<MyFkActivity> {
    /**
     * Fetches one page of 20 feedback entries for the user, with userType 2. The list is read from
     * the inner HttpData of the nested response. Other codes hand the page an empty list, which
     * ends its refresh, and show the message; 301 also raises auth_failed.
     */
    public void getFkData(long id, int page) {
        OkGo.<HttpData<HttpData<List<FkBean>>>> post(HttpConfig.FK_DATA)
                .params("userId",id)
                .params("userType",2)
                .params("pageNum",page)
                .params("pageSize",20)
                .execute(new CallBackOption<HttpData<HttpData<List<FkBean>>>>() {
                }.unLoadBind(mView)
                .execute(data -> {
                    if (data.getCode() == 0) {
                        mView.showData(data.getData().getData());
                    } else {
                        mView.showData(new ArrayList<>());
                        RxToast.info(data.getMsg());
                        if (data.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));

    }
}
