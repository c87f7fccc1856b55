package com.talteto.cloudfactory.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityRegisterBinding;
import com.talteto.cloudfactory.databinding.ItemCaptureBinding;
import com.talteto.cloudfactory.ui.login.presenter.RegisterPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.talteto.cloudfactory.widget.RxSwipeCaptcha;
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
                if (RxDataTool.isEmpty(s.toString())) {
                    mBinding.spNext.setShapeSolidColor(Color.parseColor("#86A9D1")).setUseShape();
                    mBinding.imgClose.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.spNext.setShapeSolidColor(Color.parseColor("#1F57A2")).setUseShape();
                    mBinding.imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.editPhone.setText("");
            mBinding.editCode.setText("");
        });
        mBinding.spGetCode.setOnClickListener(view -> {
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
            if (!mBinding.editCode.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("phone", mBinding.editPhone.getText().toString());
            RxActivityTool.skipActivity(this, ResetPwdActivity.class, bundle);
        });
    }

    //验证码展示
    private void showCaptureDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        View view = getLayoutInflater().inflate(R.layout.item_capture, null);
        ItemCaptureBinding itemCaptureBinding = ItemCaptureBinding.bind(view);
        alertDialog.setView(view);
        itemCaptureBinding.swipeCaptchaView.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha swipeCaptchaView) {
                // The presenter toasts once the code is sent; a registered phone gets none.
                itemCaptureBinding.dragBar.setEnabled(false);
                alertDialog.dismiss();
                mPresenter.isRegister(mBinding.editPhone.getText().toString());
            }

            @Override
            public void matchFailed(RxSwipeCaptcha swipeCaptchaView) {
                RxToast.error("验证失败:拖动滑块将悬浮头像正确拼合");
                swipeCaptchaView.resetCaptcha();
                itemCaptureBinding.dragBar.setProgress(0);
            }
        });
        itemCaptureBinding.dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * 拖动条进度改变的时候调用
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                itemCaptureBinding.swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            /**
             * 拖动条开始拖动的时候调用
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 设置最大进度值
                itemCaptureBinding.dragBar.setMax(itemCaptureBinding.swipeCaptchaView.getMaxSwipeValue());
            }

            /**
             * 拖动条停止拖动的时候调用
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                itemCaptureBinding.swipeCaptchaView.matchCaptcha();
            }
        });
        itemCaptureBinding.imgTips.setOnClickListener(tipsView -> RxToast.info("拖动滑块将悬浮头像正确拼合完成验证"));
        itemCaptureBinding.imgClose.setOnClickListener(view1 -> alertDialog.dismiss());
        itemCaptureBinding.imgRefresh.setOnClickListener(view1 -> {
            itemCaptureBinding.swipeCaptchaView.resetCaptcha();
            itemCaptureBinding.dragBar.setProgress(0);
        });
        alertDialog.show();
    }

    /**
     * The code sendMessage returned; the resend timer starts with it.
     */
    public void compileCode(String msgCode) {
        MsgCode = msgCode;
        RxTool.countDown(mBinding.spGetCode, 60000, 1000, "点击重新获取");
    }
}
