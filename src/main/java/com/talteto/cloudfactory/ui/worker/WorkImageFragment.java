/*
 * Shows a paged, pull-to-refresh list of images for the id passed through newInstance, and opens a
 * tapped image in a zoomable dialog. initData asks the presenter for page 1 and links the refresh
 * and load-more gestures to further requests. Each page that reaches showList is appended to
 * resultList and rebound into the adapter. page and resultList are shared by both listeners and
 * showList, so refresh resets both before it asks again.
 */
package com.talteto.cloudfactory.ui.worker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.WorkerProductionBean;
import com.talteto.cloudfactory.databinding.FragmentWorkImageBinding;
import com.talteto.cloudfactory.ui.worker.presenter.WorkImagePresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class WorkImageFragment extends BaseFragment<WorkImagePresenter, FragmentWorkImageBinding> {
    /**
     * Accumulates every page received so far, in arrival order; only onRefresh empties it.
     */
    List<WorkerProductionBean> resultList = new ArrayList<>();
    private SlimAdapter slimAdapter;
    /**
     * 1-based number of the last page requested; load-more raises it before asking, and refresh
     * puts it back to 1.
     */
    private int page = 1;

    @Override
    protected WorkImagePresenter getPresenter() {
        return new WorkImagePresenter();
    }

    @Override
    protected void initView() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Two item types are registered by type: WorkerProductionBean rows, and an Integer
        // placeholder that shows the empty-state layout. showList feeds the placeholder when there
        // is nothing to show.
        slimAdapter = SlimAdapter.create().register(R.layout.item_case_list, new SlimInjector<WorkerProductionBean>() {
            @Override
            public void onInject(WorkerProductionBean data, IViewInjector injector) {
                // The caption view is hidden on every row, so only the picture is visible.
                injector.visibility(R.id.tv_case_list, View.GONE).clicked(R.id.img_case_list, v -> {
                    // The dialog is shown at once and the bitmap is set later, when Glide finishes
                    // loading, so it can open empty for a moment.
                    RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(getContext());
                    Glide.with(getActivity()).asBitmap().load(data.getOpusUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            rxDialogScaleView.setImage(resource);
                        }
                    });
                    rxDialogScaleView.show();
                });
                ImageUtil.setRoundImage(data.getOpusUrl(), (ImageView) injector.findViewById(R.id.img_case_list));
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            // Binds nothing: the empty layout is static and its Integer value is ignored.
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // The constant 1 goes to the presenter unchanged on every request; WorkVideoFragment sends
        // 2 in the same slot. The id is read from the arguments set by newInstance, so a fragment
        // built any other way has no arguments to read.
        mPresenter.getList(getArguments().getInt("id"), 1, page);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request: after pages 1 and 2 have loaded, the next call asks
                // for page 3.
                page = page + 1;
                mPresenter.getList(getArguments().getInt("id"), 1, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing first matters because showList only appends; without it, the new page 1
                // would land after the old rows.
                resultList.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getList(getArguments().getInt("id"), 1, page);
            }
        });
    }

    public void showList(List<WorkerProductionBean> list) {
        resultList.addAll(list);
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        // Load-more stays off while the list is empty and turns on once any row is held.
        mBinding.refresh.setEnableLoadMore(resultList.size() > 0);
        // An empty result becomes a single Integer 1, which matches the placeholder injector and
        // shows the empty layout instead of a blank list.
        slimAdapter.updateData(resultList.size() == 0 ? Collections.singletonList(1) : resultList);
    }

    /**
     * Stores id under key "id", which initData reads back for every request.
     */
    public static WorkImageFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        WorkImageFragment fragment = new WorkImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
