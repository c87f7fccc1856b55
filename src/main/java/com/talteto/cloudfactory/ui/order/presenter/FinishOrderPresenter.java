/*
 * Fetches the completion data for one bidding id for FinishOrderFragment, binding with unLoadBind,
 * and passes it to showData on code 0.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

public class FinishOrderPresenter extends IPresenter<FinishOrderFragment> {
    public void getData(int id) {
        OkGo.<HttpData<BinddingData>>post(HttpConfig.COMPLETE_DATA)
                .params("biddingId", id)
                .execute(new CallBackOption<HttpData<BinddingData>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            // getData may be null here, and showData handles that case. Codes
                            // other than 0 and 301 leave the grid as it was, with no message.
                            if (data.getCode() == 0) {
                                mView.showData(data.getData());
                            } else if (data.getCode() == 301) {
                                LiveBus.getInstance().with("auth_failed")
                                        .postValue(301);
                            }
                        }));
    }
}
