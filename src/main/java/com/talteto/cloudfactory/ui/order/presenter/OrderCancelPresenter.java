/*
 * Drives the order cancellation screen. CancelReasons fetches the selectable reasons for cancel
 * role 2 and hands them to showReasons, and OrderCancel posts the chosen reason with a free-text
 * remark. A successful cancel closes OrderCancelActivity and posts on event_home_refresh_order, so
 * that any screen listening there can reload its orders.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.CancelReasons;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.OrderCancelActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class OrderCancelPresenter extends IPresenter<OrderCancelActivity> {

    public void OrderCancel(int id,String reason,String remark) {
        OkGo.<HttpData>post(HttpConfig.CANCEL_ORDER)
                .params("orderId", id)
                .params("cancleReason", reason)
                .params("otherReason", remark)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    // The success toast shows before the activity is finished, and the refresh
                    // event is posted after that. A listener receives the string "refresh" as the
                    // value.
                    if (response.getCode() == 0) {
                        RxToast.info("订单取消成功");
                        RxActivityTool.finishActivity(mView);
                        LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
                    } else {
                        // A failure leaves the activity open and toasts the server message. Code
                        // 301 also posts on auth_failed.
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    public void CancelReasons() {
        OkGo.<HttpData<List<CancelReasons>>>post(HttpConfig.CANCEL_REASONS)
                .params("cancleRole",2)
                .execute(new CallBackOption<HttpData<List<CancelReasons>>>() {
                }.unLoadBind(mView).execute(response -> {
                    // On failure the reason list is not shown, so showReasons is reached only with
                    // a code 0 reply.
                    if (response.getCode() == 0) {
                        mView.showReasons(response.getData());
                    } else {
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }
}
