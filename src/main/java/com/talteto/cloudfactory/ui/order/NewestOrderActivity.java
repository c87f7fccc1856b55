/*
 * Lists orders one page at a time and gates opening their details on a stored user record.
 * initData requests page 1, a pull-to-refresh clears the list and requests page 1 again, and
 * refreshData appends each result to resultList and hands it to the adapter. Load-more is switched
 * off in initData and stays off after every result, so refresh is the only gesture that fetches.
 */
package com.talteto.cloudfactory.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.Constant;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.databinding.ActivityNewestOrderBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.NewestOrderPresenter;
import com.talteto.cloudfactory.utils.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class NewestOrderActivity extends BaseActivity<NewestOrderPresenter, ActivityNewestOrderBinding> {
    private SlimAdapter slimAdapter;
    /**
     * The first stored user record, which stays null until the repository emits a non-empty list;
     * row clicks check it.
     */
    private UserData info;

    private int page = 1;
    /**
     * Holds every fetched order, and only onRefresh clears it.
     */
    private List<OrderInfoBean> resultList = new LinkedList<>();

    @Override
    protected NewestOrderPresenter getPresenter() {
        return new NewestOrderPresenter();
    }

    @Override
    protected void initView() {
        // This observer only stores the user and makes no request.
        userRepository.getAllData().observe(this,lists->{
            if (lists.size() > 0) {
                info = lists.get(0);
            }
        });
        mBinding.itemTitle.iconTitle.setText("最新订单");
        mBinding.recycleNewestOrder.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create().register(R.layout.item_news_list, new SlimInjector<OrderInfoBean>() {
            @Override
            public void onInject(OrderInfoBean data, IViewInjector injector) {
                SuperButton button = injector.findViewById(R.id.sp_sh);
                // A zero reward hides the button, though its text is still set.
                button.setVisibility(data.getRewardMoney().doubleValue() == 0 ? View.GONE : View.VISIBLE);
                // The reward amount is formatted through StringUtils.num2thousand00, the same as
                // the price below.
                button.setText("悬赏¥ " + StringUtils.num2thousand00(data.getRewardMoney().doubleValue()));
                injector.text(R.id.tv_name, data.getOrderTitle())
                        .text(R.id.tv_time, data.getConstructStartTime() + " 至 " + data.getConstructEndTime())
                        .text(R.id.tv_order, data.getAddress())
                        .text(R.id.tv_member, "" + data.getWorkerNum())
                        .clicked(R.id.item_root, v -> {
                            // With no stored user, a toast appears and the detail screen does not
                            // open.
                            if (info == null) {
                                RxToast.info("请先登录");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.getId());
                            RxActivityTool.skipActivity(NewestOrderActivity.this, NewestOrderDetailsActivity.class,bundle);
                        });
                // The price is built from two appended segments, a currency sign and the formatted
                // amount, with a proportion of 0.8 set between them.
                RxTextTool.getBuilder("").append("￥")
                        .setProportion(0.8f)
                        .append("" + StringUtils.num2thousand00(data.getConstructMoney().doubleValue()))
                        .into(injector.findViewById(R.id.tv_price));
                // The unit text comes from Constant.getType with the order's construct unit and
                // follows the quantity.
                RxTextTool.getBuilder("").append(data.getConstructNum())
                        .setProportion(0.9f)
                        .append(Constant.getType(data.getConstructUnit()))
                        .into(injector.findViewById(R.id.tv_square));
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycleNewestOrder).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // The first page is requested once at start, independently of the user observer.
        mPresenter.getOrderList(page);
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                resultList.clear();
                // Notifying right away clears the old rows before the new result arrives.
                slimAdapter.notifyDataSetChanged();
                mPresenter.getOrderList(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Appends one page of orders and shows either the list or the empty-state row.
     */
    public void refreshData(List<OrderInfoBean> data) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Results are appended without a page check, so replacing depends on onRefresh having
        // cleared the list first.
        resultList.addAll(data);
        if (resultList.size() == 0) {
            // a single Integer item renders the empty-state layout
            slimAdapter.updateData(Collections.singletonList(1));
            // Load-more is disabled in both branches.
            mBinding.refresh.setEnableLoadMore(false);
        } else {
            mBinding.refresh.setEnableLoadMore(false);
            slimAdapter.updateData(resultList);
        }
    }
}
