/*
 * Shows one order's attachment files in a two-column grid: section titles and empty-state rows
 * span the full width, and image or video tiles take one column each. The fragment is built with
 * newInstance, and initData passes its id argument to FinishOrderPresenter.getData, which calls
 * showData with the server's BinddingData. The type argument decides whether BinddingData turns
 * the material annex or the completion annex into adapter items. Tapping an image opens a zoomable
 * dialog; tapping any other file starts VideoPlayActivity with its url.
 */
package com.talteto.cloudfactory.ui.order.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.databinding.FragmentFinishOrderBinding;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class FinishOrderFragment extends BaseFragment<FinishOrderPresenter, FragmentFinishOrderBinding> {

    private SlimAdapter slimAdapter;

    @Override
    protected FinishOrderPresenter getPresenter() {
        return new FinishOrderPresenter();
    }

    @Override
    protected void initView() {
        // The span lookup reads slimAdapter only when the grid lays out, so it can be installed
        // before the adapter is created below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Matches by toString, so the String titles 图片 and 视频 and the Integer empty
                // markers 1 and 2 take both columns, and any other item takes one.
                if (slimAdapter.getItem(position).toString().equals("图片") ||
                        slimAdapter.getItem(position).toString().equals("视频") ||
                        slimAdapter.getItem(position).toString().equals("1") ||
                        slimAdapter.getItem(position).toString().equals("2")) {
                    return 2;
                }
                return 1;
            }
        });
        mBinding.recycle1.setLayoutManager(gridLayoutManager);
        // SlimAdapter picks the layout by the item's class: a String becomes a title row, an
        // Integer an empty row, and an UploadFileBean a file tile.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_finish_title, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector injector) {
                        injector.text(R.id.t1, data);
                    }
                })
                .register(R.layout.item_finish_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {
                        // 1 gives the no-images text; any other number gives the no-videos text.
                        injector.text(R.id.tv, data == 1 ? "暂无图片" : "暂无视频");
                    }
                })
                .register(R.layout.item_finish_content, new SlimInjector<UploadFileBean>() {
                    @Override
                    public void onInject(UploadFileBean data, IViewInjector injector) {
                        ImageUtil.setRoundImage(data.getUrl(), injector.findViewById(R.id.img));
                        // The play badge shows only for type video, but the click splits on img,
                        // so every type other than img, video included, opens the player.
                        injector.visibility(R.id.img_video, data.getType().equals("video") ? View.VISIBLE : View.GONE)
                                .clicked(R.id.img, view -> {
                                    if (data.getType().equals("img")) {
                                        RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(getContext());
                                        // The dialog is shown at once and receives the bitmap
                                        // whenever Glide finishes loading.
                                        Glide.with(FinishOrderFragment.this.getActivity()).asBitmap().load(data.getUrl()).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                rxDialogScaleView.setImage(resource);
                                            }
                                        });
                                        rxDialogScaleView.show();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", data.getUrl());
                                        RxActivityTool.skipActivity(FinishOrderFragment.this.getActivity(), VideoPlayActivity.class, bundle);
                                    }
                                });
                    }
                })
                .attachTo(mBinding.recycle1)
                .updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // Needs the arguments set by newInstance; getArguments() would be null if the fragment
        // were created another way.
        mPresenter.getData(getArguments().getInt("id"));
    }

    public static FinishOrderFragment newInstance(int type, int id) {
        Bundle bundle = new Bundle();
        // type 1 shows the material annex, any other value the completion annex
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        FinishOrderFragment finishOrderFragment = new FinishOrderFragment();
        finishOrderFragment.setArguments(bundle);
        return finishOrderFragment;
    }

    /**
     * A null result shows the material items built from an empty annex string, whatever the
     * fragment's type.
     */
    public void showData(BinddingData data) {
        if (data == null) {
            slimAdapter.updateData(BinddingData.getMaterData(""));
            return;
        }
        if (getArguments().getInt("type") == 1) {
            slimAdapter.updateData(BinddingData.getMaterData(data.getMaterialAnnex()));
        } else {
            slimAdapter.updateData(BinddingData.getCompleteData(data.getCompleteAnnex()));
        }
    }
}
