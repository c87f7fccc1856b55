/*
 * Runs the password login screen: it checks the phone number and password and passes both to the
 * presenter's LoginPwd. The agreement links open ProtocolActivity with an integer "type" extra (1
 * or 2), "register" opens RegisterActivity, and the other-login link calls finishActivity. A
 * watcher on the phone field sets the login button colour and shows or hides the clear icon.
 */
package com.talteto.cloudfactory.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityLoginPwdBinding;
import com.talteto.cloudfactory.ui.login.presenter.LoginPwdPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.talteto.cloudfactory.utils.EditUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * description: 登录界面
 *
 */
public class LoginPwdActivity extends BaseActivity<LoginPwdPresenter, ActivityLoginPwdBinding> {


    @Override
    protected LoginPwdPresenter getPresenter() {
        return new LoginPwdPresenter();
    }


    @Override
    protected void initView() {
        // Underlines the register link text.
        RxTextTool.getBuilder("免费注册？").setUnderline().into(mBinding.tvRegister);

        // Needed so the ClickableSpans in tvProtocol react to taps.
        mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        RxTextTool.getBuilder("")
                .append("登录即代表同意图牛工匠").setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("用户协议").setBold().setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                // ProtocolActivity reads this "type" extra and picks its title and document from
                // it; type 1 is the user agreement.
                bundle.putInt("type", 1);
                RxActivityTool.skipActivity(LoginPwdActivity.this, ProtocolActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5C5959"));
            }
        })
                .append("和").setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("隐私协议").setBold().setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                // Type 2 opens the privacy agreement in ProtocolActivity.
                bundle.putInt("type", 2);
                RxActivityTool.skipActivity(LoginPwdActivity.this, ProtocolActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5C5959"));
            }
        }).into(mBinding.tvProtocol);

        EditUtil.togglePs(mBinding.editPwd,mBinding.imgPwdState);
    }

    @Override
    protected void initData() {
        mBinding.tvRegister.setOnClickListener(view -> {
            RxActivityTool.skipActivity(LoginPwdActivity.this, RegisterActivity.class);
        });
        mBinding.tvLoginOther.setOnClickListener(v -> {
            RxActivityTool.finishActivity();
        });
        mBinding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the phone field drives this. When it is empty the button turns light blue
                // and the clear icon hides; otherwise the button is dark blue and the icon shows.
                // The button stays clickable in both states, so the empty check on click still
                // applies.
                if (RxDataTool.isEmpty(editable.toString())) {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#86A9D1")).setUseShape();
                    mBinding.imgClose.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.spLogin.setShapeSolidColor(Color.parseColor("#1F57A2")).setUseShape();
                    mBinding.imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clears both fields; clearing the phone field fires the watcher above, which turns the
        // button light and hides the icon again.
        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.editPhone.setText("");
            mBinding.editPwd.setText("");
        });
        mBinding.spLogin.setOnClickListener(view -> {
            // isFastClick(2000) debounces the button, so a second tap within 2 seconds does
            // nothing.
            if (!RxTool.isFastClick(2000)) {
                // Checks run in order (agreement, empty phone, phone format, empty password), and
                // the first failure shows a toast and stops. Only a non-empty password is
                // required.
                if (!mBinding.checkbox.isChecked()) {
                    RxToast.info("请先阅读并同意用户协议");
                    return;
                }
                if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                    RxToast.info("手机号不可为空");
                    return;
                }
                if (!RxRegTool.isMobile(mBinding.editPhone.getText().toString())) {
                    RxToast.info("手机号格式错误");
                    return;
                }
                if (RxDataTool.isEmpty(mBinding.editPwd.getText().toString())) {
                    RxToast.info("密码不可为空");
                    return;
                }
                // Phone and password text are passed as typed, without trimming.
                mPresenter.LoginPwd(mBinding.editPhone.getText().toString(),mBinding.editPwd.getText().toString());
            }
        });
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

}
