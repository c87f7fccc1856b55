/*
 * Reuses the SMS login layout to bind a WeChat openid to a phone. initView reads the openid and
 * relabels or hides the login form's extra parts, and initData wires the phone field and both
 * buttons. A code request goes through CaptchaDialog, after which the presenter sends the SMS and
 * returns the code through compileCode. Binding compares the typed code with it and then calls
 * wxLogin with the openid and the phone.
 */
package com.talteto.cloudfactory.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityLoginBinding;
import com.talteto.cloudfactory.ui.login.presenter.WxBindPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * description: 绑定手机号. A WeChat account that has no phone yet (extra "openid") is bound to a
 * phone checked by SMS code, then signed in. It uses the SMS login form, activity_login: the
 * agreement was accepted before the WeChat login, and there is no other way to sign in here.
 */
public class WxBindActivity extends BaseActivity<WxBindPresenter, ActivityLoginBinding> {

    /**
     * Empty until compileCode runs. An empty typed code is stopped first, so nothing typed before
     * then can pass.
     */
    private String MsgCode = "";
    private String openid;

    @Override
    protected WxBindPresenter getPresenter() {
        return new WxBindPresenter();
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

    @Override
    protected void initView() {
        // Read once; a missing "openid" key gives null, which wxLogin then receives.
        openid = getIntent().getExtras().getString("openid");
        mBinding.tvLoginHint.setText("绑定手机号");
        mBinding.spLogin.setText("绑定");
        mBinding.tvLoginOther.setVisibility(View.GONE);
        mBinding.checkbox.setVisibility(View.GONE);
        mBinding.tvProtocol.setVisibility(View.GONE);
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
                // Colour and the clear icon only: the bind button stays clickable either way, and
                // its handler does the checks.
                if (RxDataTool.isEmpty(s.toString())) {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#86A9D1")).setUseShape();
                    mBinding.imgClose.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#1F57A2")).setUseShape();
                    mBinding.imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        // MsgCode survives the clear, so a code already received still matches after retyping.
        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.editPhone.setText("");
            mBinding.editCode.setText("");
        });
        mBinding.spGetCode.setOnClickListener(view -> {
            // A second tap within 4000 ms is ignored.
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
        mBinding.spLogin.setOnClickListener(view -> {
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
            // Only the latest code from compileCode matches.
            if (!mBinding.editCode.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            mPresenter.wxLogin(openid, mBinding.editPhone.getText().toString());
        });
    }

    //验证码展示
    private void showCaptureDialog() {
        CaptchaDialog.show(this, () -> {
            // Unlike in RegisterActivity, the toast and the 60-second countdown start right after
            // the slide check, before sendMSG is called.
            RxToast.success("短信验证码已发送，请注意查收");
            RxTool.countDown(mBinding.spGetCode, 60000, 1000, "点击重新获取");
            mPresenter.sendMSG(mBinding.editPhone.getText().toString());
        });
    }

    public void compileCode(String msgCode) {
        // Only stores the code; the countdown already started in showCaptureDialog.
        MsgCode = msgCode;
    }
}
