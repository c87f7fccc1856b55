/*
 * Requests one page of XsBean items for XsListActivity, 10 per page with userType 2. On code 0 it
 * passes the inner list of the nested HttpData to showXsList.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.XsListActivity;
import com.lzy.okgo.OkGo;

import java.util.List;

public class XsListPresenter extends IPresenter<XsListActivity> {

    /**
     * pageNum goes straight into the request, so the caller tracks paging; pageNum 3 asks for
     * items 21 to 30.
     */
    public void getXsList(int pageNum) {
        OkGo.<HttpData<HttpData<List<XsBean>>>>post(HttpConfig.XS_LIST)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .params("userType",2)
                .execute(new CallBackOption<HttpData<HttpData<List<XsBean>>>>() {}.unLoadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.showXsList(data.getData().getData());
                            }
                        }));
    }
}
