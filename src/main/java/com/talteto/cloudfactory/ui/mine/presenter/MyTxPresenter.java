/*
 * Fetches pages of a user's cash records from CASH_LIST, twenty per page with userType 2, and
 * passes the unwrapped list to the view's showData. On failure the server message is shown as a
 * toast, and code 301 also posts 301 to the "auth_failed" channel.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.TxBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.MyTxActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class MyTxPresenter extends IPresenter<MyTxActivity> {

    public void getMyTx(long userId, int pageNum) {
        OkGo.<HttpData<HttpData<List<TxBean>>>>post(HttpConfig.CASH_LIST)
                .params("userType", 2)
                .params("userId", userId)
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .execute(new CallBackOption<HttpData<HttpData<List<TxBean>>>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                        // The first getData() returns the page envelope and the second returns its
                        // list. pageNum is sent as given, so the caller keeps count of the pages.
                        mView.showData(callBack.getData().getData());
                    } else {
                        RxToast.info(callBack.getMsg());
                        if (callBack.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }
}
