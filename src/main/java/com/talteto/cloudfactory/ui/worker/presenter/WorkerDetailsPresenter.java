/*
 * Loads a worker's profile for a given worker and company id pair and lets that company collect
 * the worker. After collecting, it reloads the profile so WorkerDetailsActivity shows the new
 * state. Both requests report code 301 on the LiveBus auth_failed channel, and other failure codes
 * produce no message.
 */
package com.talteto.cloudfactory.ui.worker.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.WorkBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.worker.WorkerDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class WorkerDetailsPresenter extends IPresenter<WorkerDetailsActivity> {

    /**
     * On code 0 the WorkBean goes straight to showData. workerId is an int and companyId a long,
     * and both are sent as form fields.
     */
    public void getInfo(int workerId,long companyId){
        OkGo.<HttpData<WorkBean>>post(HttpConfig.WORKER_DETAILS)
                .params("workerId",workerId)
                .params("companyId",companyId)
                .execute(new CallBackOption<HttpData<WorkBean>>() {
                }.loadBind(mView).execute(result -> {
                    if (result.getCode() == 0) {
                        mView.showData(result.getData());
                    }else if (result.getCode() == 301){
                        LiveBus.getInstance().with("auth_failed").postValue(301);
                    }
                }));
    }

    /**
     * The reply is typed as a WorkBean, but its data is never read. On success a fixed toast is
     * shown and getInfo is called with the same ids, so showData runs again with freshly fetched
     * data.
     */
    public void collect(int workerId,long companyId){
        OkGo.<HttpData<WorkBean>>post(HttpConfig.COLLECT_WORKER)
                .params("workerId",workerId)
                .params("companyId",companyId)
                .execute(new CallBackOption<HttpData<WorkBean>>() {
                }.loadBind(mView).execute(result -> {
                    if (result.getCode() == 0) {
                        RxToast.info("收藏成功");
                        getInfo(workerId,companyId);
                    }else if (result.getCode() == 301){
                        LiveBus.getInstance().with("auth_failed").postValue(301);
                    }
                }));
    }

}
