/*
 * Fetches one page of orders taken by a worker and hands the list to
 * WorkRecordFragment.refreshData.
 */
package com.talteto.cloudfactory.ui.worker.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.WorkerOrderBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.worker.WorkRecordFragment;
import com.lzy.okgo.OkGo;

import java.util.List;

public class WorkRecordPresenter  extends IPresenter<WorkRecordFragment> {
    /**
     * Pages hold 20 orders, and pageNum is supplied by the caller each time because the presenter
     * stores nothing between calls.
     */
    public void getOrderList(int workerId, int pageNum){
        OkGo.<HttpData<HttpData<List<WorkerOrderBean>>>>post(HttpConfig.ORDER_LIST_WORKER)
                .params("workerId",workerId)
                .params("pageNum",pageNum)
                .params("pageSize",20)
                .execute(new CallBackOption<HttpData<HttpData<List<WorkerOrderBean>>>>() {}.unLoadBind(mView).execute(result -> {
                    // Only code 0 reaches the fragment. Any other code is dropped with no toast
                    // and no empty list, so the fragment's data stays as it was.
                    if (result.getCode() == 0) {
                        mView.refreshData(result.getData().getData());
                    }
                }));
    }
}
