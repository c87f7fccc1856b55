/*
 * Sends the bidding requests of the worker-appointment screen and routes each server reply back to
 * ApportWorkActivity. Every request is posted with OkGo and parsed through a CallBackOption bound
 * to the view. A result code of 0 is success and any other code shows the server message as a
 * toast. In most branches code 301 is also posted on the LiveBus auth_failed channel.
 * getBiddingList fills the bid list, biddingServer confirms one bid and closes the screen, and
 * payAddOrder asks the server for payment data for the chosen channel.
 */
package com.talteto.cloudfactory.ui.worker.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.BiddingData;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.worker.ApportWorkActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class AppointWorkPresenter extends IPresenter<ApportWorkActivity> {

    /**
     * Requests one page of 20 bids for the order, and sortType is passed to the server unchanged.
     * The reply nests two HttpData envelopes: the outer one carries the code and message, and its
     * data is another wrapper whose own data is the list handed to showBidding.
     */
    public void getBiddingList (int orderId, int pageNum, int sortType){
        OkGo.<HttpData<HttpData<List<BiddingData>>>>post(HttpConfig.BIDDING_LIST)
                .params("orderId",orderId)
                .params("pageNum",pageNum)
                .params("sortType",sortType)
                .params("pageSize",20)
                .execute(new CallBackOption<HttpData<HttpData<List<BiddingData>>>>() {
                }.unLoadBind(mView).execute(result -> {
                    if (result.getCode() == 0) {
                        mView.showBidding(result.getData().getData());
                    } else {
                        RxToast.info(result.getMsg());
                        if (result.getCode() == 301){
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    /**
     * Confirms a single bid by its id. On code 0 it shows a fixed success toast and finishes the
     * activity, so the screen closes only after a successful confirmation; on any other code the
     * screen stays open.
     */
    public void biddingServer(int biddingId){
        OkGo.<HttpData>post(HttpConfig.CHECK_BIDDING)
                .params("biddingId",biddingId)
                .execute(new CallBackOption<HttpData>() {

                }.unLoadBind(mView).execute(result -> {
                    if (result.getCode() == 0) {
                        RxToast.info("指派成功");
                        RxActivityTool.finishActivity(mView);
                    } else {
                        RxToast.info(result.getMsg());
                        if (result.getCode() == 301){
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    /**
     * The two paying branches post to the same PAY_ORDER_FEE endpoint with the same three fields
     * but parse the data differently: payType 1 expects a WxPay object for wxPay, and payType 2 a
     * plain String for aliPay. payType 3 only shows a toast and sends no request, and any other
     * value falls out of the switch with no request and no message.
     */
    public void payAddOrder(int orderId, int payType, int biddingId){
        switch (payType){
            case 1:
                OkGo.<HttpData<WxPay>>post(HttpConfig.PAY_ORDER_FEE)
                        .params("payType",1)
                        .params("orderId",orderId)
                        .params("biddingId",biddingId)
                        .execute(new CallBackOption<HttpData<WxPay>>() {

                        }.loadBind(mView).execute(result -> {
                            if (result.getCode() == 0) {
                                mView.wxPay(result.getData());
                            } else {
                                RxToast.info(result.getMsg());
                                if (result.getCode() == 301){
                                    LiveBus.getInstance().with("auth_failed").postValue(301);
                                }
                            }
                        }));
                break;
            case 2:
                OkGo.<HttpData<String>>post(HttpConfig.PAY_ORDER_FEE)
                        .params("payType",2)
                        .params("orderId",orderId)
                        .params("biddingId",biddingId)
                        .execute(new CallBackOption<HttpData<String>>() {

                        }.loadBind(mView).execute(result -> {
                            if (result.getCode() == 0) {
                                mView.aliPay(result.getData());
                            } else {
                                RxToast.info(result.getMsg());
                            }
                        }));
                break;
            case 3:
                RxToast.info("暂未开通");
                break;
        }
    }

}
