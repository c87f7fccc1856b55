/*
 * Shows a paged, pull-to-refresh list of order records for the id passed through newInstance.
 * initData requests page 1 and links refresh and load-more to later pages. refreshData receives
 * each page, stops both spinners, and rebinds the adapter with either the accumulated result list
 * or an empty-state placeholder. The current value of page decides whether incoming data replaces
 * the list or extends it.
 */
package com.talteto.cloudfactory.ui.worker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.WorkerOrderBean;
import com.talteto.cloudfactory.databinding.FragmentWorkRecordBinding;
import com.talteto.cloudfactory.ui.worker.presenter.WorkRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class WorkRecordFragment extends BaseFragment<WorkRecordPresenter, FragmentWorkRecordBinding> {
    private SlimAdapter slimAdapter;
    /**
     * All rows received since the last reset, in arrival order.
     */
    private List<WorkerOrderBean> result = new ArrayList<>();
    private int page = 1;

    @Override
    protected WorkRecordPresenter getPresenter() {
        return new WorkRecordPresenter();
    }

    @Override
    protected void initView() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item types are chosen by type: WorkerOrderBean rows bind the order text, and an Integer
        // item shows the empty layout.
        slimAdapter = SlimAdapter.create().register(R.layout.item_record_list, new SlimInjector<WorkerOrderBean>() {
            @Override
            public void onInject(WorkerOrderBean data, IViewInjector injector) {
                // The time reads as start, the character 至, then end. The address is the two
                // address fields joined with no separator.
                injector.text(R.id.title, data.getOrderTitle())
                        .text(R.id.time, data.getConstructStartTime() + "至" + data.getConstructEndTime())
                        .text(R.id.dz, data.getAddress() + data.getDetailAddress())
                        .text(R.id.pj, "客户评价: " + data.getEvaluate());
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        mPresenter.getOrderList(getArguments().getInt("id"), page);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the call, so each request names the page being fetched.
                page = page + 1;
                mPresenter.getOrderList(getArguments().getInt("id"), page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Cleared here and again in refreshData when page is 1, so a refresh never mixes
                // old rows with new ones.
                result.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getOrderList(getArguments().getInt("id"), page);
            }
        });
    }

    public void refreshData(List<WorkerOrderBean> data) {
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        // Page 1 means a fresh load, either the first one or a refresh, so the list is replaced;
        // any later page is appended. For example, 10 rows plus a load-more of 5 gives 15, and a
        // refresh returning 8 leaves 8.
        if (page == 1) {
            result.clear();
        }
        result.addAll(data);
        // With no rows, the adapter gets a single Integer 1, which the Integer injector shows as
        // the empty layout. Unlike the image and video lists, load-more is not switched here.
        slimAdapter.updateData(result.size() == 0 ? Collections.singletonList(1) : result);
    }

    public static WorkRecordFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        WorkRecordFragment fragment = new WorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
