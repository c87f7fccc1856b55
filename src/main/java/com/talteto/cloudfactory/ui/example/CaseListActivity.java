/*
 * Lists featured cases page by page, using pull-to-refresh and load-more on the refresh layout.
 * Each request goes through CaseListPresenter, which returns the page to getCaseList, including an
 * empty list on a server error. pageNum and caseBeanList are shared between the refresh listener
 * and that callback. The adapter shows either the collected cases or one placeholder row. Tapping
 * a case image opens CaseDetailsActivity with that case's id.
 */
package com.talteto.cloudfactory.ui.example;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.HomeCaseBean;
import com.talteto.cloudfactory.databinding.ActivityCaseListBinding;
import com.talteto.cloudfactory.ui.example.presenter.CaseListPresenter;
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

public class CaseListActivity extends BaseActivity<CaseListPresenter, ActivityCaseListBinding> {

    /**
     * 1-based page index. Load-more increments it, an empty page takes it back, and refresh resets
     * it to 1.
     */
    private int pageNum = 1;
    /**
     * Holds every page loaded since the last refresh. This same list is handed to the adapter.
     */
    private List<HomeCaseBean> caseBeanList = new ArrayList<>();
    private SlimAdapter slimAdapter;

    @Override
    protected CaseListPresenter getPresenter() {
        return new CaseListPresenter();
    }

    @Override
    protected void initData() {

        mPresenter.getCaseData(pageNum);

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the reply arrives. getCaseList takes it back if the
                // page comes back empty.
                pageNum++;
                mPresenter.getCaseData(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the reload removes stale rows at once instead of
                // after the reply.
                caseBeanList.clear();
                slimAdapter.notifyDataSetChanged();
                pageNum = 1;
                mPresenter.getCaseData(pageNum);
            }
        });

    }

    @Override
    protected void initView() {

        mBinding.layoutTitle.iconTitle.setText("精选案例");
        mBinding.recycleCaseList.setLayoutManager(new LinearLayoutManager(this));

        // Two row types are registered: HomeCaseBean rows for cases and an Integer row for the
        // empty placeholder. The adapter picks the layout by the item's class.
        slimAdapter = SlimAdapter.create().register(R.layout.item_case_list, new SlimInjector<HomeCaseBean>() {
            @Override
            public void onInject(HomeCaseBean data, IViewInjector injector) {

                ImageUtil.setRoundImage(data.getImgUrl(), injector.findViewById(R.id.img_case_list));
                // Only the image opens the details. The title text is not clickable.
                injector.text(R.id.tv_case_list, data.getCaseTitle()).clicked(R.id.img_case_list, (View view) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("caseId", data.getId());
                    RxActivityTool.skipActivity(CaseListActivity.this, CaseDetailsActivity.class, bundle);
                });

            }
        }).register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {
                // The Integer item's value is ignored, so any single Integer shows this message.
                injector.text(R.id.tv, "暂无精选案例");
            }
        }).attachTo(mBinding.recycleCaseList).updateData(new ArrayList<>());

    }

    /**
     * Called by the presenter for every non-null reply, success or error.
     */
    public void getCaseList(List<HomeCaseBean> tempList) {
        // Only the indicator that is running is stopped, so the same callback serves both refresh
        // and load-more.
        if (mBinding.refresh.isRefreshing()) {
            mBinding.refresh.finishRefresh();
        }
        if (mBinding.refresh.isLoading()) {
            mBinding.refresh.finishLoadMore();
        }
        // A load-more that brings nothing (a failure or the end) keeps its page for the next one.
        if (tempList.isEmpty() && pageNum > 1) {
            pageNum--;
        }
        caseBeanList.addAll(tempList);
        // For example, a refresh that returns no cases leaves the list at size 0, so the single
        // item 1 is shown as the "暂无精选案例" row.
        if (caseBeanList.size() == 0) {
            slimAdapter.updateData(Collections.singletonList(1));
        } else {
            slimAdapter.updateData(caseBeanList);
        }
    }

}
