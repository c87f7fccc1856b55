/*
 * Fetches a page of money records of one recordType for a worker and hands the unwrapped list to
 * MineMoneyFragment's refreshData. The userId argument is sent as workerId, and each page holds
 * twenty items. On an error code the server message is shown as a toast, and 301 is also posted to
 * "auth_failed".
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.MoneyDataBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.MineMoneyFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class MineMoney1Presenter extends IPresenter<MineMoneyFragment> {

    public void getData(long userId, int recordType, int page) {
        // The outer envelope wraps a page envelope, and data.getData().getData() extracts the
        // list. A code-0 reply therefore needs a non-null inner page.
        OkGo.<HttpData<HttpData<List<MoneyDataBean>>>>post(HttpConfig.MONEY_LIST)
                .params("userType", 2)
                .params("workerId", userId)
                .params("recordType", recordType)
                .params("pageNum", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<HttpData<HttpData<List<MoneyDataBean>>>>(){}
                .unLoadBind(mView).execute(data->{
                    if (data.getCode() == 0) {
                        mView.refreshData(data.getData().getData());
                    } else {
                        RxToast.info(data.getMsg());
                        if (data.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

}
