/*
 * Fetches the appeal result for one order and hands the ZcBean to ZcDetailsActivity's showData.
 * Only the orderId is sent, and the request is bound to the page with loadBind.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.ZcBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.ZcDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class ZcDetailsPresenter extends IPresenter<ZcDetailsActivity> {
    public void ZcDetails(int orderId) {
        OkGo.<HttpData<ZcBean>>post(HttpConfig.APPLY_ZC_RESULT)
                .params("orderId", orderId)
                .execute(new CallBackOption<HttpData<ZcBean>>() {
                }.loadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        mView.showData(data.getData());
                    } else {
                        // On a non-zero code nothing is shown on the page except the toast. Code
                        // 301 is also posted on the "auth_failed" LiveBus channel, as the order
                        // list does.
                        RxToast.info(data.getMsg());
                        if (data.getCode() == 301)
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                    }
                }));
    }


}
