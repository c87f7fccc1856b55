/*
 * Uploads a photo file and records a returned value as the user's photo. uploadFile posts the File
 * to UPLOAD_FILE and gives the server string to the view's uploadSuccess. updatePhoto sends a user
 * id and an image value to UPDATE_USER_INFO and, on code 0, stores the returned UserData through
 * UserRepository. The view gets no callback after a successful updatePhoto; only the local store
 * changes.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.UserDetailsActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

/**
 * <p>
 * 修改企业的基本信息
 */
public class UserDetailsPresenter extends IPresenter<UserDetailsActivity> {


    public void updatePhoto(long userId, String imgUrl) {
        OkGo.<HttpData<UserData>>post(HttpConfig.UPDATE_USER_INFO)
                .params("id", userId)
                .params("userPhoto", imgUrl)
                .execute(new CallBackOption<HttpData<UserData>>(){}
                .unLoadBind(mView).execute(callback->{
                    if (callback.getCode() == 0) {
                            //更新数据库中存储的用户数据
                        new UserRepository().update(callback.getData());
                    }else {
                        RxToast.info(callback.getMsg());
                        if (callback.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }


    public void uploadFile(File file) {
        OkGo.<HttpData<String>>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<HttpData<String>>(){}
                .loadBind(mView).execute(callBack -> {
                    if (callBack.getCode() == 0) {
                        mView.uploadSuccess(callBack.getData());
                    } else {
                        // An upload failure shows a fixed error toast and ignores the server
                        // message and code.
                        RxToast.error("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }));

    }

}
