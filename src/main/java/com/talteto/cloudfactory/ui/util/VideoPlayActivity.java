/*
 * Plays the video whose URL arrives in the launching intent's "url" extra, and loads the same URL
 * as a bitmap to show as the player's thumbnail. initData sets up the player, the orientation
 * helper, the fullscreen and back buttons, then starts playback. The pause and resume lifecycle
 * calls are forwarded to the player. onDestroy releases all players and the helper's listener. In
 * landscape, the back key leaves fullscreen instead of closing the screen.
 */
package com.talteto.cloudfactory.ui.util;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.databinding.ActivityVideoPlayBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tamsiree.rxkit.RxActivityTool;

/**
 * 功能： 视频播放的Activity
 */
public class VideoPlayActivity extends BaseActivity<BaseDefaultPresenter, ActivityVideoPlayBinding> {

    /**
     * Created in initData and used by the fullscreen handler, onBackPressed and onDestroy; it
     * stays null until initData runs.
     */
    OrientationUtils orientationUtils;

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initView() {
        // Hides the status bar so the player gets the full screen height.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    protected void initData() {
        mBinding.view.setUp(getIntent().getExtras().getString("url"), false, "");
        // The URL is fetched again as a bitmap; when ready it is wrapped in a centre-cropped
        // ImageView and set as the thumbnail, and playback started below does not wait for it.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getExtras().getString("url"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ImageView imageView = new ImageView(VideoPlayActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(resource);
                        mBinding.view.setThumbImageView(imageView);
                    }
                });
        //增加title
        mBinding.view.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        mBinding.view.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, mBinding.view);
        //设置全屏按键功能
        mBinding.view.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper is toggled before the player switches into its fullscreen
                // window.
                orientationUtils.resolveByClick();
                mBinding.view.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });
        mBinding.view.setIsTouchWiget(true);
        //关闭按钮事件
        mBinding.view.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.finishActivity(VideoPlayActivity.this);
            }
        });
        //开始播放
        mBinding.view.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are passed to the player so playback follows the activity's visibility.
        mBinding.view.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.view.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All player instances are released first; the null check covers a destroy that happens
        // before initData has created the helper.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // When the orientation helper reports landscape, back runs the fullscreen button's
        // handler and the activity stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mBinding.view.getFullscreenButton().performClick();
            return;
        }
        //移除回调
        mBinding.view.setVideoAllCallBack(null);
        // Reached only when the helper is not in landscape, after the player's callbacks were
        // cleared.
        super.onBackPressed();
    }
}
