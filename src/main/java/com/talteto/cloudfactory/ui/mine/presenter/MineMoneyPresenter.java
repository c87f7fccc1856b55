/*
 * Reads company account information by company id from USER_INFO and passes the UserData to the
 * view's postSuccess. Only code 0 and code 301 are acted on: 301 posts to "auth_failed", and any
 * other code leaves the view without a callback or a message.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.MineMoneyActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

/**
 * <p>
 * 企业端余额信息
 */
public class MineMoneyPresenter extends IPresenter<MineMoneyActivity> {


    public void getCompanyInfo(long companyId) {
        // The request carries only companyId; no userType is sent.
        OkGo.<HttpData<UserData>>post(HttpConfig.USER_INFO)
                .params("companyId", companyId)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView).execute(callback -> {
                    if (callback.getCode() == 0) {
                        mView.postSuccess(callback.getData());
                    } else if (callback.getCode() == 301) {
                        LiveBus.getInstance()
                                .with("auth_failed")
                                .postValue(301);
                    }
                }));
    }

}
