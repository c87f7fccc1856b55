/*
 * Paged list of wallet records for the first stored user, filtered by the type argument given to
 * newInstance. The user observer sets workerId and loads page 1; load-more advances page, and
 * refresh resets it to 1 and empties the list. refreshData replaces the rows on page 1 and appends
 * them on later pages, showing the empty layout when nothing is held. Tapping a row opens
 * AccountOrderDetailsActivity with the record's type and id.
 */
package com.talteto.cloudfactory.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.MoneyDataBean;
import com.talteto.cloudfactory.databinding.FragmentMineMoneyBinding;
import com.talteto.cloudfactory.ui.mine.presenter.MineMoney1Presenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MineMoneyFragment extends BaseFragment<MineMoney1Presenter, FragmentMineMoneyBinding> {
    /**
     * Read from the fragment's arguments, which newInstance sets; initView calls getArguments()
     * without a null check.
     */
    private int type;
    private SlimAdapter slimAdapter;
    /**
     * Rows gathered over all loaded pages.
     */
    private List<MoneyDataBean> beans = new ArrayList<>();
    private int page = 1;
    /**
     * 0 means no user row has arrived yet; onResume relies on that.
     */
    private long workerId;
    @Override
    protected MineMoney1Presenter getPresenter() {
        return new MineMoney1Presenter();
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");

        userRepository.getAllData().observe(this, userData -> {
            if (userData.size()>0){
                workerId = userData.get(0).getId();
                mPresenter.getData(workerId, type, page);
            }
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_wallet, new SlimInjector<MoneyDataBean>() {
                    @Override
                    public void onInject(MoneyDataBean data, IViewInjector injector) {
                        String sp_type = "";
                        String name = "";
                        // Turns the record type into a one-character badge and a label; types
                        // other than 4, 5, 6, 7, 10 and 11 leave both empty.
                        switch (data.getRecordType()) {
                            case 4:
                                sp_type = "仲";
                                name = "仲裁退还";
                                break;
                            case 5:
                                sp_type = "新";
                                name = "拉新奖励";
                                break;
                            case 6:
                                sp_type = "服";
                                name = "服务奖励";
                                break;
                            case 7:
                                sp_type = "提";
                                name = "提现";
                                break;
                            case 10:
                                sp_type = "评";
                                name = "评分奖励";
                                break;
                            case 11:
                                sp_type = "拒";
                                name = "提现拒绝";
                                break;
                        }
                        // Always two decimals with no grouping, e.g. 5 becomes "5.00" and 1234.5
                        // becomes "1234.50".
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");//格式化小数
                        injector.text(R.id.sp_type, sp_type)
                                .text(R.id.tv_name, name)
                                .text(R.id.tv_time, data.getCreateTime())
                                .text(R.id.tv_price, String.format("%s %s", data.getRecordFlag() == 1 ? "+" : "-", decimalFormat.format(data.getRecordMoney())))
                                .clicked(R.id.root_view, v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", data.getRecordType());
                                    bundle.putInt("id", data.getId());
                                    RxActivityTool.skipActivity(getContext(), AccountOrderDetailsActivity.class, bundle);
                                })
                        ;
                    }
                })
                .register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {

                    }
                })
                .attachTo(mBinding.recycle)
                .updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced even if the next page comes back empty.
                page++;
                mPresenter.getData(workerId, type, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing right away empties the list at once, before page 1 comes back.
                beans.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getData(workerId, type, page);
            }
        });
    }

    public void refreshData(List<MoneyDataBean> bean) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Clearing again on page 1 makes each page-1 response replace the list instead of adding
        // to it.
        if (page == 1) {
            beans.clear();
        }
        beans.addAll(bean);
        // The empty check uses the whole list, so an empty load-more page keeps the rows already
        // shown.
        slimAdapter.updateData(beans.size() == 0 ? Collections.singletonList(1) : beans);
    }

    /**
     * The only place the "type" argument is set; the fragment needs this factory for initView to
     * find it.
     */
    public static MineMoneyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MineMoneyFragment fragment = new MineMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume after the user row has arrived triggers onRefresh and reloads page 1; before it,
        // workerId is still 0 and the observer loads the first page.
        if (workerId != 0) {
            mBinding.refresh.autoRefresh();
        }
    }
}
