/*
 * Loads one order and its bid list for NewestOrderDetailsActivity through two separate POSTs keyed
 * by the same order id. Each reply is unwrapped and passed to its own view method, showInfo or
 * showBidding. The two calls share no state, so their replies may arrive in either order.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.BiddingData;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.NewestOrderDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class NewestOrderDetailsPresenter extends IPresenter<NewestOrderDetailsActivity> {

    public void getOrderDetails(int id) {
        OkGo.<HttpData<OrderInfoBean>>post(HttpConfig.NEW_LIST)
                .params("orderId", id)
                .execute(new CallBackOption<HttpData<OrderInfoBean>>() {
                }.unLoadBind(mView).execute(response -> {
                    // On any nonzero code the server message is toasted. Code 301 also posts on
                    // the auth_failed channel so that a listener elsewhere can react.
                    if (response.getCode() == 0) {
                        mView.showInfo(response.getData());
                    } else {
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    //竞标列表
    public void getBiddingList(int id) {
        // Only the first page of at most 20 bids is requested. Unlike getOrderDetails, a failure
        // here only toasts and never posts on auth_failed.
        OkGo.<HttpData<HttpData<List<BiddingData>>>>post(HttpConfig.BIDDING_LIST)
                .params("orderId", id)
                .params("pageNum", 1)
                .params("pageSize", 20)
                .execute(new CallBackOption<HttpData<HttpData<List<BiddingData>>>>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        mView.showBidding(response.getData().getData());
                    } else {
                        RxToast.info(response.getMsg());
                    }
                }));
    }
}
