/*
 * Wallet screen for the first stored user: it shows the account balance from the presenter, puts a
 * MineMoneyFragment of type 4 into the viewpager container, and opens WithDrawActivity from the
 * withdraw button. The balance shows "获取中" until postSuccess writes a half-size "¥" followed by
 * the bold amount grouped by thousands. onResume fetches it again once the user row is known.
 */
package com.talteto.cloudfactory.ui.mine;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityMineMoneyBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.MineMoneyPresenter;
import com.talteto.cloudfactory.utils.StringUtils;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;

public class MineMoneyActivity extends BaseActivity<MineMoneyPresenter, ActivityMineMoneyBinding> {
    private String[] tabs = {"仲裁退还", "提现"};
    private int type = 0;
    private UserData data;
    @Override
    protected MineMoneyPresenter getPresenter() {
        return new MineMoneyPresenter();
    }

    @Override
    protected void initView() {
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size()>0){
                data = userData.get(0);
                mBinding.tvPrice.setText("获取中");
                mPresenter.getCompanyInfo(userData.get(0).getId());
            }
        });
        // 4 becomes the fragment's type argument, which it passes to its presenter with each page
        // request.
        getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, MineMoneyFragment.newInstance(4)).commit();
        mBinding.spTx.setOnClickListener(v -> {
            RxActivityTool.skipActivity(this, WithDrawActivity.class);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean getImmersion() {
        return false;
    }

    public void postSuccess(UserData info) {
        RxTextTool.getBuilder("")
                .append("¥")
                .setProportion(0.5f)
                .append(StringUtils.num2thousand00(info.getAccountBalance()))
                .setBold()
                .into(mBinding.tvPrice);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // data is null until the observer runs, so the first fetch comes from the observer; later
        // resumes, such as returning from the withdraw screen, fetch it again.
        if (data!=null){
            mBinding.tvPrice.setText("获取中");
            mPresenter.getCompanyInfo(data.getId());
        }
    }
}
