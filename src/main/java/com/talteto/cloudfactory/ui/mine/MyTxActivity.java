/*
 * Shows the signed-in user's withdrawal records as a paged list with pull-to-refresh and
 * load-more. initView takes the first stored user's id and requests a page. The refresh and
 * load-more listeners set page before each request, and showData reads page to decide whether a
 * page of records replaces the shared data list or is appended to it. Tapping a row opens the
 * detail screen for that record.
 */
package com.talteto.cloudfactory.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.TxBean;
import com.talteto.cloudfactory.databinding.ActivityTxMyBinding;
import com.talteto.cloudfactory.ui.mine.presenter.MyTxPresenter;
import com.talteto.cloudfactory.utils.StringUtils;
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
 * 我的
 */
public class MyTxActivity extends BaseActivity<MyTxPresenter, ActivityTxMyBinding> {
    /**
     * Starts at 1. Pull-to-refresh resets it to 1 and load-more raises it by one before each
     * request.
     */
    private int page = 1;

    private SlimAdapter slimAdapter;
    private List<TxBean> data = new ArrayList<>();
    private long id;

    @Override
    protected MyTxPresenter getPresenter() {
        return new MyTxPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("我的提现");
        // Each call with a non-empty user list stores the id and requests the current page, which
        // is not necessarily page 1.
        userRepository.getAllData().observe(this, userData -> {
            if (userData != null && userData.size() > 0) {
                id = userData.get(0).getId();
                mPresenter.getMyTx(id, page);
            }
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_my_tx, new SlimInjector<TxBean>() {
                    @Override
                    public void onInject(final TxBean data, IViewInjector iViewInjector) {
                        // Status 0 is pending review and 1 is withdrawn; every other value, such
                        // as 2, falls through to refused.
                        String status = "";
                        if (data.getStatus() == 0) {
                            status = "待审核";
                        } else if (data.getStatus() == 1) {
                            status = "已提现";
                        } else {
                            status = "已拒绝";
                        }
                        iViewInjector.text(R.id.tv_time, data.getCreateTime())
                                .text(R.id.tv_price, String.format("%s %s", "-", StringUtils.num2thousand00(data.getCashMoney())))
                                .text(R.id.tv_status, status)
                                .clicked(R.id.root_view, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        // The record id is passed under the key "id", which
                                        // TxDetailsActivity reads with getInt.
                                        bundle.putInt("id", data.getId());
                                        RxActivityTool.skipActivity(MyTxActivity.this, TxDetailsActivity.class, bundle);
                                    }
                                });
                    }
                })
                .register(R.layout.item_order_content_empty, new SlimInjector<Integer>() { //空布局
                    @Override
                    public void onInject(Integer i, IViewInjector iViewInjector) {
                        // Bound for the Integer placeholder that showData shows when there are no
                        // records; the value itself is ignored.
                        iViewInjector.text(R.id.tv, "还没有提现记录哦");
                    }
                })
                .attachTo(mBinding.recycle)
                .updateData(new ArrayList());
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                data.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getMyTx(id, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyTx(id, page);

            }
        });
    }

    public void showData(List<TxBean> records) {
        mBinding.refresh.finishRefresh().finishLoadMore();
        // Page 1 replaces the list, so the first or refreshed page never lands after old rows.
        if (page == 1) {
            data.clear();
        }
        data.addAll(records);
        // An empty list is swapped for a one-item list holding Integer 1, which SlimAdapter binds
        // to the empty layout registered for Integer. For example, page 1 with zero records shows
        // the empty message, while page 3 with zero records keeps the earlier rows.
        slimAdapter.updateData(data.size() == 0 ? Collections.singletonList(1) : data);
    }
}
