/*
 * Shows one protocol document chosen by the integer "type" extra. initView picks the header title
 * from it, initData asks the presenter for that type's data, and showData fills in the name,
 * creation time and HTML content.
 */
package com.talteto.cloudfactory.ui.login;

import android.os.Bundle;
import android.util.Base64;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.databinding.ActivityProtocolBinding;
import com.talteto.cloudfactory.ui.login.presenter.ProtocolPresenter;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class ProtocolActivity extends BaseActivity<ProtocolPresenter, ActivityProtocolBinding> {

    /**
     * Stays 1 when the intent has no extras or no "type" key.
     */
    private int type = 1;
    private String title;

    @Override
    protected ProtocolPresenter getPresenter() {
        return new ProtocolPresenter();
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 1);
        }
        // Types 1 to 5 each map to a title; any other value leaves title null, so the header is
        // empty while the presenter still gets that type.
        switch (type) {
            case 1:
                title = "用户协议";
                break;
            case 2:
                title = "隐私协议";
                break;
            case 3:
                title = "平台收费规则";
                break;
            case 4:
                title = "退款常见问题";
                break;
            case 5:
                title = "邀请规则";
                break;
        }
        mBinding.tvProtocolTitle.setText(title);
    }

    @Override
    protected void initData() {
        // Uses the same type that chose the header title.
        mPresenter.getProtocolData(type);
    }

    public void showData(ProtocolBean bean) {
        // Name and creation time are shown as the bean gives them.
        mBinding.title.setText(bean.getProtocolName());
        mBinding.time.setText(bean.getCreateTime());
        // The content is rendered as UTF-8 HTML, sent as base64 so that a # or % in it is kept.
        mBinding.tvProtocolContent.loadData(Base64.encodeToString(Objects.toString(bean.getProtocolContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
    }
}
