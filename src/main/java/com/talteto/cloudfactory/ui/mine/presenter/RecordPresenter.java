/*
 * Fetches pages of evaluations for a company from EVALUATE_LIST, ten per page, and hands the list
 * to the view's refreshData. Failures show no toast; instead the view receives an empty list.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.EvaluateBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.RecordActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends IPresenter<RecordActivity> {

    public void getRecordList(long id, int page) {
        OkGo.<HttpData<HttpData<List<EvaluateBean>>>>post(HttpConfig.EVALUATE_LIST)
                .params("companyId", id)
                .params("pageNum", page)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<EvaluateBean>>>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                        mView.refreshData(callBack.getData().getData());
                    } else {
                        // An empty list is passed on failure, so the view receives a refreshData
                        // call for every response, success or failure. For 301 the "auth_failed"
                        // event is posted as well.
                        mView.refreshData(new ArrayList<>());
                        if (callBack.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

}
