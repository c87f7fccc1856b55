/*
 * Message-list and message-state requests for MessageFragment. getMessageList fetches one page and
 * filters it locally by read flag before showing it. The other four methods change state on the
 * server and call postSuccess on code 0, or toast the server message otherwise. The two status
 * updates also post 0 on the "event_message" LiveBus channel after postSuccess, but the two
 * deletes do not.
 */
package com.talteto.cloudfactory.ui.home.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.bean.MessageBean;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.home.MessageFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MessageItemPresenter extends IPresenter<MessageFragment> {

    /**
     * readFlag is used twice: it is sent to the server, and it is checked again to choose which
     * filtered list to show. page becomes pageNum, with 20 items per page.
     */
    public void getMessageList(long userId,int page,int readFlag){

        OkGo.<HttpData<HttpData<List<MessageBean>>>>post(HttpConfig.MESSAGE_LIST)
                .params("userId",userId)
                .params("userType",2)
                .params("readFlag",readFlag)
                .params("pageNum",page)
                .params("pageSize",20)
                .execute(new CallBackOption<HttpData<HttpData<List<MessageBean>>>>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (data == null){
                        return;
                    }
                    if (0 == data.getCode()){
                        // The page is split by each bean's read flag. For example, flags [0, 1, 0]
                        // give noRead 2 items and hasRead 1. A readFlag of 0 shows noRead and any
                        // other value shows hasRead, so the view can get fewer than 20 items.
                        List<MessageBean> noRead = new ArrayList<>();
                        List<MessageBean> hasRead = new ArrayList<>();
                        for (MessageBean messageBean : data.getData().getData()) {
                            if (messageBean.getReadFlag() == 0) {
                                noRead.add(messageBean);
                            } else {
                                hasRead.add(messageBean);
                            }
                        }

                        if (readFlag == 0) {
                            mView.showData(noRead);
                        } else {
                            mView.showData(hasRead);
                        }

                    }else{

                        // The toast shows for every nonzero code; 301 also posts 1 on
                        // "auth_failed".
                        RxToast.info(data.getMsg());

                        if (data.getCode() == 301) {
                            LiveBus.getInstance().with("auth_failed", Integer.class).postValue(1);
                        }
                    }

                }));
    }

    /**
     * Only messageId goes into the request.
     */
    public void updateStatus(long userId, int messageId) {
        OkGo.<HttpData>post(HttpConfig.MESSAGE_STATUS)
                .params("messageId", messageId)
                .execute(new CallBackOption<HttpData>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }
                    if (0 == data.getCode()){
                        mView.postSuccess();
                        // postSuccess runs before 0 is posted on "event_message".
                        LiveBus.getInstance().with("event_message", Integer.class).postValue(0);
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));

    }

    public void clearStatus(long userId) {

        OkGo.<HttpData>post(HttpConfig.CLEAR_MESSAGE_STATUS)
               .params("userId",userId)
               .params("userType",2)
               .execute(new CallBackOption<HttpData>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }
                    // On code 0 postSuccess runs and 0 is posted on "event_message".
                    if (0 == data.getCode()) {
                        mView.postSuccess();
                        LiveBus.getInstance().with("event_message", Integer.class).postValue(0);
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }

    /**
     * On success this calls only postSuccess and posts nothing on "event_message", unlike the
     * status updates.
     */
    public void clearMessage(long userId) {
        OkGo.<HttpData>post(HttpConfig.DELETE_ALL_INFO)
                .params("userId",userId)
                .params("userType",2)
                .execute(new CallBackOption<HttpData>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }
                    if (0 == data.getCode()) {
                        mView.postSuccess();
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));

    }

    /**
     * Sends both userId and messageId and handles the result the same way as clearMessage.
     */
    public void clearSingle(long userId,int messageId) {
        OkGo.<HttpData>post(HttpConfig.DELETE_INFO)
                .params("userId",userId)
                .params("messageId",messageId)
                .execute(new CallBackOption<HttpData>() {}.unLoadBind(mView)
                .execute(data -> {
                    if (null == data) {
                        return;
                    }
                    if (0 == data.getCode()) {
                        mView.postSuccess();
                    } else {
                        RxToast.info(data.getMsg());
                    }
                }));
    }


}
