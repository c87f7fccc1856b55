package com.talteto.cloudfactory.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityLoginBinding;
import com.talteto.cloudfactory.databinding.ItemCaptureBinding;
import com.talteto.cloudfactory.ui.login.presenter.WxBindPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.talteto.cloudfactory.widget.RxSwipeCaptcha;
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
                if (RxDataTool.isEmpty(s.toString())) {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#86A9D1")).setUseShape();
                    mBinding.imgClose.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#1F57A2")).setUseShape();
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
            if (!mBinding.editCode.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            mPresenter.wxLogin(openid, mBinding.editPhone.getText().toString());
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
                RxToast.success("短信验证码已发送，请注意查收");
                itemCaptureBinding.dragBar.setEnabled(false);
                alertDialog.dismiss();
                RxTool.countDown(mBinding.spGetCode, 60000, 1000, "点击重新获取");
                mPresenter.sendMSG(mBinding.editPhone.getText().toString());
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

    public void compileCode(String msgCode) {
        MsgCode = msgCode;
    }
}
