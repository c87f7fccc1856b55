/*
 * Fetches one page of featured cases, ten per page, and always answers a non-null reply through
 * CaseListActivity.getCaseList. The response is wrapped twice: the outer HttpData carries the
 * status code and message, and the inner one carries the list.
 */
package com.talteto.cloudfactory.ui.example.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.example.CaseListActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class CaseListPresenter extends IPresenter<CaseListActivity> {

    // 获取精选案例列表
    public void getCaseData(int pageNum) {
        // Because of the double wrapping, the list is at data.getData().getData().
        OkGo.<HttpData<HttpData<List<HomeCaseBean>>>>post(HttpConfig.CASE_LIST)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<HomeCaseBean>>>>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            // A null reply returns without calling the view, so neither the
                            // indicator finishing nor the page rollback in getCaseList runs.
                            if (data == null) return;
                            if (data.getCode() == 0) {
                                mView.getCaseList(data.getData().getData());
                            } else {
                                // On a non-zero code an empty list is still passed, so the
                                // activity stops its indicators, steps a load-more page back and
                                // shows the placeholder if nothing is loaded.
                                mView.getCaseList(new ArrayList<>());
                                RxToast.info(data.getMsg());
                                if (data.getCode() == 301) {
                                    // Code 301 also broadcasts on the "auth_failed" channel after
                                    // the toast.
                                    LiveBus.getInstance().with("auth_failed").postValue(301);
                                }
                            }
                        }));
    }


}
