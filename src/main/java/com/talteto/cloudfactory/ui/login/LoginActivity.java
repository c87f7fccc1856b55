/*
 * Phone and SMS-code login screen. Tapping get-code validates the phone number and shows a
 * captcha. Only after the captcha passes does it start a button countdown and ask the presenter to
 * send the SMS. Login checks agreement, phone and code, comparing the typed code with the value
 * last stored by compileCode, and then calls loginMobile with the phone. Each protocol link
 * requests protocol data by a numeric type, and showData shows returned HTML in a full-screen
 * dialog.
 */
package com.talteto.cloudfactory.ui.login;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.databinding.ActivityLoginBinding;
import com.talteto.cloudfactory.databinding.ItemProtocolBinding;
import com.talteto.cloudfactory.ui.login.presenter.LoginPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> {

    /**
     * Holds the code last passed to compileCode; no typed code matches it until compileCode has
     * been called, because an empty typed code is rejected first.
     */
    private String MsgCode = "";

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean getImmersion() {
        return false;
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
                // The button colour and clear icon only reflect whether the phone field is empty;
                // nothing is disabled, so the login handler validates everything again.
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
            // Taps within 4000 ms of a previous one are ignored, so a double tap cannot open two
            // captcha dialogs.
            if (RxTool.isFastClick(4000)) return;
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号不可为空");
                return;
            }
            if (!RxRegTool.isMobile(mBinding.editPhone.getText().toString())) {
                RxToast.info("手机号格式错误");
                return;
            }
            // No SMS is requested here; the request is made only from the captcha success callback
            // in showCaptureDialog.
            showCaptureDialog();
            RxKeyboardTool.hideSoftInput(mBinding.editPhone);
        });
        mBinding.spLogin.setOnClickListener(view -> {
            // Checks run in a fixed order and stop at the first failure, so at most one toast
            // appears: agreement, empty phone, phone format, empty code, code match.
            if (RxTool.isFastClick(2000)) return;
            if (!mBinding.checkbox.isChecked()) {
                RxToast.info("请先阅读并同意用户协议");
                return;
            }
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
            // Plain string comparison: a typed 1234 passes only if compileCode last received
            // exactly "1234".
            if (!mBinding.editCode.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            mPresenter.loginMobile(mBinding.editPhone.getText().toString());
        });
        mBinding.tvLoginOther.setOnClickListener(view -> {
            RxActivityTool.skipActivity(this, LoginPwdActivity.class);
        });
    }

    @Override
    protected void initView() {
        // Each appended segment is styled by the setters that follow it, giving a two-colour
        // welcome line.
        RxTextTool.getBuilder("")
                .append("欢迎来到")
                .setForegroundColor(Color.WHITE)
                .append("示例工坊")
                .setForegroundColor(Color.parseColor("#F59D3A"))
                .into(mBinding.tvLoginHint);
        // Without LinkMovementMethod the ClickableSpans below would render but never receive taps.
        mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        RxTextTool.getBuilder("")
                .append("登录即代表同意示例工坊")
                .setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("用户协议")
                .setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Type 1 is sent for the user-agreement link, and the privacy link sends
                        // type 2.
                        mPresenter.getProtocolData(1);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the default link underline and link colour so both links use the
                        // same dark grey as bold text.
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5C5959"));
                    }
                })
                .append("和")
                .setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("隐私协议")
                .setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        mPresenter.getProtocolData(2);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5C5959"));
                    }
                })
                .into(mBinding.tvProtocol);

    }

    //验证码展示
    private void showCaptureDialog() {
        // Runs only after the captcha passes. It starts a 60000 ms countdown on the get-code
        // button that ticks every 1000 ms, then requests the SMS for the phone text at that
        // moment.
        CaptchaDialog.show(this, () -> {
            RxToast.success("短信验证码已发送，请注意查收");
            RxTool.countDown(mBinding.spGetCode, 60000, 1000, "点击重新获取");
            mPresenter.sendMSG(mBinding.editPhone.getText().toString());
        });
    }

    public void showData(ProtocolBean result) {
        // Each call builds a new dialog, so repeated link taps stack separate dialogs.
        Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        View view = LayoutInflater.from(this).inflate(R.layout.item_protocol, null);
        ItemProtocolBinding itemProtocolBinding = ItemProtocolBinding.bind(view);
        dialog.setContentView(view);
        // The HTML is Base64-encoded and loaded with the "base64" encoding so characters such as #
        // or % are not read as URL syntax; null content shows an empty page.
        itemProtocolBinding.web.loadData(Base64.encodeToString(Objects.toString(result.getProtocolContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        itemProtocolBinding.spCancel.setOnClickListener(view1 -> {
            // Cancel finishes every activity and ends the process, while the ensure button only
            // closes the dialog.
            RxActivityTool.finishAllActivity();
            System.exit(0);
            dialog.dismiss();
        });
        itemProtocolBinding.spEnsure.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();

    }

    public void compileCode(String msgCode) {
        // Replaces any earlier code, so only the most recently received code is accepted at login.
        MsgCode = msgCode;
    }
}
