/*
 * Collects an Alipay name and phone and checks them with an SMS code before binding. The get-code
 * button checks the phone, starts the 60-second countdown and asks the presenter to send, and the
 * code comes back through compileCode. Confirm checks the three fields and the code, then asks the
 * presenter to bind. Its success comes back through success, which writes the fields to the stored
 * company.
 */
package com.talteto.cloudfactory.ui.mine;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityBindZfbBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.BindZfbPayPresenter;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 绑定支付宝: the Alipay name (edit1) and account phone (edit2), confirmed with an SMS code sent to
 * that phone (edit4). The server returns the code it sent and it is compared here, as at login.
 * A bound account is stored on the signed-in company, so the withdraw screen shows it.
 */
public class BindZfbPayActivity extends BaseActivity<BindZfbPayPresenter, ActivityBindZfbBinding> {

    private UserData info;
    /**
     * Empty until compileCode runs. An empty code field is stopped first, so nothing typed matches
     * before then.
     */
    private String MsgCode = "";

    @Override
    protected BindZfbPayPresenter getPresenter() {
        return new BindZfbPayPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("绑定支付宝");

        // Keeps the first stored row; binding and success both read it.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
            }
        });
    }

    @Override
    protected void initData() {
        mBinding.tvGetCode.setOnClickListener(v -> {
            if (RxTool.isFastClick(4000)) return;
            String phone = mBinding.edit2.getText().toString();
            if (RxDataTool.isEmpty(phone)) {
                RxToast.info("手机号不可为空");
                return;
            }
            if (!RxRegTool.isMobile(phone)) {
                RxToast.info("手机号格式错误");
                return;
            }
            RxKeyboardTool.hideSoftInput(mBinding.edit2);
            // The countdown starts before the presenter call, so it runs whatever the send
            // returns.
            RxTool.countDown(mBinding.tvGetCode, 60000, 1000, "点击重新获取");
            mPresenter.sendMSG(phone);
        });

        mBinding.spEnsure.setOnClickListener(v -> {
            if (RxTool.isFastClick(2000)) return;
            if (RxDataTool.isEmpty(mBinding.edit1.getText().toString())) {
                // A missing name or phone is reported using that field's own hint text.
                RxToast.info(mBinding.edit1.getHint().toString());
                return;
            }
            if (RxDataTool.isEmpty(mBinding.edit2.getText().toString())) {
                RxToast.info(mBinding.edit2.getHint().toString());
                return;
            }
            if (RxDataTool.isEmpty(mBinding.edit4.getText().toString())) {
                RxToast.info("验证码不可为空");
                return;
            }
            // Confirm checks edit2 only for being empty; its format is checked on the get-code
            // button.
            if (!mBinding.edit4.getText().toString().equals(MsgCode)) {
                RxToast.info("验证码输入错误");
                return;
            }
            mPresenter.bindZfb(info.getId(), mBinding.edit1.getText().toString(), mBinding.edit2.getText().toString());
        });
    }

    public void compileCode(String msgCode) {
        MsgCode = msgCode;
    }

    /**
     * Stores the bound account on the company; the withdraw screen redraws from that row.
     */
    public void success() {
        // The values are read from the fields as they stand when the presenter reports success.
        info.setAliName(mBinding.edit1.getText().toString());
        info.setAliPhone(mBinding.edit2.getText().toString());
        userRepository.update(info);
        RxToast.success("绑定成功");
        finish();
    }
}
