/*
 * Drives a two-step WeChat binding. getWxInfo exchanges an authorization code for a WxPayBindBean
 * and hands it to the view. bindWx then posts that bean's open id, nickname and head image,
 * together with the user id, to BIND_WX_INFO, and calls the view's success on code 0. bindWx
 * dereferences its model argument directly, so a null bean throws before any request is sent.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.WxPayBindBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.BindWxPayActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class BindWxPayPresenter extends IPresenter<BindWxPayActivity> {

    public void getWxInfo(String code) {
        OkGo.<HttpData<WxPayBindBean>>post(HttpConfig.WX_INFO)
                .params("code", code)
                .params("userType", 2)
                .execute(new CallBackOption<HttpData<WxPayBindBean>>(){}
                .unLoadBind(mView).execute(callBack -> {
                    if (callBack.getCode() == 0) {
                        mView.showData(callBack.getData());
                    } else {
                        RxToast.info(callBack.getMsg());
                    }
                }));
    }

    public void bindWx(long userId, WxPayBindBean model) {
        OkGo.<HttpData<Object>>post(HttpConfig.BIND_WX_INFO)
                .params("userId", userId)
                .params("wechatHeadImg", model.getWechatHeadImg())
                .params("wechatOpenid", model.getWechatOpenid())
                .params("wechatNickName", model.getWechatNickName())
                .execute(new CallBackOption<HttpData<Object>>(){}
                .unLoadBind(mView).execute(callBack->{
                    if (callBack.getCode() == 0) {
                       mView.success();
                    } else {
                        RxToast.info(callBack.getMsg());
                        if (callBack.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

}
