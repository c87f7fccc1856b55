/*
 * Binds ModifyPhoneActivity to the presenter base without adding any requests.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.ui.mine.ModifyPhoneActivity;

public class ModifyPhonePresenter extends IPresenter<ModifyPhoneActivity> {

}
