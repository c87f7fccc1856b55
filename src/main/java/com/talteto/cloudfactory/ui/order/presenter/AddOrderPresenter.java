/*
 * Loads the child categories under parentId for AddOrderActivity and always answers with a list:
 * the server's list on code 0, otherwise an empty one.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class AddOrderPresenter extends IPresenter<AddOrderActivity> {
    public void getTypeList(int  parentId ) {
        OkGo.<HttpData<List<TypeBean>>>post(HttpConfig.TYPE_LIST)
                .params("parentId", parentId)
                .execute(new CallBackOption<HttpData<List<TypeBean>>>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            // Any non-zero code, 301 included, quietly yields an empty list; there
                            // is no toast and no auth_failed event, so the view simply shows no
                            // types.
                            if (data.getCode() == 0) {
                                mView.refreshTypeData(data.getData());
                            } else {
                                mView.refreshTypeData(new ArrayList<>());
                            }
                        }));
    }
}
