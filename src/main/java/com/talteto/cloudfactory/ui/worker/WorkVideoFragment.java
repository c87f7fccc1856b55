/*
 * Shows a paged, pull-to-refresh list of video thumbnails for the id passed through newInstance.
 * Tapping a thumbnail opens VideoPlayActivity with that video's URL. initData requests page 1 and
 * links refresh and load-more to further requests, and each page arriving through showList is
 * appended to resultList and rebound into the adapter. page and resultList are shared between the
 * listeners and showList, so refresh resets both before asking again.
 */
package com.talteto.cloudfactory.ui.worker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.WorkerProductionBean;
import com.talteto.cloudfactory.databinding.FragmentWorkVideoBinding;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.ui.worker.presenter.WorkVideoPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class WorkVideoFragment extends BaseFragment<WorkVideoPresenter, FragmentWorkVideoBinding> {
    /**
     * Every row received since the last refresh; showList only ever adds to it.
     */
    List<WorkerProductionBean> resultList = new ArrayList<>();
    private SlimAdapter slimAdapter;
    private int page = 1;

    @Override
    protected WorkVideoPresenter getPresenter() {
        return new WorkVideoPresenter();
    }

    @Override
    protected void initView() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // WorkerProductionBean items use the video row layout, and an Integer item selects the
        // empty-state layout.
        slimAdapter = SlimAdapter.create().register(R.layout.item_video_list, new SlimInjector<WorkerProductionBean>() {
            @Override
            public void onInject(WorkerProductionBean data, IViewInjector injector) {
                injector.visibility(R.id.tv_case_list, View.GONE).clicked(R.id.img_case_list, v -> {
                    Bundle bundle = new Bundle();
                    // VideoPlayActivity receives the work URL under key "url". The same URL is
                    // also loaded into the row image below.
                    bundle.putString("url", data.getOpusUrl());
                    RxActivityTool.skipActivity(getActivity(), VideoPlayActivity.class, bundle);
                });
                ImageUtil.setRoundImage(data.getOpusUrl(), (ImageView) injector.findViewById(R.id.img_case_list));
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // Passes the constant 2 where WorkImageFragment passes 1; the presenter gets the value
        // unchanged.
        mPresenter.getList(getArguments().getInt("id"), 2, page);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is 1 after the first load, so the first load-more requests page 2.
                page = page + 1;
                mPresenter.getList(getArguments().getInt("id"), 2, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Must be emptied before the new page 1 arrives, because showList appends rather
                // than replaces.
                resultList.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getList(getArguments().getInt("id"), 2, page);
            }
        });
    }

    public void showList(List<WorkerProductionBean> list) {
        resultList.addAll(list);
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        // Load-more is enabled only once at least one row is held, so an empty list cannot page
        // forward.
        mBinding.refresh.setEnableLoadMore(resultList.size() > 0);
        // Zero rows are replaced by a single Integer 1, so the empty layout appears.
        slimAdapter.updateData(resultList.size() == 0 ? Collections.singletonList(1) : resultList);
    }

    public static WorkVideoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        WorkVideoFragment fragment = new WorkVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
