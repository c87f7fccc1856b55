/*
 * Backs OrderDetailsFragment with a filtered, paged order list and with single-order actions that
 * post one request each. Most actions report code 0 through postSuccess and toast the server
 * message otherwise. The payment calls choose the reply type by payType: WeChat replies carry a
 * WxPay object for wxPay, and Alipay replies carry a string for aliPay. The status update is the
 * exception: it opens OrderInfoDetailsActivity and calls refreshParentTab.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import android.os.Bundle;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.OrderDetailsFragment;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter extends IPresenter<OrderDetailsFragment> {

    /**
     * @param factoryId  厂商ID
     * @param orderType 发布类型
     * @param operateFlag 为 1 时不按订单状态筛选
     */
    public void getOrderList(int status, long factoryId, int orderType, int operateFlag, int pageNum) {
        // When operateFlag is 1, orderStatus is sent as an empty string so that no status filter
        // applies, and operateFlag itself goes out as appealStatus. For example, status 2 with
        // operateFlag 0 sends orderStatus "2" and appealStatus 0, while operateFlag 1 sends "" and
        // 1. recoveryFlag is fixed at 0, and pages hold 20 rows.
        OkGo.<HttpData<HttpData<List<OrderInfoBean>>>>post(HttpConfig.ORDER_LIST)
                .params("companyId", factoryId)
                .params("recoveryFlag", 0)
                .params("orderType", orderType)
                .params("orderStatus", operateFlag == 1 ? "" : status + "")
                .params("appealStatus", operateFlag)
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .execute(new CallBackOption<HttpData<HttpData<List<OrderInfoBean>>>>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        mView.refreshData(response.getData().getData());
                    } else {
                        // A failed reply still calls refreshData, with an empty list, so the
                        // fragment gets the callback either way before the toast and the 301
                        // check.
                        mView.refreshData(new ArrayList<>());
                        RxToast.info(response.getMsg());
                        if (response.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    /**
     * @param orderType 发布类型
     * @param factoryId 厂商ID
     */
    public void updateOrder(int id, int orderStatus, long factoryId, int orderType) {
        // The order id is not sent; it only goes into the bundle under "id" for
        // OrderInfoDetailsActivity. The detail screen opens and refreshParentTab() runs on every
        // reply, whatever its code.
        OkGo.<HttpData>post(HttpConfig.ORDER_UPDATE)
                .params("companyId", factoryId)
                .params("orderType", orderType)
                .params("orderStatus", orderStatus)
                .execute(new CallBackOption<HttpData>() {
                }.unLoadBind(mView).execute(response -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    RxActivityTool.skipActivity(getContext(), OrderInfoDetailsActivity.class,
                            bundle);
                    mView.refreshParentTab();
                }));
    }

    /**
     * Always sends collectFlag 1. On code 0 the fragment is told through postSuccess; otherwise
     * the server message is toasted.
     */
    public void ensureOrder(int id) {
        OkGo.<HttpData>post(HttpConfig.ENSURE_ORDER)
                .params("orderId", id)
                .params("collectFlag", 1)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    if (response.getCode() == 0)
                        mView.postSuccess();
                    else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * Sends only the order id and handles the reply the same way as ensureOrder, with postSuccess
     * on code 0.
     */
    public void deleteOrder(int id) {
        OkGo.<HttpData>post(HttpConfig.DELETE_ORDER)
                .params("orderId", id)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    if (response.getCode() == 0)
                        mView.postSuccess();
                    else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * Posts the order id together with the company id to the collect endpoint and reports the
     * outcome the same way as ensureOrder.
     */
    public void hsOrder(int id, long companyId) {
        OkGo.<HttpData>post(HttpConfig.COLLECT_ORDER)
                .params("orderId", id)
                .params("companyId", companyId)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(response -> {
                    if (response.getCode() == 0)
                        mView.postSuccess();
                    else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * The amount is passed on as the caller's string without parsing, and remark goes out under
     * the name reason. On code 0 a fixed success toast shows before postSuccess.
     */
    public void addMoney(int orderId, String money, String remark) {
        OkGo.<HttpData>post(HttpConfig.ADD_MONEY)
                .params("orderId", orderId)
                .params("money", money)
                .params("reason", remark)
                .execute(new CallBackOption<HttpData>() {
                }.unLoadBind(mView).execute(response -> {
                    if (response.getCode() == 0) {
                        RxToast.info("新增费用成功");
                        mView.postSuccess();
                    } else
                        RxToast.info(response.getMsg());
                }));
    }

    /**
     * Cases 1 and 2 post to the same endpoint and differ only in payType and in how the reply data
     * is typed: 1 yields a WxPay for wxPay, and 2 yields a string for aliPay. Case 3 toasts a
     * fixed not-yet-available message without sending a request, and any other value does nothing.
     */
    public void payInfoOrder(int orderId, int payType) {
        switch (payType) {
            case 1://微信
                OkGo.<HttpData<WxPay>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 1)
                        .params("orderId", orderId)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView).execute(response -> {
                            if (response.getCode() == 0) {
                                mView.wxPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
            case 2://支付宝
                // The Alipay reply data is read as a plain string and passed to aliPay unchanged.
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
            case 3:
                RxToast.info("暂未开通");
                break;
        }
    }

    /**
     * Uses the same branching as payInfoOrder but posts to the extra-fee payment endpoint. The fee
     * amount and reason are sent alongside payType and orderId.
     */
    public void payAddOrder(int orderId, int payType, String money,String reason) {
        switch (payType) {
            case 1://微信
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
            case 2://支付宝
                OkGo.<HttpData<String>>post(HttpConfig.ADD_MONEY_PAY)
                        .params("payType", 2)
                        .params("orderId", orderId)
                        .params("money", money)
                        .params("reason", reason)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView).execute(response -> {
                            if (response.getCode() == 0) {
                                mView.aliPay(response.getData());
                            } else {
                                RxToast.info(response.getMsg());
                            }
                        }));
                break;
            // Type 3 makes no request, and values other than 1, 2 and 3 fall through the switch
            // with no effect.
            case 3:
                RxToast.info("暂未开通");
                break;
        }
    }
}
