/*
 * Shows one feedback entry by id: its type, text, status and images, plus a reply section whose
 * content depends on handleFlag. initView reads the int extra id from the launching intent and
 * asks the presenter for the entry, which comes back through showData. Both image grids load their
 * URLs into tiles; tapping a tile loads the full bitmap with Glide and opens it in a zoomable
 * dialog. A separate button opens FeedBackActivity.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.FkBean;
import com.talteto.cloudfactory.databinding.ActivityMyZcDetailsBinding;
import com.talteto.cloudfactory.ui.mine.FeedBackActivity;
import com.talteto.cloudfactory.ui.order.presenter.MyZcDetailsPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.Arrays;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MyFkDetailsActivity extends BaseActivity<MyZcDetailsPresenter, ActivityMyZcDetailsBinding> {


    @Override
    protected MyZcDetailsPresenter getPresenter() {
        return new MyZcDetailsPresenter();
    }

    @Override
    protected void initView() {
        // The activity must be started with extras; MyFkActivity puts the entry id there under id.
        // A missing key reads as 0.
        mPresenter.getFk(getIntent().getExtras().getInt("id"));
    }

    @Override
    protected void initData() {
        mBinding.feedBack.setOnClickListener(view -> RxActivityTool.skipActivity(MyFkDetailsActivity.this, FeedBackActivity.class));
    }

    /**
     * For handleFlag 1, hides the reply text, its title, its image grid and the divider, and shows
     * lineSuccess with the default check icon. Any other value reverses this and fills in
     * handleContent and its images.
     */
    public void showData(FkBean fkBean) {
        if (fkBean.getHandleFlag()==1){
            mBinding.fkContent.setVisibility(View.GONE);
            mBinding.fkTitle.setVisibility(View.GONE);
            mBinding.recycleVideo1.setVisibility(View.GONE);
            mBinding.viewLine3.setVisibility(View.GONE);
            mBinding.lineSuccess.setVisibility(View.VISIBLE);
            mBinding.img3.setImageResource(R.mipmap.icon_check_default);
        }else {
            mBinding.fkContent.setVisibility(View.VISIBLE);
            mBinding.fkTitle.setVisibility(View.VISIBLE);
            mBinding.recycleVideo1.setVisibility(View.VISIBLE);
            mBinding.viewLine3.setVisibility(View.VISIBLE);
            mBinding.lineSuccess.setVisibility(View.GONE);
            mBinding.img3.setImageResource(R.mipmap.icon_check_zc);
            mBinding.fkContent.setText(fkBean.getHandleContent());
            // Reply images come from handleImg, split on commas, four per row; none when it is empty.
            mBinding.recycleVideo1.setLayoutManager(new GridLayoutManager(this, 4));
            SlimAdapter.create()
                    .register(R.layout.item_vides_images, new SlimInjector<String>() {
                        @Override
                        public void onInject(String data, IViewInjector injector) {
                            ImageUtil.setImage(data, injector.findViewById(R.id.video));
                            injector.visibility(R.id.img_type, View.GONE);
                            injector.clicked(R.id.video, view -> {
                                // A new dialog is built on each tap and is shown only once Glide
                                // delivers the bitmap, so a failed load shows nothing.
                                RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(MyFkDetailsActivity.this);
                                Glide.with(MyFkDetailsActivity.this)
                                        .asBitmap()
                                        .load(data)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                rxDialogScaleView.setImage(resource);
                                                rxDialogScaleView.show();
                                            }
                                        });
                            });
                        }
                    })
                    .attachTo(mBinding.recycleVideo1)
                    .updateData(fkBean.getHandleImg().isEmpty() ? new ArrayList<String>() : Arrays.asList(fkBean.getHandleImg().split(",")));
        }

        // The top section is filled in both cases, and the status label follows the same rule as
        // the list screen.
        mBinding.zcTitle.setText(fkBean.getFeedbackType());
        mBinding.zcContent.setText(fkBean.getFeedbackContent());
        mBinding.zcType.setText(fkBean.getHandleFlag() == 1 ? "处理中" : "已处理");
        // The entry's own images are split on commas into a four-column grid; an empty feedbackImg
        // gives an empty grid rather than one blank tile.
        mBinding.recycleVideo.setLayoutManager(new GridLayoutManager(this, 4));
        SlimAdapter.create()
                .register(R.layout.item_vides_images, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector injector) {
                        ImageUtil.setImage(data, injector.findViewById(R.id.video));
                        injector.visibility(R.id.img_type, View.GONE);
                        // Zooms the same way as the reply grid: the dialog appears only after the
                        // bitmap has loaded.
                        injector.clicked(R.id.video, view -> {
                            RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(MyFkDetailsActivity.this);
                            Glide.with(MyFkDetailsActivity.this)
                                    .asBitmap()
                                    .load(data)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            rxDialogScaleView.setImage(resource);
                                            rxDialogScaleView.show();
                                        }
                                    });
                        });

                    }
                })
                .attachTo(mBinding.recycleVideo)
                .updateData(fkBean.getFeedbackImg().isEmpty() ? new ArrayList<String>() : Arrays.asList(fkBean.getFeedbackImg().split(",")));
    }
}
