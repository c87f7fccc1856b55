/*
 * Fetches one account-record detail from the single endpoint RECORD_MONEY_DETAILS, posting only
 * the recordId. The type argument decides only which MoneyDetailsBean nested class the response is
 * parsed into. Each branch hands a code-0 payload to the bound view's showData. On any other code
 * it shows the server message as a toast, and when the code is 301 it also publishes 301 on the
 * LiveBus "auth_failed" channel. The request is asynchronous, so the view gets its data later
 * through the callback, not when getDetails returns.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.MoneyDetailsBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.AccountOrderDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

/**
 * <p>
 * 根据记录id获取账户明细详情
 */
public class AccountOrderDetailsPresenter extends IPresenter<AccountOrderDetailsActivity> {

    /**
     * The type value picks the response model: 4 gives OrderMoneyRecord, 5 InviteMoneyRecord, 6 or
     * 10 RewardMoneyRecord, and 7 or 11 CashMoneyRecord. Any other value matches no case, so no
     * request is sent and the view gets no callback at all. For example, type 8 returns at once
     * without a request, a toast or a showData call.
     */
    public void getDetails(int recordId, int type) {
        switch (type) {
            case 4 : {
                // The four branches differ only in this generic type. The URL, the recordId
                // parameter and the callback logic are the same in each.
                OkGo.<HttpData<MoneyDetailsBean.OrderMoneyRecord>>post(HttpConfig.RECORD_MONEY_DETAILS)
                        .params("recordId", recordId)
                        .execute(new CallBackOption<HttpData<MoneyDetailsBean.OrderMoneyRecord>>() {
                        }.unLoadBind(mView).execute(callBack->{
                            if (callBack.getCode() == 0) {
                                mView.showData(callBack.getData());
                            }else {
                                RxToast.info(callBack.getMsg());
                                // 301 is checked only inside the failure branch and after the
                                // toast, so this code both shows the message and posts 301 to
                                // "auth_failed" for whatever observes that channel.
                                if (callBack.getCode() == 301) {
                                    LiveBus.getInstance()
                                            .with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
                // Without this break, control would fall into case 5 and send a second request
                // parsed as InviteMoneyRecord.
                break;
            }
            case 5 : {
                OkGo.<HttpData<MoneyDetailsBean.InviteMoneyRecord>>post(HttpConfig.RECORD_MONEY_DETAILS)
                        .params("recordId", recordId)
                        .execute(new CallBackOption<HttpData<MoneyDetailsBean.InviteMoneyRecord>>() {
                        }.unLoadBind(mView).execute(callBack->{
                            if (callBack.getCode() == 0) {
                                mView.showData(callBack.getData());
                            }else {
                                RxToast.info(callBack.getMsg());
                                if (callBack.getCode() == 301) {
                                    LiveBus.getInstance()
                                            .with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
                break;
            }
            case 6 :
            // 6 and 10 fall through to the same block, so both share the RewardMoneyRecord model.
            case 10 : {
                OkGo.<HttpData<MoneyDetailsBean.RewardMoneyRecord>>post(HttpConfig.RECORD_MONEY_DETAILS)
                        .params("recordId", recordId)
                        .execute(new CallBackOption<HttpData<MoneyDetailsBean.RewardMoneyRecord>>() {
                        }.unLoadBind(mView).execute(callBack->{
                            if (callBack.getCode() == 0) {
                                mView.showData(callBack.getData());
                            }else {
                                RxToast.info(callBack.getMsg());
                                if (callBack.getCode() == 301) {
                                    LiveBus.getInstance()
                                            .with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
                break;
            }
            case 7 :
            // 7 and 11 likewise share the CashMoneyRecord model.
            case 11 : {
                OkGo.<HttpData<MoneyDetailsBean.CashMoneyRecord>>post(HttpConfig.RECORD_MONEY_DETAILS)
                        .params("recordId", recordId)
                        .execute(new CallBackOption<HttpData<MoneyDetailsBean.CashMoneyRecord>>() {
                        }.unLoadBind(mView).execute(callBack->{
                            if (callBack.getCode() == 0) {
                                mView.showData(callBack.getData());
                            }else {
                                RxToast.info(callBack.getMsg());
                                if (callBack.getCode() == 301) {
                                    LiveBus.getInstance()
                                            .with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
                break;
            }
        }
    }

}
