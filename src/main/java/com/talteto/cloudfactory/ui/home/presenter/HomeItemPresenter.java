/*
 * Six independent request methods that load data for HomeFragment, each posting to one HttpConfig
 * endpoint through OkGo and handling the reply in a CallBackOption lambda bound to mView. Every
 * handler returns early on a null result and reads the HttpData code, where 0 means success and
 * the payload goes to a matching view method. The two paged lists (XS and case) come in a nested
 * HttpData whose inner getData holds the list, and both always ask for page 1 with 10 items. Most
 * failures show the server message as a toast; getOrderNum fails silently, and getTypeList has its
 * own handling for code 301.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.HomeBannerBean;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.bean.HomeOrderInfo;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.HomeFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class HomeItemPresenter extends IPresenter<HomeFragment> {

    public void getXsList() {
        // The response is a double envelope: the outer code is checked here and the list is taken
        // from the inner object's getData.
        OkGo.<HttpData<HttpData<List<XsBean>>>>post(HttpConfig.XS_LIST)
                .params("pageNum", 1)
                .params("pageSize", 10)
                .params("userType",2)
                .execute(new CallBackOption<HttpData<HttpData<List<XsBean>>>>() {}.unLoadBind(mView)
                        .execute(data -> {
                    if(null == data) {
                        return;
                    }
                    // Any nonzero code toasts the server message and returns, so only code 0
                    // reaches showXsDatas.
                    if (0 != data.getCode()) {
                        RxToast.info(data.getMsg());
                        return;
                    }

                    if (data.getCode() == 0) {
                        mView.showXsDatas(data.getData().getData());
                    }

                }));
    }

    public void getBannerInfo() {
        // Banner data is a flat list in a single envelope, sent with userType 2 and no paging.
        OkGo.<HttpData<List<HomeBannerBean>>>post(HttpConfig.HOME_BANNER)
                .params("userType",2)
                .execute(new CallBackOption<HttpData<List<HomeBannerBean>>>() {}.unLoadBind(mView)
                    .execute(data -> {
                        if(null == data) {
                            return;
                        }

                        if (data.getCode() == 0) {
                            mView.getBannerData(data.getData());
                        }else{
                            RxToast.info(data.getMsg());
                        }
                    }));
    }

    public void getCaseData(){
        // Unlike the XS list, no userType is sent; the page is fixed at 1 with 10 items.
        OkGo.<HttpData<HttpData<List<HomeCaseBean>>>>post(HttpConfig.CASE_LIST)
                .params("pageNum",1)
                .params("pageSize",10)
                .execute(new CallBackOption<HttpData<HttpData<List<HomeCaseBean>>>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data){
                        return;
                    }
                    if (0 == data.getCode()){
                        mView.getCaseList(data.getData().getData());
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    public void getOrderNum(long companyId) {
        // A nonzero code returns without a toast, so a failed count leaves the view as it was.
        OkGo.<HttpData<HomeOrderInfo>>post(HttpConfig.ORDER_NUMBER)
                .params("companyId", companyId)
                .execute(new CallBackOption<HttpData<HomeOrderInfo>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data){
                        return;
                    }

                    if (0 != data.getCode()) {
                        return;
                    }

                    if (data.getCode() == 0) {
                        mView.refreshOrderNumber(data.getData());
                    }

                }));
    }

    public void getOrderList() {
        // The request has no parameters, and the list of strings is passed to setOrderData as is.
        OkGo.<HttpData<List<String>>>post(HttpConfig.HOME_ORDER_LIST)
                .execute(new CallBackOption<HttpData<List<String>>>() {}.unLoadBind(mView)
                        .execute(data -> {
                            if (null == data) {
                                return;
                            }

                            if (0 != data.getCode()) {
                                RxToast.info(data.getMsg());
                                return;
                            }

                            mView.setOrderData(data.getData());
                        }));
    }

    /**
     * The id is sent as parentId, and its value also picks the view method: getTypeList(0) ends in
     * setTypeData, while getTypeList(5) ends in refreshTypeData.
     */
    public void getTypeList(int id) {
        OkGo.<HttpData<List<TypeBean>>>post(HttpConfig.TYPE_LIST)
                .params("parentId",id)
                .execute(new CallBackOption<HttpData<List<TypeBean>>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (data == null ){
                        return;
                    }

                    // Code 301 is checked before success and returns, so the view gets no list; it
                    // shows a fixed account-disabled toast and posts 1 on the "auth_failed"
                    // LiveBus channel.
                    if (data.getCode() == 301) {
                        RxToast.info("账号已被禁用");
                        LiveBus.getInstance().with("auth_failed", Integer.class).postValue(1);
                        return;
                    }

                    if (data.getCode() == 0){
                        if (id == 0) {
                            mView.setTypeData(data.getData());
                        } else {
                            mView.refreshTypeData(data.getData());
                        }
                    } else if (id == 0) {
                        // Any other nonzero code hands the list that was asked for an empty one.
                        mView.setTypeData(new ArrayList<>());
                    } else {
                        mView.refreshTypeData(new ArrayList<>());
                    }
                }));
    }
}
