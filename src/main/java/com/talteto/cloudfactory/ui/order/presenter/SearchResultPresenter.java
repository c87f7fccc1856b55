/*
 * Loads pages of a company's orders for SearchResultFragment and sends the actions taken on an
 * order: confirm, delete, add a fee, and pay either the order or an added fee. Every request goes
 * through CallBackOption bound to mView, and a decoded HttpData with code 0 means success.
 * Confirm, delete and add fee all end in the same postSuccess call on the fragment. Both payment
 * methods switch on payType: 1 requests a WxPay object for wxPay, 2 requests a String for aliPay,
 * 3 only shows a "not yet open" toast, and any other value does nothing.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.SearchResultFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends IPresenter<SearchResultFragment> {
    /**
     * 订单列表
     */
    public void getOrderList(int pageNum, String keyWord, long companyId) {
        // The reply nests HttpData twice. The outer layer carries the code and message, and the
        // inner layer's data is the order list. pageSize is fixed at 10 per request.
        OkGo.<HttpData<HttpData<List<OrderInfoBean>>>>post(HttpConfig.ORDER_LIST)
                .params("pageNum", pageNum)
                .params("keyWord", keyWord)
                .params("companyId", companyId)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<OrderInfoBean>>>>() {
                }.unLoadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        mView.refreshData(data.getData().getData());
                    } else {
                        // An error still calls refreshData, with an empty list, so the fragment
                        // gets a result for every request.
                        mView.refreshData(new ArrayList<>());
                        RxToast.info(data.getMsg());
                        // Code 301 also posts 301 on the "auth_failed" LiveBus channel after the
                        // toast, so observers outside this fragment can respond to it.
                        if (data.getCode() == 301)
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                    }
                }));
    }

    /**
     * 确认订单
     */
    public void ensureOrder(int id) {
        // collectFlag is always sent as 1.
        OkGo.<HttpData>post(HttpConfig.ENSURE_ORDER)
                .params("orderId", id)
                .params("collectFlag",1)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        mView.postSuccess();
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int id) {
        // Delete shares postSuccess with confirm and add fee, so that callback alone does not tell
        // the fragment which action finished.
        OkGo.<HttpData>post(HttpConfig.DELETE_ORDER)
                .params("orderId", id)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        mView.postSuccess();
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * 订单新增费用
     */
    public void addMoney(int orderId, String money, String reason) {
        // money and reason are posted as given strings with no check here. The success toast is
        // shown before postSuccess is called.
        OkGo.<HttpData>post(HttpConfig.ADD_MONEY)
                .params("orderId", orderId)
                .params("reason",reason)
                .params("money", money)
                .execute(new CallBackOption<HttpData>() {
                }.unLoadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        RxToast.info("新增费用成功");
                        mView.postSuccess();
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * 确费支付
     */
    public void payInfoOrder(int orderId, int payType) {
        // payType picks both the value sent and the shape of the reply. That is why each case
        // builds its own request with its own HttpData type.
        switch (payType) {
            case 1:
                // For payType 1, the data is parsed as a WxPay object and passed to the fragment's
                // wxPay.
                OkGo.<HttpData<WxPay>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 1)
                        .params("orderId", orderId)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView).execute(data -> {
                            if (data.getCode() == 0) {
                                mView.wxPay(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
                // return ends the method here, just as a break would, since nothing follows the
                // switch.
                return;
            case 2:
                // For payType 2, the data arrives as a single string and is passed to aliPay.
                OkGo.<HttpData<String>>post(HttpConfig.PAY_INFO_ORDER)
                        .params("payType", 2)
                        .params("orderId", orderId)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView).execute(data -> {
                            if (data.getCode() == 0) {
                                mView.aliPay(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
                return;
            // Case 3 sends no request at all. Any payType outside 1 to 3 falls through with no
            // request and no toast.
            case 3:
                RxToast.info("暂未开通");
                return;
        }
    }

    /**
     * 加价支付
     */
    public void payAddOrder(int orderId, int payType,String money,String reason) {
        // Works the same way as payInfoOrder but posts to ADD_MONEY_PAY, and also sends money and
        // reason with each payment request.
        switch (payType) {
            case 1:
                OkGo.<HttpData<WxPay>>post(HttpConfig.ADD_MONEY_PAY)
                        .params("payType", 1)
                        .params("orderId", orderId)
                        .params("reason",reason)
                        .params("money",money)
                        .execute(new CallBackOption<HttpData<WxPay>>() {
                        }.loadBind(mView).execute(data -> {
                            if (data.getCode() == 0) {
                                mView.wxPay(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
                return;
            case 2:
                // As with order payment, payType 2 expects a String and payType 1 expects a WxPay
                // object.
                OkGo.<HttpData<String>>post(HttpConfig.ADD_MONEY_PAY)
                        .params("payType", 2)
                        .params("orderId", orderId)
                        .params("reason",reason)
                        .params("money",money)
                        .execute(new CallBackOption<HttpData<String>>() {
                        }.loadBind(mView).execute(data -> {
                            if (data.getCode() == 0) {
                                mView.aliPay(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
                return;
            case 3:
                RxToast.info("暂未开通");
                return;
        }
    }
}
