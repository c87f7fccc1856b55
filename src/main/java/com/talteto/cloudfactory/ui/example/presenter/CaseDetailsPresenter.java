/*
 * Posts a case id to the case details endpoint and routes the reply to CaseDetailsActivity. Code 0
 * shows the details. Any other code shows the server message as a toast, and code 301 also posts
 * 301 on the LiveBus "auth_failed" channel.
 */
package com.talteto.cloudfactory.ui.example.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.example.CaseDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class CaseDetailsPresenter extends IPresenter<CaseDetailsActivity> {

    /**
     * 获取案例详情
     */

    public void getCaseDetails(int caseId) {
        OkGo.<HttpData<HomeCaseBean>>post(HttpConfig.CASE_DETAILS)
                .params("caseId", caseId)
                .execute(new CallBackOption<HttpData<HomeCaseBean>>(){}
                        .loadBind(mView)
                        .execute(data -> {
                            // A null reply is dropped without a message, so the screen stays
                            // unfilled.
                            if (data == null) return;
                            if (data.getCode() == 0) {
                                mView.showDetails(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                                // 301 is the only code that goes beyond the toast. Every other
                                // error only shows its message.
                                if (data.getCode() == 301) {
                                    LiveBus.getInstance().with("auth_failed").postValue(301);
                                }
                            }
                        }));
    }

}
