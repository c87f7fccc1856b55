/*
 * Shows the personal-center tab. It observes the stored user rows and draws the avatar and
 * nickname from the first row, or a login prompt when there are no rows. Each time the rows
 * change, it rebinds the entries that need a login. Other entries open the protocol page or the
 * settings page, or open the customer-phone dialog, which showCustomInfo fills with a number. The
 * dialog is built once in initView, and its call button passes the shown number to the phone
 * dialer.
 */
package com.talteto.cloudfactory.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.InfoBean;
import com.talteto.cloudfactory.databinding.DialogPhoneMineBinding;
import com.talteto.cloudfactory.databinding.FragmentMineBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.presenter.MineItemPresenter;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;
import com.talteto.cloudfactory.ui.mine.CollectActivity;
import com.talteto.cloudfactory.ui.mine.FeedBackActivity;
import com.talteto.cloudfactory.ui.mine.MineMoneyActivity;
import com.talteto.cloudfactory.ui.mine.RecordActivity;
import com.talteto.cloudfactory.ui.mine.SettingActivity;
import com.talteto.cloudfactory.ui.mine.UserDetailsActivity;
import com.talteto.cloudfactory.ui.order.MyZcActivity;
import com.talteto.cloudfactory.utils.ClickUtils;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.Objects;

/**
 * 描述: 首页个人中心
 */
public class MineFragment extends BaseFragment<MineItemPresenter, FragmentMineBinding> {
    /**
     * Taken from the first stored user row, and null again once the rows are empty.
     */
    private UserData userData;
    /**
     * Built once by initPhoneDialog. It is shown directly by the sp5 quick-click handler and by
     * showCustomInfo.
     */
    private Dialog dialog;
    /**
     * Binding for the dialog's own layout, separate from the fragment's mBinding. showCustomInfo
     * writes into it, so it must exist before that method is called.
     */
    private DialogPhoneMineBinding binding;

    @Override
    protected MineItemPresenter getPresenter() {
        return new MineItemPresenter();
    }

    @Override
    protected void initView() {
        // The observer runs again on every change to the stored rows while this fragment's
        // lifecycle is active.
        userRepository.getAllData().observe(this,data -> {
            if (data.size() > 0) {
                userData = data.get(0);
                ImageUtil.setCircleImage(userData.getUserPhoto(),mBinding.iconHead);
            } else {
                userData = null;
                ImageUtil.setCircleImage(null,mBinding.iconHead);
            }
            mBinding.tvName.setText(userData == null ? "请点击登录" : userData.getNickName());
            // This is re-run inside the observer because checkLogin receives the userData
            // reference held at call time. Rebinding hands each entry the current user, or null
            // after the rows empty.
            initLoginClick();
        });
        // Sits outside the observer, so the dialog is created only once and not on every row
        // change.
        initPhoneDialog();
    }

    /**
     * Each of the six entries gets the same userData value and opens its own screen through the
     * lambda.
     */
    private void initLoginClick() {
        ClickUtils.checkLogin(mBinding.viewMore, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), UserDetailsActivity.class);
        });
        ClickUtils.checkLogin(mBinding.sp1, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), CollectActivity.class);
        });
        ClickUtils.checkLogin(mBinding.sp2, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), RecordActivity.class);
        });
        ClickUtils.checkLogin(mBinding.sp7, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), MineMoneyActivity.class);
        });
        ClickUtils.checkLogin(mBinding.sp9, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), MyZcActivity.class);
        });
        ClickUtils.checkLogin(mBinding.sp4, getContext(), userData, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), FeedBackActivity.class);
        });
    }

    @Override
    protected void initData() {
        ClickUtils.checkFast(mBinding.sp3, () -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            // The protocol screen receives the int 3 under the key "type".
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), ProtocolActivity.class, bundle);
        });
        ClickUtils.checkFast(mBinding.sp5, () -> {
            dialog.show();
        });
        ClickUtils.checkFast(mBinding.sp6, () -> {
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), SettingActivity.class);
        });
        // Asks the presenter for the customer phone info. showCustomInfo is the method that writes
        // a phone number into the dialog.
        mBinding.sp5.setOnSuperTextViewClickListener(view -> {//客服电话
            mPresenter.getPhoneInfo();

        });
        mBinding.sp6.setOnSuperTextViewClickListener(view -> {//设置
            RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), SettingActivity.class);

        });
    }

    /**
     * Puts the fetched customer phone into the dialog's text view, then shows the dialog. It
     * depends on initPhoneDialog having set both dialog and binding.
     */
    public void showCustomInfo(InfoBean infoBean) {
        binding.tvPhone.setText(infoBean.getCustomerPhone());
        dialog.show();
    }

    private void initPhoneDialog() {
        // requireNonNull throws if the fragment is not attached to an activity when the dialog is
        // built.
        dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.Dialog_FS);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_phone_mine, null);
        binding = DialogPhoneMineBinding.bind(view);
        // Touches outside the dialog do not close it. It closes through the call button, the
        // cancel button, or the back key.
        dialog.setCanceledOnTouchOutside(false);
        binding.spCall.setOnClickListener(view1 -> {
            // Reads the number back from the text view, so it dials whatever showCustomInfo last
            // wrote there.
            callPhone(binding.tvPhone.getText().toString());
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(view12 -> dialog.dismiss());
        dialog.setContentView(view);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, "12345" becomes the URI "tel:12345".
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }
}
