/*
 * Builds a new dialog on each call from the item_capture layout and ties its seek bar to the
 * RxSwipeCaptcha. Dragging moves the piece and releasing asks the captcha to match. The captcha's
 * callback then either closes the dialog and runs onMatch, or resets the piece and bar for another
 * try. Nothing is kept between calls, and the close button dismisses without running onMatch.
 */
package com.talteto.cloudfactory.ui.login;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.databinding.ItemCaptureBinding;
import com.talteto.cloudfactory.widget.RxSwipeCaptcha;
import com.tamsiree.rxkit.view.RxToast;

/**
 * description: 验证码展示. The slide check that guards sending an SMS code on the login, register
 * and WeChat bind screens; onMatch runs once the piece is fitted and the dialog is closed.
 */
final class CaptchaDialog {

    /**
     * Only the static show is used, so there are no instances.
     */
    private CaptchaDialog() {
    }

    static void show(Activity activity, Runnable onMatch) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.Dialog_FS).create();
        View view = activity.getLayoutInflater().inflate(R.layout.item_capture, null);
        ItemCaptureBinding itemCaptureBinding = ItemCaptureBinding.bind(view);
        alertDialog.setView(view);
        itemCaptureBinding.swipeCaptchaView.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha swipeCaptchaView) {
                // The bar is disabled before dismissing, so no further drag can start a second
                // match.
                itemCaptureBinding.dragBar.setEnabled(false);
                alertDialog.dismiss();
                onMatch.run();
            }

            @Override
            public void matchFailed(RxSwipeCaptcha swipeCaptchaView) {
                RxToast.error("验证失败:拖动滑块将悬浮头像正确拼合");
                swipeCaptchaView.resetCaptcha();
                // The bar goes back to 0 as well, since the piece's position follows the bar's
                // progress.
                itemCaptureBinding.dragBar.setProgress(0);
            }
        });
        itemCaptureBinding.dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * 拖动条进度改变的时候调用
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the piece's offset; the bar's max is set to the captcha's max swipe
                // value when a drag starts, so the two scales agree.
                itemCaptureBinding.swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            /**
             * 拖动条开始拖动的时候调用
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 设置最大进度值
                itemCaptureBinding.dragBar.setMax(itemCaptureBinding.swipeCaptchaView.getMaxSwipeValue());
            }

            /**
             * 拖动条停止拖动的时候调用
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Every release is checked, so a drag that stops short fails and resets.
                itemCaptureBinding.swipeCaptchaView.matchCaptcha();
            }
        });
        itemCaptureBinding.imgTips.setOnClickListener(tipsView -> RxToast.info("拖动滑块将悬浮头像正确拼合完成验证"));
        itemCaptureBinding.imgClose.setOnClickListener(view1 -> alertDialog.dismiss());
        itemCaptureBinding.imgRefresh.setOnClickListener(view1 -> {
            // Refresh resets both the same way a failed match does, without the toast.
            itemCaptureBinding.swipeCaptchaView.resetCaptcha();
            itemCaptureBinding.dragBar.setProgress(0);
        });
        alertDialog.show();
    }
}
