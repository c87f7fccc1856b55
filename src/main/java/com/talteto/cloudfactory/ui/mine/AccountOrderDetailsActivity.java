/*
 * Shows one wallet record as a list of label and value rows. initView collects the ten rows and
 * hides them, and initData asks the presenter for the record by id and type. The presenter answers
 * through the showData overload for the record's class. Each overload first writes the common rows
 * through showCommon and then its own through addRow, which fills rows in order.
 */
package com.talteto.cloudfactory.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.MoneyDetailsBean;
import com.talteto.cloudfactory.databinding.ActivityAccountOrderDetailsBinding;
import com.talteto.cloudfactory.ui.mine.presenter.AccountOrderDetailsPresenter;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * 收支明细: one wallet record, read from the extras "type" (the record type, as in the wallet list)
 * and "id" (the record id). The rows sp1..sp10 start hidden; each showData fills the ones its record
 * has, the common rows first.
 */
public class AccountOrderDetailsActivity extends BaseActivity<AccountOrderDetailsPresenter, ActivityAccountOrderDetailsBinding> {

    /**
     * Fixed order sp1..sp10; addRow fills from index 0 upward.
     */
    private SuperTextView[] rows;
    /**
     * Index of the next free row. showCommon resets it to 0, so a second showData writes from the
     * top again, and any rows it doesn't reach keep their earlier contents.
     */
    private int rowCount;
    /**
     * Kept from the extras so that showCommon can name the record in its first row.
     */
    private int type;

    @Override
    protected AccountOrderDetailsPresenter getPresenter() {
        return new AccountOrderDetailsPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("收支明细");
        rows = new SuperTextView[]{mBinding.sp1, mBinding.sp2, mBinding.sp3, mBinding.sp4, mBinding.sp5,
                mBinding.sp6, mBinding.sp7, mBinding.sp8, mBinding.sp9, mBinding.sp10};
        for (SuperTextView row : rows) {
            row.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // requireNonNull fails at once with a NullPointerException when the screen is opened
        // without extras.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        type = bundle.getInt("type");
        mPresenter.getDetails(bundle.getInt("id"), type);
    }

    /**
     * 仲裁退还 (type 4).
     */
    public void showData(MoneyDetailsBean.OrderMoneyRecord data) {
        showCommon(data);
        addRow("订单编号", data.getOrderNo());
        addRow("订单名称", data.getOrderTitle());
        addRow("仲裁原因", data.getAppealReason());
        addRow("退还时间", data.getHandleTime());
    }

    /**
     * 拉新奖励 (type 5).
     */
    public void showData(MoneyDetailsBean.InviteMoneyRecord data) {
        showCommon(data);
        addRow("邀请用户", data.getInviteName());
        addRow("手机号码", RxDataTool.isEmpty(data.getInvitePhone()) ? "" : RxDataTool.hideMobilePhone4(data.getInvitePhone()));
        addRow("注册时间", data.getRegisterTime());
    }

    /**
     * 服务奖励 (type 6) and 评分奖励 (type 10).
     */
    public void showData(MoneyDetailsBean.RewardMoneyRecord data) {
        showCommon(data);
        addRow("订单编号", data.getOrderNo());
        addRow("订单名称", data.getOrderTitle());
        addRow("评分", data.getUserScore());
        addRow("奖励原因", data.getRewardReason());
    }

    /**
     * 提现 (type 7) and 提现拒绝 (type 11); the refusal reason only for a refused withdrawal.
     */
    public void showData(MoneyDetailsBean.CashMoneyRecord data) {
        showCommon(data);
        addRow("提现单号", data.getCashNo());
        // Any cash type other than 1 shows as 支付宝.
        addRow("提现方式", data.getCashType() == 1 ? "微信" : "支付宝");
        addRow("提现账户", data.getCashAccount());
        // Status 0 reads 待审核, 1 reads 已提现, and any other value reads 已拒绝, though only 2 adds the
        // reason row below.
        addRow("提现状态", data.getStatus() == 0 ? "待审核" : data.getStatus() == 1 ? "已提现" : "已拒绝");
        addRow("处理时间", data.getHandleTime());
        if (data.getStatus() == 2) {
            addRow("拒绝原因", data.getRefuseReason());
        }
    }

    /**
     * The rows every record has: its kind, its amount signed as in the wallet list, time and number.
     */
    private void showCommon(MoneyDetailsBean data) {
        // Reset before the first row, so the common rows always take sp1..sp4 and the record's own
        // rows follow from sp5.
        rowCount = 0;
        addRow("收支类型", typeName(type));
        // Flag 1 gives a plus and any other flag a minus, with two decimals, so 12.5 with flag 0
        // reads "- 12.50".
        addRow("金额", String.format("%s %s", data.getRecordFlag() == 1 ? "+" : "-",
                new DecimalFormat("0.00").format(data.getRecordMoney())));
        addRow("时间", data.getCreateTime());
        addRow("流水号", data.getRecordNo());
    }

    private void addRow(String label, String value) {
        // A refused withdrawal uses 4 common and 6 own rows, exactly ten; an eleventh addRow would
        // throw ArrayIndexOutOfBoundsException.
        SuperTextView row = rows[rowCount++];
        row.setVisibility(View.VISIBLE);
        row.setLeftString(label).setCenterString(value);
    }

    /**
     * The names the wallet list gives each record type.
     */
    private static String typeName(int type) {
        // Any type not listed gives an empty name in the first row.
        switch (type) {
            case 4:
                return "仲裁退还";
            case 5:
                return "拉新奖励";
            case 6:
                return "服务奖励";
            case 7:
                return "提现";
            case 10:
                return "评分奖励";
            case 11:
                return "提现拒绝";
            default:
                return "";
        }
    }
}
