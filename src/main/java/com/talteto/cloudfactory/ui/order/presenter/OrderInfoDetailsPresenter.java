/*
 * Serves OrderInfoDetailsActivity with one order's details and the actions on it. Instead of
 * notifying the view, it reloads: after a successful confirm or added fee it calls getOrderDetails
 * again with the same order id and user id, so the screen is redrawn from the server. A successful
 * delete closes the activity instead. getData separately loads a bidding record by bidding id and
 * passes that id back to showData. The payment calls choose the reply type by payType: WxPay for 1
 * and a string for 2.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class OrderInfoDetailsPresenter extends IPresenter<OrderInfoDetailsActivity> {
    public void getData(int id) {
        OkGo.<HttpData<BinddingData>>post(HttpConfig.COMPLETE_DATA)
                .params("biddingId", id)
                .execute(new CallBackOption<HttpData<BinddingData>>() {
                }.unLoadBind(mView).execute(response -> {
                    // The request's bidding id is passed to showData along with the data. Codes
                    // other than 0 and 301 end with no message.
                    if (response.getCode() == 0) {
                        mView.showData(response.getData(), id);
                    } else if (response.getCode() == 301) {
                        LiveBus.getInstance().with("auth_failed").postValue(310);
                    }
                }));
    }

    /**
     * Sends both the order id and the user id. ensureOrder and addMoney call back into this
     * method, so they have to carry the user id as well.
     */
    public void getOrderDetails(int orderId, long userId) {
        OkGo.<HttpData<OrderInfoBean>>post(HttpConfig.ORDER_DETAILS)
                .params("orderId", orderId)
                .params("userId", userId)
                .execute(new CallBackOption<HttpData<OrderInfoBean>>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        mView.showInfo(response.getData());
                    } else if (response.getCode() == 301) {
                        RxActivityTool.finishActivity(mView);
                        RxToast.info(response.getMsg());
                    } else {
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    /**
     * isCheck maps to collectFlag 1 or 0. On code 0 the details are fetched again with the given
     * user id, so a confirmed order is redrawn from fresh data rather than patched locally.
     */
    public void ensureOrder(int id, boolean isCheck, long userId) {
        OkGo.<HttpData>post(HttpConfig.ENSURE_ORDER)
                .params("orderId", id)
                .params("collectFlag", isCheck ? 1 : 0)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    if (response.getCode() == 0)
                        getOrderDetails(id, userId);
                    else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * A successful delete finishes the activity; a failure keeps it open and toasts the server
     * message.
     */
    public void deleteOrder(int id) {
        OkGo.<HttpData>post(HttpConfig.DELETE_ORDER)
                .params("orderId", id)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    if (response.getCode() == 0)
                        RxActivityTool.finishActivity(mView);
                    else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * The remark is sent under reason. On code 0 a fixed success toast is shown and
     * getOrderDetails reloads the order, which is why userId is taken here although it is not
     * sent.
     */
    public void addMoney(int orderId, String money, String remark, long userId) {
        OkGo.<HttpData>post(HttpConfig.ADD_MONEY)
                .params("orderId", orderId)
                .params("reason", remark)
                .params("money", money)
                .execute(new CallBackOption<HttpData>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        RxToast.info("新增费用成功");
                        getOrderDetails(orderId, userId);
                    } else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * This switch has no case 3, so every value other than 1 and 2 does nothing here.
     */
    public void payInfoOrder(int orderId, int payType) {
        switch (payType) {
            case 1:
                OkGo.<HttpData<WxPay>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 1)
                        .params("orderId", orderId)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView).execute(response -> {
                            // Only code 0 reaches wxPay; any other code toasts the server message
                            // and the reply data is not used.
                            if (response.getCode() == 0) {
                                mView.wxPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
            case 2:
                OkGo.<HttpData<String>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 2)
                        .params("orderId", orderId)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView).execute(response -> {
                            if (response.getCode() == 0) {
                                mView.aliPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
        }
    }

    /**
     * Posts payType, order id, fee amount and reason to the extra-fee payment endpoint. Type 1
     * returns a WxPay for wxPay, and type 2 returns a string for aliPay.
     */
    public void payAddOrder(int orderId, int payType, String money, String reason) {
        switch (payType) {
            case 1:
                OkGo.<HttpData<WxPay>>post(HttpConfig.ADD_MONEY_PAY)
                        .params("payType", 1)
                        .params("orderId", orderId)
                        .params("reason", reason)
                        .params("money", money)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView).execute(response -> {
                            if (response.getCode() == 0) {
                                mView.wxPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
            case 2:
                OkGo.<HttpData<String>>post(HttpConfig.ADD_MONEY_PAY)
                        .params("payType", 2)
                        .params("reason", reason)
                        .params("orderId", orderId)
                        .params("money", money)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView).execute(response -> {
                            if (response.getCode() == 0) {
                                mView.aliPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
            // Type 3 toasts a fixed not-yet-available message without sending a request, and other
            // unmatched values do nothing.
            case 3:
                RxToast.info("暂未开通");
                break;
        }
    }
}
