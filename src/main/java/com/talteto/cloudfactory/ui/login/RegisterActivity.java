/*
 * Collects a phone and an SMS code for sign-up. Getting a code checks the phone and then shows the
 * slide check. Passing it hands the phone to the presenter, and a code that comes back reaches
 * compileCode, which stores it and starts the countdown. Next compares the typed code with the
 * stored one before opening ResetPwdActivity.
 */
package com.talteto.cloudfactory.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityRegisterBinding;
import com.talteto.cloudfactory.ui.login.presenter.RegisterPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * description: 注册界面. Phone, slide check and SMS code; then ResetPwdActivity sets the password
 * for the phone (extra "phone").
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> {

    /**
     * Empty until compileCode runs. An empty code field is stopped before the comparison, so no
     * typed code can match before then.
     */
    private String MsgCode = "";

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mBinding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text turns the Next button from pale to full blue and shows the clear icon;
                // this is colour only, and the click handler does its own checks.
                if (RxDataTool.isEmpty(s.toString())) {
                    mBinding.spNext.setShapeSolidColor(Color.parseColor("#86A9D1")).setUseShape();
                    mBinding.imgClose.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.spNext.setShapeSolidColor(Color.parseColor("#1F57A2")).setUseShape();
                    mBinding.imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        // Clears both fields but keeps MsgCode, so a code already received still matches after
        // retyping.
        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.editPhone.setText("");
            mBinding.editCode.setText("");
        });
        mBinding.spGetCode.setOnClickListener(view -> {
            // A second tap within 4000 ms is ignored, which covers the time before compileCode
            // starts the countdown.
            if (RxTool.isFastClick(4000)) return;
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号不可为空");
                return;
            }
            if (!RxRegTool.isMobile(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号格式错误");
                return;
            }
            showCaptureDialog();
            RxKeyboardTool.hideSoftInput(mBinding.editPhone);
        });
        mBinding.spNext.setOnClickListener(view -> {
            if (RxTool.isFastClick(2000)) return;
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号不可为空");
                return;
            }
            if (!RxRegTool.isMobile(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号或验证码错误");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editCode.getText().toString())) {
                RxToast.info("验证码不可为空");
                return;
            }
            // Compared against the code from compileCode; a new code replaces the old one, so only
            // the latest passes.
            if (!mBinding.editCode.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", mBinding.editPhone.getText().toString());
            // Only the phone is passed: ResetPwdActivity then reads "type" as 0 and registers.
            RxActivityTool.skipActivity(this, ResetPwdActivity.class, bundle);
        });
    }

    //验证码展示
    private void showCaptureDialog() {
        // The presenter toasts once the code is sent; a registered phone gets none.
        CaptchaDialog.show(this, () -> mPresenter.isRegister(mBinding.editPhone.getText().toString()));
    }

    /**
     * The code sendMessage returned; the resend timer starts with it.
     */
    public void compileCode(String msgCode) {
        MsgCode = msgCode;
        // Counts 60000 ms in 1000 ms steps on the get-code button, then shows 点击重新获取.
        RxTool.countDown(mBinding.spGetCode, 60000, 1000, "点击重新获取");
    }
}
