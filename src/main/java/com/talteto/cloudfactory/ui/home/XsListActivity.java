/*
 * Lists courses page by page. initData requests page 1, pull-to-refresh clears the list and starts
 * again at page 1, and load-more requests the next page. showXsList appends each returned page,
 * stops both indicators, and shows a single empty-state row when nothing has been loaded. Tapping
 * a course opens the details screen with the course and type 2.
 */
package com.talteto.cloudfactory.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.databinding.ActivityXsListBinding;
import com.talteto.cloudfactory.ui.example.BannerDetailsctivity;
import com.talteto.cloudfactory.ui.home.presenter.XsListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 描述: 工匠课程列表
 */
public class XsListActivity extends BaseActivity<XsListPresenter, ActivityXsListBinding> {

    /**
     * Every loaded page is appended here in order, and this list is what the adapter displays.
     */
    private List<XsBean> data = new ArrayList<>();
    private SlimAdapter slimAdapter;
    /**
     * Number of the most recently requested page. It starts at 1.
     */
    private int page = 1;

    @Override
    protected XsListPresenter getPresenter() {
        return new XsListPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("图牛工匠");
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create().register(R.layout.item_xs_list, new SlimInjector<XsBean>() {
                    @Override
                    public void onInject(XsBean data, IViewInjector injector) {
                        injector.text(R.id.time,data.getCourseIntroduce())
                                .text(R.id.title,data.getCourseName())
                                .clicked(R.id.root_view,view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean",data);
                                    bundle.putInt("type",2);
                                    RxActivityTool.skipActivity(XsListActivity.this,BannerDetailsctivity.class,bundle);
                                });
                    }
                }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer integer, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        mPresenter.getXsList(page);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after page 1, load-more requests
                // page 2.
                page++;
                mPresenter.getXsList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the new request so that page 1 is not appended after the old
                // rows.
                data.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getXsList(page);
            }
        });
    }


    public void showXsList(List<XsBean> list) {
        // Both finish calls run, so the indicator stops whichever gesture started the request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        data.addAll(list);
        // If the first page comes back empty, data.size() is 0 and the adapter gets the single row
        // [1], which shows the empty layout. An empty later page leaves the earlier rows on
        // screen.
        slimAdapter.updateData(data.size() == 0 ? Collections.singletonList(1) : data);
    }
}
