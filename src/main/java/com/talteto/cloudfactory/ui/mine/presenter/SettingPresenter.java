/*
 * Binds SettingActivity to the presenter base; it adds no requests.
 */
package com.talteto.cloudfactory.ui.mine.presenter;

import com.talteto.cloudfactory.base.IPresenter;
import com.talteto.cloudfactory.ui.mine.SettingActivity;

public class SettingPresenter extends IPresenter<SettingActivity> {

}
