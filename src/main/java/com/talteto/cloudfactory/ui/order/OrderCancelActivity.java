/*
 * Collects reasons for cancelling an order and submits them with a written description. initView
 * reads the order id, prepares the confirmation dialog and sets up a checkbox list that starts
 * empty; initData asks the presenter for the reasons, which showReasons places in the list. The
 * reasons field holds the text of every checked box and is the source of truth when rows are
 * rebound. Submitting requires at least one checked reason and a non-empty description, then a
 * press on the dialog's confirm button.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.CancelReasons;
import com.talteto.cloudfactory.databinding.ActivityOrderCancelBinding;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;
import com.talteto.cloudfactory.ui.order.presenter.OrderCancelPresenter;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class OrderCancelActivity extends BaseActivity<OrderCancelPresenter, ActivityOrderCancelBinding> {
    private RxDialogSureCancel dialogSureCancel;
    private int id;
    /**
     * Reasons are stored by their display text, so two reasons with the same text cannot be told
     * apart.
     */
    List<String> reasons = new ArrayList<>();
    private SlimAdapter slimAdapter;

    @Override
    protected OrderCancelPresenter getPresenter() {
        return new OrderCancelPresenter();
    }

    @Override
    protected void initView() {
        // getExtras() is called without a null check, unlike the details screen.
        id = getIntent().getExtras().getInt("id");
        mBinding.title.iconTitle.setText("取消订单");
        mBinding.title.line.setVisibility(View.GONE);

        initCancelDialog();

        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create().
                register(R.layout.item_check_reason, new SlimInjector<CancelReasons>() {
                    @Override
                    public void onInject(CancelReasons data, IViewInjector injector) {
                        CheckBox box = injector.findViewById(R.id.reason_check);
                        // The old listener is removed before setChecked so that restoring a
                        // recycled row's state does not add or remove a reason through the
                        // previous row's listener.
                        box.setOnCheckedChangeListener(null);
                        box.setText(data.getCancleReason());
                        // A row's checked state comes from the reasons list rather than the view,
                        // so it stays correct when the row is scrolled out and back.
                        box.setChecked(reasons.contains(data.getCancleReason()));

                        box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                reasons.add(box.getText().toString());
                            } else {
                                reasons.remove(box.getText().toString());
                            }
                        });
                    }
                })
                .attachTo(mBinding.recycle)
                .updateData(new ArrayList<>());
    }

    public void showReasons(List<CancelReasons> list) {
        slimAdapter.updateData(list);
    }

    @Override
    protected void initData() {
        mPresenter.CancelReasons();

        mBinding.tvTips.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            RxActivityTool.skipActivity(this, ProtocolActivity.class, bundle);
        });

        mBinding.spEnsure.setOnClickListener(v -> {
            // Checks run in order, so with nothing selected only the reason toast appears,
            // whatever the description holds.
            if (reasons.size() == 0) {
                RxToast.info("请选择取消原因");
            } else if (RxDataTool.isEmpty(mBinding.editReason.getText().toString())) {
                RxToast.info("请填写问题描述");
            } else {
                // The listener is replaced on every valid press, and it reads reasons and the
                // description when the dialog's confirm button is pressed, not when the dialog
                // opens.
                dialogSureCancel.setCancelListener(view -> {
                    StringBuilder builder = new StringBuilder();
                    for (String s : reasons) {
                        // Each reason gets a leading comma, and substring(1) then drops the first
                        // one: ["A","B"] builds ",A,B", which becomes "A,B". The earlier empty
                        // check ensures there is a comma to drop.
                        builder.append(",").append(s);
                    }
                    mPresenter.OrderCancel(id, builder.toString().substring(1),
                            mBinding.editReason.getText().toString());
                    dialogSureCancel.dismiss();
                });
                dialogSureCancel.show();
            }
        });

    }

    private void initCancelDialog() {
        dialogSureCancel = new RxDialogSureCancel(this);
        // The roles are swapped: the dialog's cancel slot is labelled confirm and submits, while
        // its sure slot is labelled cancel and only closes the dialog.
        dialogSureCancel.setCancel("确认");
        dialogSureCancel.setSure("取消");
        dialogSureCancel.setTitle("取消订单？");
        dialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        dialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        dialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        dialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        dialogSureCancel.getTitleView().setTextSize(19);
        dialogSureCancel.getContentView().setTextSize(13);
        dialogSureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        dialogSureCancel.setContent("好不容易下的订单，取消后无法恢复哦！");
        // The sure button closes the dialog without sending anything, so the selected reasons and
        // text are kept for another try.
        dialogSureCancel.setSureListener(v -> dialogSureCancel.dismiss());
    }

}
