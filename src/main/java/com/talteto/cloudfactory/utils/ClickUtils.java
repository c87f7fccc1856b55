/*
 * Attaches click listeners that run a step supplied by the caller. One variant sends the user to
 * LoginDirectActivity instead when no user data was given.
 */
package com.talteto.cloudfactory.utils;

import android.content.Context;
import android.view.View;

import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.tamsiree.rxkit.RxActivityTool;

public class ClickUtils {

    /**
     * userData is captured when the listener is set, not read at click time, so a later login is
     * not seen until checkLogin is called again with the new value. The new listener replaces any
     * listener already set on the view.
     */
    public static void checkLogin(View view, Context context, UserData userData, onSuccessInterface onSuccessInterface){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userData == null){
                    RxActivityTool.skipActivity(context, LoginDirectActivity.class);
                }else {
                    if (onSuccessInterface != null){
                        onSuccessInterface.toNextStep();
                    }
                }
            }
        });

    }

    /**
     * Runs the callback on every click with no login check. A null callback makes the click do
     * nothing.
     */
    public static void checkFast(View view, onSuccessInterface onSuccessInterface){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSuccessInterface != null){
                    onSuccessInterface.toNextStep();
                }
            }
        });

    }

    /**
     * The action to run once a click passes its check.
     */
    public interface onSuccessInterface{
        void toNextStep();
    }

}
