/*
 * Shows one order's details and the workers bidding on it. initView starts watching the stored
 * user into info, reads the order id from the launch extras and builds a horizontal avatar list
 * that starts empty. initData then asks the presenter for the order details and the bidding list
 * using that id. The public showInfo and showBidding methods fill the header fields and the avatar
 * list. showBidding uses the adapter created in initView, so it must not run before initView.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.BiddingData;
import com.talteto.cloudfactory.bean.Constant;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.databinding.ActivityOrderDetailsBinding;
import com.talteto.cloudfactory.databinding.ItemSafeOrderDetailsBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.NewestOrderDetailsPresenter;
import com.talteto.cloudfactory.ui.worker.WorkerDetailsActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.MoneyUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 订单详情页面
 */

public class NewestOrderDetailsActivity extends BaseActivity<NewestOrderDetailsPresenter, ActivityOrderDetailsBinding> {
    int orderId;
    private SlimAdapter adapter;
    private UserData info;

    @Override
    protected NewestOrderDetailsPresenter getPresenter() {
        return new NewestOrderDetailsPresenter();
    }

    @Override
    protected void initView() {
        // info stays null until the observer delivers a non-empty list, so avatar taps before
        // that, or with no stored user, are handled as logged out.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
            }
        });

        // requireNonNull throws if the activity is started with no extras at all, while extras
        // without an "id" key give 0 from Bundle.getInt.
        orderId = Objects.requireNonNull(getIntent().getExtras()).getInt("id");

        mBinding.recycleUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter picks a layout by the item's type: BiddingData items become avatars and an
        // Integer item becomes the empty placeholder. It starts with an empty list so it is
        // attached before any data arrives.
        adapter = SlimAdapter.create().
                register(R.layout.item_user_newest_details, new SlimInjector<BiddingData>() {
                    @Override
                    public void onInject(BiddingData data, IViewInjector injector) {
                        ImageUtil.setCircleImage(data.getUserPhoto(), injector.findViewById(R.id.icon_head));

                        // info is read when the tap happens, not when the row is bound, so a user
                        // who loads after binding is still seen.
                        injector.clicked(R.id.icon_head, v -> {
                            if (info == null) {
                                RxToast.info("请先登录");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", data.getWorkerId());
                                RxActivityTool.skipActivity(NewestOrderDetailsActivity.this, WorkerDetailsActivity.class, bundle);
                            }

                        });
                    }
                })
                .register(R.layout.item_empty_people, new SlimInjector<Integer>() {
                    // The placeholder layout is static, so nothing needs binding.
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {

                    }
                })
                .attachTo(mBinding.recycleUser)
                .updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {

        // Both requests use the same id and are sent one after the other; nothing here orders
        // their results.
        mPresenter.getOrderDetails(orderId);
        mPresenter.getBiddingList(orderId);

        mBinding.spInfoTips.setOnClickListener(v -> {
            showSafeDialog();
        });

    }

    private void showSafeDialog() {
        // Each tap on the tips view builds and inflates a new dialog rather than reusing one.
        Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        dialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.item_safe_order_details, null);

        ItemSafeOrderDetailsBinding binding = ItemSafeOrderDetailsBinding.bind(view);

        dialog.setContentView(view);

        binding.iconClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    public void showInfo(OrderInfoBean data) {
        mBinding.tvTitleOrder.setText(data.getDetailTitle());
        mBinding.tvIdNoOrder.setText("订单编号：" + data.getOrderNo());

        // The reward tag shows only for order type 2 with a non-zero reward, but its text is set
        // in every case.
        mBinding.spSh.setVisibility(data.getOrderType() == 2 && data.getRewardMoney().doubleValue() != 0 ? View.VISIBLE : View.GONE);
        mBinding.spSh.setText("悬赏¥ " + StringUtils.num2thousand00(data.getRewardMoney().doubleValue()));

        RxTextTool.getBuilder("工程款：")
                .setProportion(0.6f)
                .append("￥")
                .setProportion(0.6f)
                .append(StringUtils.num2thousand00(data.getConstructMoney().doubleValue()))
                .into(mBinding.tvPriceOrder);

        mBinding.tvPriceChinese.setText("人民币" + MoneyUtil.toChinese(String.valueOf(data.getConstructMoney())) + "整");
        RxTextTool.getBuilder("")
                .append(data.getConstructNum())
                .setProportion(0.9f)
                .append(Constant.getType(data.getConstructUnit()))
                .into(mBinding.tvSquare);

        mBinding.tvTime.setText(data.getConstructStartTime() + "至" + data.getConstructEndTime());
        mBinding.tvMember.setText(data.getWorkerNum() + " 人");
        mBinding.tvTips.setText(data.getConstructRemark());
        // A non-empty contact name keeps only its first character followed by one "*", so any name
        // of two or more characters shows as two characters.
        mBinding.tvMemberName.setText(RxDataTool.isEmpty(data.getContactName()) ? "" :
                data.getContactName().substring(0, 1) + "*");
        // Both the contact and urgent numbers go through hideString and are joined with a comma,
        // so a missing number shows as "****" in its slot.
        mBinding.tvMemberContract.setText(String.format("%s,%s", hideString(data.getContactPhone()), hideString(data.getUrgentContactPhone())));
        mBinding.tvMemberAddress.setText(data.getAddress() + "****");

    }

    /**
     * For numbers longer than 4 characters, keeps the first 3 and last 4, e.g. "13812345678"
     * becomes "138****5678". A shorter, empty or missing number shows as "****".
     */
    private String hideString(String mobile) {
        return mobile != null && mobile.length() > 4 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : "****";
    }

    public void showBidding(List<BiddingData> data) {
        mBinding.tvMemberSize.setText(" (" + data.size() + ")人");
        // An empty bidder list is swapped for a single Integer so the placeholder layout appears,
        // while the count still reads 0.
        adapter.updateData(data.size() <= 0 ? Collections.singletonList(1) : data);
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

}
