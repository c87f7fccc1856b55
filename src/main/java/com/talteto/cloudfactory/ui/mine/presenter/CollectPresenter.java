/*
 * Loads pages of a company's collected items and cancels a single collection. getCollectData
 * requests ten items per page and unwraps a nested envelope before calling showData. cancelCollect
 * calls the view's postSuccess on code 0. Neither method raises the 301 "auth_failed" event;
 * failures only show the server message.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.CollectBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.CollectActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class CollectPresenter extends IPresenter<CollectActivity> {

    public void getCollectData(long companyId, int page) {
        // The response is an envelope whose data is itself an HttpData. getData().getData() takes
        // the list out of that inner page envelope.
        OkGo.<HttpData<HttpData<List<CollectBean>>>>post(HttpConfig.COLLECT_LIST)
                .params("companyId", companyId)
                .params("pageNum", page)
                .params("pageSize", 10)
                .execute(new CallBackOption<HttpData<HttpData<List<CollectBean>>>>(){}
                .loadBind(mView).execute(callback->{
                    if (callback.getCode() == 0) {
                        mView.showData(callback.getData().getData());
                    } else {
                        RxToast.info(callback.getMsg());
                    }
                }));
    }

    public void cancelCollect(int collectId,long companyId) {
        // Raw HttpData is used because only the code and message of the reply are read.
        OkGo.<HttpData>post(HttpConfig.COLLECT_CANCEL)
                .params("collectId", collectId)
                .execute(new CallBackOption<HttpData>(){}
                .unLoadBind(mView).execute(callback->{
                    if (callback.getCode() == 0) {
                        mView.postSuccess();
                    } else {
                        RxToast.info(callback.getMsg());
                    }
                }));
    }

}
