/*
 * Loads one bidding record by bidding id for OrderInfoFragment in a single POST and passes the
 * unwrapped data to showData.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.OrderInfoFragment;
import com.lzy.okgo.OkGo;

public class OrderInfoPresenter extends IPresenter<OrderInfoFragment> {

    public void getData(int id){
        OkGo.<HttpData<BinddingData>>post(HttpConfig.COMPLETE_DATA)
                .params("biddingId", id)
                .execute(new CallBackOption<HttpData<BinddingData>>() {
                }.unLoadBind(mView).execute(response -> {
                    // Only code 0 reaches the view. Every other reply is ignored, with no toast
                    // and no auth_failed post.
                    if (response.getCode() == 0) {
                        mView.showData(response.getData());
                    }
                }));
    }
}
