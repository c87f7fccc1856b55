/*
 * Loads one page of a worker's portfolio items for WorkImageFragment, filtered by opusType. The
 * fragment gets the server's list on code 0 and an empty list on any other code.
 */
package com.talteto.cloudfactory.ui.worker.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.WorkerProductionBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.worker.WorkImageFragment;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class WorkImagePresenter  extends IPresenter<WorkImageFragment> {
    /**
     * Pages hold 10 items. The presenter keeps no paging state, so pageNum comes from the caller
     * on every request.
     */
    public void getList(int workerId, int opusType, int pageNum){
        OkGo.<HttpData<HttpData<List<WorkerProductionBean>>>>post(HttpConfig.WORKER_LIST)
                .params("workerId",workerId)
                .params("opusType",opusType)
                .params("pageNum",pageNum)
                .params("pageSize",10)
                .execute(new CallBackOption<HttpData<HttpData<List<WorkerProductionBean>>>>() {
                }.unLoadBind(mView).execute(result -> {
                    if (result.getCode() == 0) {
                        mView.showList(result.getData().getData());
                    } else {
                        RxToast.info(result.getMsg());
                        // Passing an empty list instead of skipping the call lets the fragment
                        // handle a failed page the same way as a page with no items, after the
                        // toast has shown the server message.
                        mView.showList(new ArrayList<>());
                    }
                }));
    }
}
