/*
 * Lets the user change their nickname. The first stored user row is kept in userData, and a Save
 * click, filtered through ClickUtils.checkFast, sends that row and the typed text to the presenter
 * or shows a toast when the field is empty.
 */
package com.talteto.cloudfactory.ui.mine;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityModifyNickNameBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.ModifyNamePresenter;
import com.talteto.cloudfactory.utils.ClickUtils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class ModifyNickNameActivity extends BaseActivity<ModifyNamePresenter, ActivityModifyNickNameBinding> {
    private UserData userData;
    @Override
    protected ModifyNamePresenter getPresenter() {
        return new ModifyNamePresenter();
    }

    @Override
    protected void initView() {
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size()>0){
                // Null until the observer delivers a row; a save made before then passes null to
                // the presenter.
                this.userData = userData.get(0);
            }
        });
    }

    @Override
    protected void initData() {
        ClickUtils.checkFast(mBinding.tvSave, () -> {
            if (RxDataTool.isEmpty(mBinding.editNickName.getText().toString())) {
                RxToast.info("请输入有效昵称");
            } else {
                mPresenter.updateNickName(userData,mBinding.editNickName.getText().toString());
            }
        });

    }
}
