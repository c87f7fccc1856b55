/*
 * Lists a company's orders for HuiSActivity, filtered by recoveryFlag 1 at twenty per page, and
 * deletes single orders. The list arrives wrapped twice in HttpData, and the inner object's data
 * is the page of orders. Failures show the server's message, and 301 also raises auth_failed.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.HuiSActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class HuiSPresenter extends IPresenter<HuiSActivity> {

    public void getOrderList(long id, int page) {
        // The outer HttpData carries code and msg; the inner one is read only on code 0, as
        // data.getData().getData().
        OkGo.<HttpData<HttpData<List<OrderInfoBean>>>>post(HttpConfig.ORDER_LIST)
                .params("companyId", id)
                .params("recoveryFlag", "1")
                .params("pageNum", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<HttpData<HttpData<List<OrderInfoBean>>>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.refreshData(data.getData().getData());
                            } else {
                                // The view always gets a list, empty on any failure, before the
                                // message is shown.
                                mView.refreshData(new ArrayList<>());
                                RxToast.info(data.getMsg());
                                if (data.getCode() == 301) {
                                    LiveBus.getInstance().with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
    }

    public void deleteOrder(int id, long companyId) {
        OkGo.<HttpData>post(HttpConfig.DELETE_ORDER)
                .params("orderId", id)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView)
                        .execute(data -> {
                            // Only orderId is sent to the server; on code 0 the view's postSuccess
                            // takes over, and failures show the message.
                            if (data.getCode() == 0) {
                                mView.postSuccess();
                            } else {
                                RxToast.info(data.getMsg());
                                if (data.getCode() == 301) {
                                    LiveBus.getInstance().with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
    }
}
