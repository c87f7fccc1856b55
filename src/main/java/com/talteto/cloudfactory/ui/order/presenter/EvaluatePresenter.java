/*
 * Sends an order's evaluation, made up of four star scores plus text, for EvaluateActivity, and
 * closes the screen when the server accepts it.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.order.EvaluateActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class EvaluatePresenter extends IPresenter<EvaluateActivity> {

    /**
     * The stars map by position: star1 to respondScore, star2 to punctualScore, star3 to
     * attitudeScore and star4 to skillScore. Values go out as given, with no range check in this
     * method.
     */
    public void evaluateOrder(int orderId, long companyId, int star1, int star2, int star3, int star4, String text) {
        OkGo.<HttpData>post(HttpConfig.EVALUATE_ORDER)
                .params("orderId", orderId)
                .params("companyId", companyId)
                .params("respondScore", star1)
                .params("punctualScore", star2)
                .params("attitudeScore", star3)
                .params("skillScore", star4)
                .params("evaluate", text)
                .execute(new CallBackOption<HttpData>() {
                }.loadBind(mView)
                        .execute(data -> {
                            if (data.getCode() == 0) {
                                // On code 0 the activity is finished and a success toast follows;
                                // on any other code the screen stays open and shows the server
                                // message.
                                RxActivityTool.finishActivity(mView);
                                RxToast.info("评价成功");
                            } else {
                                RxToast.info(data.getMsg());
                                // After the message toast, 301 also raises auth_failed.
                                if (data.getCode() == 301) {
                                    LiveBus.getInstance().with("auth_failed")
                                            .postValue(301);
                                }
                            }
                        }));
    }
}
