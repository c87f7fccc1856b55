/*
 * Loads paged order lists for NewestOrderActivity and answers the view through refreshData. It
 * passes the server list when the code is 0 and an empty list otherwise, with a toast and, for
 * code 301, an auth_failed post.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.NewestOrderActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class NewestOrderPresenter extends IPresenter<NewestOrderActivity> {
    /**
     * Requests page pageNum with ten orders per page. The reply list is nested inside a second HttpData.
     */
    public void getOrderList(int pageNum) {
        OkGo.<HttpData<HttpData<List<OrderInfoBean>>>>post(HttpConfig.ORDER_LIST)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<OrderInfoBean>>>>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        mView.refreshData(response.getData().getData());
                    } else {
                        // An empty list is passed on failure so that the view gets a refreshData
                        // call for every reply, with code 0 or not. A failed request for page 3
                        // therefore reaches the view as zero items.
                        mView.refreshData(new ArrayList<>());
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }
}
