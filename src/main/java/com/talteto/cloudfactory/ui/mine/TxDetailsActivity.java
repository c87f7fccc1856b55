/*
 * Shows one withdrawal in detail. initView reads the int extra "id" and asks the presenter for
 * that record, and showData lays out the screen according to the record's status. For each status
 * it picks a progress icon, hides or reveals progress lines and rows, sets the result text and
 * fills the labelled rows.
 */
package com.talteto.cloudfactory.ui.mine;

import android.view.View;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.TxBean;
import com.talteto.cloudfactory.databinding.ActivityTxDetailsBinding;
import com.talteto.cloudfactory.ui.mine.presenter.TxDetailsPresenter;

/**
 * 提现详情
 */
public class TxDetailsActivity extends BaseActivity<TxDetailsPresenter, ActivityTxDetailsBinding> {

    @Override
    protected TxDetailsPresenter getPresenter() {
        return new TxDetailsPresenter();
    }

    @Override
    protected void initView() {
        // The extras must hold "id"; MyTxActivity supplies it from the tapped row.
        mPresenter.getTxDetails(getIntent().getExtras().getInt("id"));
    }

    public void showData(TxBean txBean) {
        // Only statuses 0, 1 and 2 are handled; any other value leaves the layout untouched.
        switch (txBean.getStatus()) {
            // Pending: only the amount, time and number are filled, in sp1 to sp3.
            case 0:
                mBinding.img3.setImageResource(R.mipmap.icon_check_default);
                mBinding.lineFailed.setVisibility(View.GONE);
                mBinding.tvResult.setText("处理结果");
                mBinding.sp1.setLeftString("提现金额").setCenterString("¥" + txBean.getCashMoney());
                mBinding.sp2.setLeftString("提现时间").setCenterString(txBean.getCreateTime());
                mBinding.sp3.setLeftString("提现单号").setCenterString(txBean.getCashNo());
                break;
            // Completed: sp4 is revealed, so the number moves down to it and sp3 shows the arrival
            // time.
            case 1:
                mBinding.img3.setImageResource(R.mipmap.icon_check_zc);
                mBinding.lineFailed.setVisibility(View.GONE);
                mBinding.lineSuccess.setVisibility(View.GONE);
                mBinding.sp4.setVisibility(View.VISIBLE);
                mBinding.tvResult.setText("已完成");
                mBinding.sp1.setLeftString("提现金额").setCenterString("¥" + txBean.getCashMoney());
                mBinding.sp2.setLeftString("提现时间").setCenterString(txBean.getCreateTime());
                mBinding.sp3.setLeftString("到账时间").setCenterString(txBean.getHandleTime());
                mBinding.sp4.setLeftString("提现单号").setCenterString(txBean.getCashNo());
                break;
            // Rejected: sp4 and sp5 are revealed, adding the number row and the refusal reason
            // below the arrival time.
            case 2:
                mBinding.img3.setImageResource(R.mipmap.icon_check_failed);
                mBinding.lineSuccess.setVisibility(View.GONE);
                mBinding.sp4.setVisibility(View.VISIBLE);
                mBinding.sp5.setVisibility(View.VISIBLE);
                mBinding.tvResult.setText("审核失败");
                mBinding.sp1.setLeftString("提现金额").setCenterString("¥" + txBean.getCashMoney());
                mBinding.sp2.setLeftString("提现时间").setCenterString(txBean.getCreateTime());
                mBinding.sp3.setLeftString("到账时间").setCenterString(txBean.getHandleTime());
                mBinding.sp4.setLeftString("提现单号").setCenterString(txBean.getCashNo());
                mBinding.sp4.setLeftString("提现单号").setCenterString(txBean.getCashNo());
                mBinding.sp5.setLeftString("驳回原因").setCenterString(txBean.getRefuseReason());
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
