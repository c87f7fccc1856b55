/*
 * Shows a scrollable list of the signed-in user's records with a reason, a second reason, a status
 * and a JSON attachment list, and pages through them with pull-to-refresh and load-more. Control
 * runs from the user repository observer (which supplies the user id) to the presenter request,
 * then back through loadData, which fills the shared data list and hands it to the adapter. Each
 * row splits its attachments into an image grid and a video grid. Tapping a row opens a detail
 * screen, and tapping an attachment plays a video or shows a zoomable image.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.bean.ZcBean;
import com.talteto.cloudfactory.databinding.ActivityMyZcBinding;
import com.talteto.cloudfactory.ui.order.presenter.MyZcPresenter;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MyZcActivity extends BaseActivity<MyZcPresenter, ActivityMyZcBinding> {
    private SlimAdapter slimAdapter;
    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more increments it, and loadData
     * reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * The id of the first stored user record. It stays 0 until the repository observer delivers a
     * non-empty list, and it is sent to the presenter as a string.
     */
    private long id;
    /**
     * Holds the records of all pages fetched so far, and both onRefresh and loadData change it.
     */
    private List<ZcBean> data = new ArrayList<>();

    @Override
    protected MyZcPresenter getPresenter() {
        return new MyZcPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("我的仲裁");
        // The observer runs on every emission of user data, and each non-empty emission requests
        // the current page, so the first query waits for the repository to emit.
        userRepository.getAllData().observe(this, userData -> {
            if (userData!=null && userData.size()>0){
                id = userData.get(0).getId();
                mPresenter.getMyZc(id + "", page);
            }
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // SlimAdapter picks a layout by the item's class: ZcBean items get the record row and an
        // Integer item gets the empty-state row.
        slimAdapter = SlimAdapter.create().register(R.layout.item_my_zc, new SlimInjector<ZcBean>() {
            @Override
            public void onInject(ZcBean data, IViewInjector injector) {
                injector.text(R.id.zc_title, data.getAppealReason())
                        .text(R.id.zc_content, data.getOtherReason())
                        .clicked(R.id.root, v -> {
                            Bundle bundle = new Bundle();
                            // The detail screen receives the record's order id, not a record id,
                            // under the key "id".
                            bundle.putInt("id", data.getOrderId());
                            RxActivityTool.skipActivity(MyZcActivity.this, ZcDetailsActivity.class, bundle);
                        })
                        .text(R.id.zc_type, data.getAppealStatus() == 1 ? "仲裁中" : "已完成");
                // The attachment field is a JSON array string that Gson parses into UploadFileBean
                // objects.
                List<UploadFileBean> files = new Gson().fromJson(data.getAppealAnnex(),
                        new TypeToken<List<UploadFileBean>>() {
                        }.getType());
                List<UploadFileBean> images = new ArrayList<>();
                List<UploadFileBean> videos = new ArrayList<>();
                // Only a type of exactly "video" goes to videos, and every other type goes to
                // images; for example, types image, video and pdf give two images and one video.
                for (UploadFileBean bean : files) {
                    if (bean.getType().equals("video")) {
                        videos.add(bean);
                    } else {
                        images.add(bean);
                    }
                }
                // Each grid is wired only when its list is non-empty; an empty one drops the adapter
                // a recycled row may still hold. Both grids are four columns wide.
                if (images.size() != 0) {
                    // A new layout manager and adapter are built on every bind, because a recycled
                    // row view may still show another record's grid.
                    RecyclerView view = injector.findViewById(R.id.recycle_image);
                    view.setLayoutManager(new GridLayoutManager(MyZcActivity.this, 4));
                    SlimAdapter.create().register(R.layout.item_vides_images, new SlimInjector<UploadFileBean>() {
                        @Override
                        public void onInject(UploadFileBean data, IViewInjector injector) {
                            // The thumbnail for either kind goes into the view with id video,
                            // which is also the click target.
                            ImageUtil.setImage(data.getUrl(), injector.findViewById(R.id.video));
                            injector.image(R.id.img_type, data.getType().equals("video") ? R.mipmap.icon_video_11 : R.mipmap.icon_image_11)
                                    .clicked(R.id.video, v -> {
                                        if (data.getType().equals("video")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", data.getUrl());
                                            RxActivityTool.skipActivity(MyZcActivity.this, VideoPlayActivity.class, bundle);
                                        } else {
                                            // The dialog is created first, and Glide fills and
                                            // shows it only once the bitmap is ready, so a failed
                                            // load shows nothing.
                                            RxDialogScaleView view = new RxDialogScaleView(MyZcActivity.this);
                                            Glide.with(MyZcActivity.this)
                                                    .asBitmap()
                                                    .load(data.getUrl())
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                            view.setImage(resource);
                                                            view.show();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }).attachTo(view).updateData(images);
                } else {
                    ((RecyclerView) injector.findViewById(R.id.recycle_image)).setAdapter(null);
                }
                if (videos.size() != 0) {
                    // This mirrors the image grid but binds the videos list into the second
                    // RecyclerView.
                    RecyclerView view = injector.findViewById(R.id.recycle_video);
                    view.setLayoutManager(new GridLayoutManager(MyZcActivity.this, 4));
                    SlimAdapter.create().register(R.layout.item_vides_images, new SlimInjector<UploadFileBean>() {
                        @Override
                        public void onInject(UploadFileBean data, IViewInjector injector) {
                            ImageUtil.setImage(data.getUrl(), injector.findViewById(R.id.video));
                            injector.image(R.id.img_type, data.getType().equals("video") ? R.mipmap.icon_video_11 : R.mipmap.icon_image_11)
                                    .clicked(R.id.video, v -> {
                                        if (data.getType().equals("video")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", data.getUrl());
                                            RxActivityTool.skipActivity(MyZcActivity.this, VideoPlayActivity.class, bundle);
                                        } else {
                                            RxDialogScaleView view = new RxDialogScaleView(MyZcActivity.this);
                                            Glide.with(MyZcActivity.this)
                                                    .asBitmap()
                                                    .load(data.getUrl())
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                            view.setImage(resource);
                                                            view.show();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }).attachTo(view).updateData(videos);
                } else {
                    ((RecyclerView) injector.findViewById(R.id.recycle_video)).setAdapter(null);
                }
            }
        }).register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {
                injector.text(R.id.tv, "还没有仲裁记录哦");
            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList());
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so loadData sees a page other than 1 and
                // appends.
                page = page + 1;
                mPresenter.getMyZc(id + "", page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying right away removes the old rows while the new request is
                // still running.
                data.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getMyZc(id + "", page);
            }
        });
    }

    /**
     * Merges one fetched page into the list and hands it to the adapter.
     */
    public void loadData(List<ZcBean> data) {
        // Both indicators are stopped here whatever gesture started the request.
        mBinding.refresh.finishRefresh().finishLoadMore();
        // Page 1 replaces the list and later pages append; for example, on page 2, ten existing
        // records plus five new ones give fifteen.
        if (page == 1) {
            this.data.clear();
        }
        this.data.addAll(data);
        // a single Integer item renders the empty-state layout
        slimAdapter.updateData(this.data.size() == 0 ? Collections.singletonList(1) : this.data);
    }
}
