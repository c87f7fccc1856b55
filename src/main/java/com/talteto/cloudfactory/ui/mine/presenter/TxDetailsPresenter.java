/*
 * Loads one cash record by cashId from CASH_DETAILS and passes the TxBean to the view's showData.
 * Code 301 posts to "auth_failed". Any other nonzero code is ignored without a message, so the
 * view is left unchanged.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.TxBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.TxDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

public class TxDetailsPresenter extends IPresenter<TxDetailsActivity> {

    public void getTxDetails(int cashId) {
        // cashId is an int, while the user and company ids elsewhere in these presenters are long.
        OkGo.<HttpData<TxBean>>post(HttpConfig.CASH_DETAILS)
                .params("cashId", cashId)
                .execute(new CallBackOption<HttpData<TxBean>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                        mView.showData(callBack.getData());
                    } else if (callBack.getCode() == 301) {
                        LiveBus.getInstance()
                                .with("auth_failed")
                                .postValue(301);
                    }
                }));
    }
}
