/*
 * Loads one protocol document by id through OkGo and shows it on the protocol screen, showing the
 * server message as a toast when the reply code is not 0.
 */
package com.talteto.cloudfactory.ui.login.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class ProtocolPresenter extends IPresenter<ProtocolActivity> {
    /**
     * The id is sent as protocolId. The callback uses loadBind on mView and passes the
     * ProtocolBean to showData with no further checks.
     */
    public void getProtocolData(int id) {
        OkGo.<HttpData<ProtocolBean>>post(HttpConfig.PROTOCOL_INFO)
                .params("protocolId", id)
                .execute(new CallBackOption<HttpData<ProtocolBean>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                mView.showData(data.getData());
                            } else {
                                RxToast.info(data.getMsg());
                            }
                        }));
    }
}
