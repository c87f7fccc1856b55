/*
 * Fetches a CountBean for one order type and company and passes it to OrderFragment.showData
 * together with the same type. Code 301 shows a fixed account-disabled toast and posts 1 on
 * "auth_failed"; every other nonzero code is dropped silently.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.CountBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.OrderFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class OrderItemPresenter extends IPresenter<OrderFragment> {

    /**
     * type is sent as orderType and also passed back to the view, so getData(1, id) ends in
     * showData(bean, 1).
     */
    public void getData(int type,long companyId) {

        OkGo.<HttpData<CountBean>>post(HttpConfig.UNREAD_COUNT)
                .params("orderType",type)
                .params("companyId",companyId)
                .execute(new CallBackOption<HttpData<CountBean>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }

                    if (data.getCode() == 0){
                        mView.showData(data.getData(),type);
                    } else {
                        if (data.getCode() == 301) {
                            RxToast.info("账号已被禁用");
                            LiveBus.getInstance().with("auth_failed", Integer.class).postValue(1);
                            return;
                        }
                    }

                }));
    }
}
