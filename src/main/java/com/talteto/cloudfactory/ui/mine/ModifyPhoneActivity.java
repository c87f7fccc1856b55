/*
 * Phone-change screen tied to ModifyPhonePresenter; its own initView and initData are empty, so it
 * sets up no views or listeners itself.
 */
package com.talteto.cloudfactory.ui.mine;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityModifyPhoneBinding;
import com.talteto.cloudfactory.ui.mine.presenter.ModifyPhonePresenter;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter, ActivityModifyPhoneBinding> {

    @Override
    protected ModifyPhonePresenter getPresenter() {
        return new ModifyPhonePresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
