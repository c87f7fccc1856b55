/*
 * Fetches one page of ZcBean records for the bound MyZcActivity with a POST that sends a fixed
 * user type and a page size of 10. The reply wraps the list in two HttpData layers, and only the
 * inner list is handed to the view.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.ZcBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.MyZcActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

import java.util.List;

public class MyZcPresenter extends IPresenter<MyZcActivity> {
    public void getMyZc(String token,int page) {
        OkGo.<HttpData<HttpData<List<ZcBean>>>>post(HttpConfig.ZC_DATA)
                .params("userType", 2)
                .params("userId", token)
                .params("pageNum", page)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<ZcBean>>>>() {
                }.unLoadBind(mView).execute(response -> {
                    // Only code 0 reaches the view. Code 301 posts 301 on the auth_failed LiveBus
                    // channel, and any other code is dropped with no message.
                    if (response.getCode() == 0) {
                        mView.loadData(response.getData().getData());
                    } else if (response.getCode() == 301) {
                        LiveBus.getInstance().with("auth_failed").postValue(301);
                    }
                }));
    }
}
