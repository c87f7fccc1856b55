/*
 * Asks for the password twice and sends it to the presenter, either to register the phone or to
 * update an account's password. Which one is fixed by the "type" extra read in initView. A caller
 * must pass extras, since both paths read from that Bundle.
 */
package com.talteto.cloudfactory.ui.login;

import android.os.Bundle;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityResetPwdBinding;
import com.talteto.cloudfactory.ui.login.presenter.ResetPwdPresenter;
import com.talteto.cloudfactory.utils.EditUtil;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * description: 设置密码. After RegisterActivity (extra "phone") it registers the phone with the
 * password; with extra "type" 2 (and "id", from SettingActivity) it changes the signed-in
 * company's password.
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter, ActivityResetPwdBinding> {

    private int type;
    private int id;
    private String phone;

    @Override
    protected ResetPwdPresenter getPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys read as 0 and null: with no "type" the screen is in register mode, and with
        // no "phone" the register call gets null.
        type = bundle.getInt("type");
        id = bundle.getInt("id");
        phone = bundle.getString("phone");
        mBinding.title.setText(type == 2 ? "修改密码" : "设置密码");
        EditUtil.togglePs(mBinding.editPwd, mBinding.imgPwdState);
        EditUtil.togglePs(mBinding.editPwdReplay, mBinding.imgPwdReplayState);
    }

    @Override
    protected void initData() {
        mBinding.spLogin.setOnClickListener(view -> {
            if (RxTool.isFastClick(2000)) return;
            String pwd = mBinding.editPwd.getText().toString();
            if (RxDataTool.isEmpty(pwd)) {
                RxToast.info("密码不可为空");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwdReplay.getText().toString())) {
                RxToast.info("请再次输入密码");
                return;
            }
            // The two fields must match exactly; no length or strength rule is applied here.
            if (!pwd.equals(mBinding.editPwdReplay.getText().toString())) {
                RxToast.info("两次输入的密码不一致");
                return;
            }
            // Type 2 needs id and ignores phone; any other value needs phone and ignores id.
            if (type == 2) {
                mPresenter.updatePwd(id, pwd);
            } else {
                mPresenter.RegisterPwd(phone, pwd);
            }
        });
    }
}
