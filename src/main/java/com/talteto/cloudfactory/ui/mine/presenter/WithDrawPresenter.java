/*
 * Submits a withdrawal request and then reloads the company's account data. withDraw posts the id
 * as workerId, a fixed userType of 2, the amount and the cash type. On code 0 it calls
 * getCompanyInfo with isFinish true, which stores the returned user and closes the screen. Any
 * other code shows the server message, and code 301 is also broadcast. Calling getCompanyInfo with
 * false only redraws the balance on the view.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.WithDrawActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class WithDrawPresenter extends IPresenter<WithDrawActivity> {

    public void withDraw(long id, String money, int type) {
        // Thousands separators are stripped before sending, so an amount typed as "1,234.50" is
        // posted as "1234.50".
        OkGo.<HttpData<Object>>post(HttpConfig.WITHDRAW_MONEY)
                .params("workerId", id)
                .params("userType", 2)
                .params("cashMoney", money.replaceAll(",", ""))
                .params("cashType", type)
                .execute(new CallBackOption<HttpData<Object>>() {
                }.unLoadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        // The same id posted as workerId above is sent here as companyId.
                        getCompanyInfo(id, true);
                        RxToast.info("提现申请提交后，预计2个工作日到账，请及时关注到账信息");
                    } else {
                        RxToast.error(data.getMsg());
                        // Code 301 gets the error toast like any other failure, and is then posted
                        // to the "auth_failed" LiveBus channel for whatever observes it.
                        if (data.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed").postValue(301);
                        }
                    }
                }));
    }

    //isFinish true:保存账号信息后关闭界面 false:刷新账号信息
    public void getCompanyInfo(long id, boolean isFinish) {
        OkGo.<HttpData<UserData>>post(HttpConfig.USER_INFO)
                .params("companyId", id)
                .execute(new CallBackOption<HttpData<UserData>>() {
                }.unLoadBind(mView).execute(data -> {
                    // When closing, the screen is finished whatever the response code. The stored
                    // user is only updated, and the screen only refreshed, on code 0.
                    if (isFinish) {
                        if (data.getCode() == 0) {
                            new UserRepository().update(data.getData());
                        }
                        RxActivityTool.finishActivity(mView);
                    } else if (data.getCode() == 0) {
                        mView.showBalance(data.getData());
                    }
                }));
    }
}
