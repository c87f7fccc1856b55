/*
 * Runs the settings screen: password change, cache size display and clearing, and logout. initView
 * watches the stored user list; when it holds a user, that user goes into userInfo and the logout
 * row is shown, and the password row needs userInfo to be set. initView builds the clear dialog
 * before initData attaches the listener that shows it. Clearing runs at once, then two delayed
 * tasks switch the dialog to its success state and close it.
 */
package com.talteto.cloudfactory.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivitySettingBinding;
import com.talteto.cloudfactory.databinding.DialogClearBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.ui.login.ResetPwdActivity;
import com.talteto.cloudfactory.ui.mine.presenter.SettingPresenter;
import com.talteto.cloudfactory.utils.CacheUtil;
import com.talteto.cloudfactory.utils.ClickUtils;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.Random;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingBinding> {
    Dialog dialog;
    /**
     * Holds the first stored user, or null until one arrives; while null, sp1 sends the user to
     * login instead.
     */
    private UserData userInfo;
    private DialogClearBinding dialogClearBinding;

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("设置");
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userInfo = userData.get(0);
                mBinding.tvLogout.setVisibility(View.VISIBLE);
            }
        });
        ClickUtils.checkFast(mBinding.sp1, () -> {
            if (userInfo == null) {
                RxToast.info("请先登录");
                RxActivityTool.skipActivity(this, LoginDirectActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The long id is narrowed to int for the bundle, and type 2 goes to ResetPwdActivity
            // along with it.
            bundle.putInt("id", (int) userInfo.getId());
            bundle.putInt("type", 2);
            RxActivityTool.skipActivity(this, ResetPwdActivity.class, bundle);
        });
        initClearDialog();
        setData();

    }

    /**
     * Shows the total cache size on sp2; if the size lookup throws, the stack trace is printed and
     * the old text stays.
     */
    private void setData() {
        try {
            mBinding.sp2.setRightString(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        //清理缓存
        mBinding.sp2.setOnSuperTextViewClickListener(superTextView -> {
            dialog.show();
            dialogClearBinding.tvClear.setText("清理中~~~");
            dialogClearBinding.imgClear.setVisibility(View.VISIBLE);
            dialogClearBinding.imgSuccess.setVisibility(View.GONE);
            CacheUtil.clearAllCache(SettingActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 5000);
            // At 4000 ms the dialog turns to success and sp2 is refreshed, then the 5000 ms task
            // above closes it, so the success state shows for about one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogClearBinding.tvClear.setText("清理成功");
                    dialogClearBinding.imgClear.setVisibility(View.INVISIBLE);
                    dialogClearBinding.imgSuccess.setVisibility(View.VISIBLE);
                    setData();
                }
            }, 4000);
        });

        ClickUtils.checkFast(mBinding.tvLogout, () -> {
            // Deletes the stored user and removes the push alias, passing a random number from 0
            // to 99999 as the second argument. It then closes every activity while opening login
            // and sets the is_showDialog flag to false.
            userRepository.delete();
            JPushInterface.deleteAlias(SettingActivity.this, new Random().nextInt(100000));
            RxActivityTool.skipActivityAndFinishAll(this, LoginDirectActivity.class);
            RxSPTool.putBoolean(SettingActivity.this, "is_showDialog", false);

        });
    }

    private void initClearDialog() {
        // Built once here and reused for every clear; the listener in initData relies on dialog
        // and dialogClearBinding already being set.
        dialog = new Dialog(this, R.style.Dialog_FS);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        dialogClearBinding = DialogClearBinding.bind(dialogView);
        dialog.setContentView(dialogView);
    }
}
