/*
 * Runs two presenter calls in order. initData exchanges the auth code for the WeChat account,
 * which returns through showData; the confirm button then binds that account to the stored
 * company, which returns through success. The company row comes from the repository observer set
 * in initView and is written back once binding succeeds.
 */
package com.talteto.cloudfactory.ui.mine;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.WxPayBindBean;
import com.talteto.cloudfactory.databinding.ActivityBindWxBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.BindWxPayPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.tamsiree.rxkit.view.RxToast;

import java.util.Objects;

/**
 * 绑定微信: WithDrawActivity opens it with the extra "code", WeChat's auth code. The code is
 * exchanged for the WeChat account, shown here; confirming binds it for payouts and stores it on the
 * signed-in company, so the withdraw screen shows the account.
 */
public class BindWxPayActivity extends BaseActivity<BindWxPayPresenter, ActivityBindWxBinding> {

    private UserData info;
    /**
     * Null until showData runs, which is what the confirm button checks.
     */
    private WxPayBindBean model;

    @Override
    protected BindWxPayPresenter getPresenter() {
        return new BindWxPayPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("绑定微信");

        // Keeps the first stored row; an empty table leaves info null.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extras Bundle fails here with a NullPointerException; a missing "code" key
        // passes null.
        mPresenter.getWxInfo(Objects.requireNonNull(getIntent().getExtras()).getString("code"));

        // Nothing to bind until the account has come back.
        mBinding.spEnsure.setOnClickListener(v -> {
            if (model == null) {
                RxToast.info("未获取到微信信息");
                return;
            }
            mPresenter.bindWx(info.getId(), model);
        });
    }

    public void showData(WxPayBindBean model) {
        this.model = model;
        ImageUtil.setCircleImage(model.getWechatHeadImg(), mBinding.imgHead);
        mBinding.tvWx.setText(model.getWechatNickName());
    }

    /**
     * Stores the bound account on the company; the withdraw screen redraws from that row.
     */
    public void success() {
        // Copies the three WeChat fields from the fetched account onto the stored row, then writes
        // that same object back through the repository.
        info.setWechatOpenid(model.getWechatOpenid());
        info.setWechatHeadImg(model.getWechatHeadImg());
        info.setWechatNickName(model.getWechatNickName());
        userRepository.update(info);
        RxToast.success("绑定成功");
        finish();
    }
}
