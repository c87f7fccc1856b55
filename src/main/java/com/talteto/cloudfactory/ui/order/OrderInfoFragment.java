/*
 * Shows the details of one order: initView asks the presenter to load the order whose "id"
 * argument newInstance stored, then sets up three horizontal attachment lists. showData fills the
 * time and reason labels, feeds each list either its files or a one-item placeholder, and then
 * hides each section whose data is empty. Every list item shows a rounded thumbnail; tapping it
 * opens a zoomable image dialog for pictures or starts the video player for anything else. The
 * adapters are created in initView, so showData works only after initView has run.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.databinding.FragmentOrderinfoBinding;
import com.talteto.cloudfactory.ui.order.presenter.OrderInfoPresenter;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.Collections;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Binds the order-detail layout; the generic arguments tie this fragment to its presenter type and
 * the generated view binding.
 */
public class OrderInfoFragment extends BaseFragment<OrderInfoPresenter, FragmentOrderinfoBinding> {

    /**
     * One adapter per attachment list: sign goes to recycle1, material to recycle2 and complete to
     * recycle3; all three are built in initView and refilled in showData.
     */
    private SlimAdapter signAdapter, materialAdapter, completeAdapter;

    @Override
    protected OrderInfoPresenter getPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void initView() {
        // getInt returns 0 when the bundle has no "id" key, so a fragment built without
        // newInstance asks for order 0.
        mPresenter.getData(getArguments().getInt("id"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Each of the three lists scrolls horizontally, in normal (not reversed) order.
        mBinding.recycle1.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycle2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycle3.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // SlimAdapter chooses the layout from each item's class: an Integer item draws the
        // placeholder row with the "no data" text, and an UploadFileBean draws a file thumbnail.
        // The list starts empty until showData supplies items.
        signAdapter = SlimAdapter.create().register(R.layout.item_finish_empty, (SlimInjector<Integer>) (data, injector) -> injector.text(R.id.tv, "暂无数据"))
                .register(R.layout.item_finish_content, (SlimInjector<UploadFileBean>) (data, injector) -> {
                    ImageUtil.setRoundImage(data.getUrl(), injector.findViewById(R.id.img));
                    // The play-icon overlay appears only for items whose type is exactly "video".
                    injector.visibility(R.id.img_video, data.getType().equals("video") ? View.VISIBLE : View.GONE);
                    injector.clicked(R.id.img, view -> {
                        // Only type "img" opens the zoom dialog; every other type, "video"
                        // included, falls through to the video player.
                        if (data.getType().equals("img")) {
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoFragment.this.getContext());
                            // Glide loads the bitmap asynchronously, so the dialog opens at once
                            // and the image is set later in onResourceReady.
                            Glide.with(OrderInfoFragment.this.getActivity())
                                    .asBitmap()
                                    .load(data.getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            scaleView.setImage(resource);
                                        }
                                    });
                            scaleView.show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getUrl());
                            // The URL travels to VideoPlayActivity in the bundle under the key
                            // "url".
                            RxActivityTool.skipActivity(OrderInfoFragment.this.getActivity(), VideoPlayActivity.class, bundle);
                        }
                    });
                })
                .attachTo(mBinding.recycle1)
                .updateData(new ArrayList<>());
        // Same two item types and the same tap behaviour as signAdapter, bound to the material
        // list in recycle2.
        materialAdapter = SlimAdapter.create().register(R.layout.item_finish_empty, (SlimInjector<Integer>) (data, injector) -> injector.text(R.id.tv, "暂无数据"))
                .register(R.layout.item_finish_content, (SlimInjector<UploadFileBean>) (data, injector) -> {
                    ImageUtil.setRoundImage(data.getUrl(), injector.findViewById(R.id.img));
                    injector.visibility(R.id.img_video, data.getType().equals("video") ? View.VISIBLE : View.GONE);
                    injector.clicked(R.id.img, view -> {
                        if (data.getType().equals("img")) {
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoFragment.this.getContext());
                            Glide.with(OrderInfoFragment.this.getActivity())
                                    .asBitmap()
                                    .load(data.getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            scaleView.setImage(resource);
                                        }
                                    });
                            scaleView.show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getUrl());
                            RxActivityTool.skipActivity(OrderInfoFragment.this.getActivity(), VideoPlayActivity.class, bundle);
                        }
                    });
                })
                .attachTo(mBinding.recycle2)
                .updateData(new ArrayList<>());
        // Same setup again, bound to the completion list in recycle3.
        completeAdapter = SlimAdapter.create().register(R.layout.item_finish_empty, (SlimInjector<Integer>) (data, injector) -> injector.text(R.id.tv, "暂无数据"))
                .register(R.layout.item_finish_content, (SlimInjector<UploadFileBean>) (data, injector) -> {
                    ImageUtil.setRoundImage(data.getUrl(), injector.findViewById(R.id.img));
                    injector.visibility(R.id.img_video, data.getType().equals("video") ? View.VISIBLE : View.GONE);
                    injector.clicked(R.id.img, view -> {
                        if (data.getType().equals("img")) {
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoFragment.this.getContext());
                            Glide.with(OrderInfoFragment.this.getActivity())
                                    .asBitmap()
                                    .load(data.getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            scaleView.setImage(resource);
                                        }
                                    });
                            scaleView.show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getUrl());
                            RxActivityTool.skipActivity(OrderInfoFragment.this.getActivity(), VideoPlayActivity.class, bundle);
                        }
                    });
                })
                .attachTo(mBinding.recycle3)
                .updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {

    }

    public void showData(BinddingData binddingData) {
        // A null result returns early and leaves the labels and lists as initView set them up.
        if (binddingData == null) return;
        // A label's prefix stays even when its value is empty; the checks further down hide those
        // labels instead.
        mBinding.tv22.setText("预约时间：" + binddingData.getAppointTime());
        mBinding.tv23.setText("签到时间：" + binddingData.getSignTime());
        mBinding.tv25.setText("验货时间：" + binddingData.getMaterialTime());
        mBinding.tv27.setText("异常原因：" + binddingData.getAbnormalReason());
        mBinding.tv29.setText("确认时间：" + binddingData.getConfirmTime());
        mBinding.tv30.setText("完成时间：" + binddingData.getCompleteTime());
        binddingData.getRecoveryFlag().intValue();
        // a single Integer item renders the empty placeholder layout
        signAdapter.updateData(BinddingData.getRecycleData(binddingData.getSignAnnex()).size() == 0 ? Collections.singletonList(1) : BinddingData.getRecycleData(binddingData.getSignAnnex()));
        // getRecycleData is called once for the size test and again for the items. For example, if
        // it yields two files the list shows those two, and if it yields none the list gets [1],
        // which renders one placeholder row.
        materialAdapter.updateData(BinddingData.getRecycleData(binddingData.getMaterialAnnex()).size() == 0 ? Collections.singletonList(1) : BinddingData.getRecycleData(binddingData.getMaterialAnnex()));
        completeAdapter.updateData(BinddingData.getRecycleData(binddingData.getCompleteAnnex()).size() == 0 ? Collections.singletonList(1) : BinddingData.getRecycleData(binddingData.getCompleteAnnex()));
        // The checks below only ever set views to GONE. The one exception is tv28 and recycle3, so
        // if showData runs again with fuller data, sections hidden earlier stay hidden.
        if (RxDataTool.isEmpty(binddingData.getSignTime())) {
            mBinding.tv23.setVisibility(View.GONE);
            mBinding.tv24.setVisibility(View.GONE);
            mBinding.recycle1.setVisibility(View.GONE);
        }
        if (RxDataTool.isEmpty(binddingData.getAppointTime())) {
            mBinding.tv22.setVisibility(View.GONE);
            mBinding.tv21.setVisibility(View.GONE);
        }
        // The material time row is hidden only when both the time and the material flag are empty.
        // If only the time is empty but the flag is set, the row stays visible.
        if (RxDataTool.isEmpty(binddingData.getMaterialTime()) && RxDataTool.isEmpty(binddingData.getMaterialFlag())) {
            mBinding.tv25.setVisibility(View.GONE);
            mBinding.tv26.setVisibility(View.GONE);
            mBinding.recycle2.setVisibility(View.GONE);
        }
        if (RxDataTool.isEmpty(binddingData.getCompleteTime())) {
            mBinding.tv30.setVisibility(View.GONE);
            mBinding.tv28.setVisibility(View.GONE);
            mBinding.recycle3.setVisibility(View.GONE);
        }
        // This check runs after the completion-time check, so its VISIBLE branch can undo that
        // earlier hiding. For example, with an empty completion time and two completion files,
        // tv30 stays hidden but tv28 and recycle3 are shown again.
        if (BinddingData.getRecycleData(binddingData.getCompleteAnnex()).size() == 0) {
            mBinding.tv28.setVisibility(View.GONE);
            mBinding.recycle3.setVisibility(View.GONE);
        } else {
            mBinding.tv28.setVisibility(View.VISIBLE);
            mBinding.recycle3.setVisibility(View.VISIBLE);
        }
        // An empty material list hides its header and list even when the material time row is
        // still shown.
        if (BinddingData.getRecycleData(binddingData.getMaterialAnnex()).size() == 0) {
            mBinding.tv26.setVisibility(View.GONE);
            mBinding.recycle2.setVisibility(View.GONE);
        }
        // Even though the sign list holds the placeholder item, the list itself is hidden when
        // there are no sign files, so the placeholder never shows there.
        if (BinddingData.getRecycleData(binddingData.getSignAnnex()).size() == 0) {
            mBinding.tv24.setVisibility(View.GONE);
            mBinding.recycle1.setVisibility(View.GONE);
        }
        if (RxDataTool.isEmpty(binddingData.getConfirmTime())) {
            mBinding.tv29.setVisibility(View.GONE);
        }
        if (RxDataTool.isEmpty(binddingData.getAbnormalReason())) {
            mBinding.tv27.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the order id into the arguments bundle, which initView reads under the same "id" key.
     */
    public static OrderInfoFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        OrderInfoFragment fragment = new OrderInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
