/*
 * Sends a city change for the activity's user to the server. On success it mirrors the change into
 * the local record and closes the picker; on failure it shows the server's message.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.net.CallBackOption;
import com.talteto.cloudfactory.net.HttpConfig;
import com.talteto.cloudfactory.net.HttpData;
import com.talteto.cloudfactory.ui.mine.CityPickerActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class CityPickerPresenter extends IPresenter<CityPickerActivity> {

    /**
     * Saves city as the company's current city, as ModifyNamePresenter saves the nickname. Only
     * after code 0 is it written into userData and the local repository, which the profile and the
     * home screen show, and the picker closes.
     */
    public void updateCity(UserData userData, String city) {
        // Posts only the user id and the new city; of the reply, only its code and message are
        // read, never its data.
        OkGo.<HttpData<UserData>>post(HttpConfig.UPDATE_USER_INFO)
                .params("id", userData.getId())
                .params("currentCity", city)
                .execute(new CallBackOption<HttpData<UserData>>(){}
                .unLoadBind(mView).execute(data -> {
                    if (data.getCode() == 0) {
                        // The UserData instance the activity holds is changed before it is
                        // written, so the activity's copy matches the stored row.
                        userData.setCurrentCity(city);
                        new UserRepository(mView.getApplication()).update(userData);
                        RxActivityTool.finishActivity(mView);
                    } else {
                        RxToast.info(data.getMsg());
                        // Besides the toast, code 301 is posted on the "auth_failed" LiveBus
                        // channel for whatever observes it.
                        if (data.getCode() == 301) {
                            LiveBus.getInstance()
                                    .with("auth_failed")
                                    .postValue(301);
                        }
                    }
                }));
    }

}
