/*
 * Lists the signed-in user's evaluation records page by page. Each row shows the user's photo,
 * name, score, order title, price, order number, worker count, service type and evaluation text.
 * initView takes the first stored user's id and requests a page. Pull-to-refresh resets page and
 * clears result before requesting, load-more raises page, and refreshData appends whatever
 * arrives. Tapping a row opens the order detail screen for that record's order.
 */
package com.talteto.cloudfactory.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.EvaluateBean;
import com.talteto.cloudfactory.databinding.ActivityRecordBinding;
import com.talteto.cloudfactory.ui.mine.presenter.RecordPresenter;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;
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

/**
 * 评价记录
 */
public class RecordActivity extends BaseActivity<RecordPresenter, ActivityRecordBinding> {
    private int page = 1;
    private long id;
    /**
     * Holds the rows of every page loaded so far; only onRefresh empties it, because refreshData
     * always appends.
     */
    private List<EvaluateBean> result = new ArrayList<>();
    private SlimAdapter slimAdapter;

    @Override
    protected RecordPresenter getPresenter() {
        return new RecordPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("评价记录");
        // Each call with a non-empty user list sets id and requests the current page.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                id = userData.get(0).getId();
                mPresenter.getRecordList(id, page);
            }
        });
        mBinding.recycleRecord.setLayoutManager(new LinearLayoutManager(this));
        // The Integer type gets an injector that binds nothing, so the placeholder shows
        // item_record_empty exactly as laid out.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_record_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer s, IViewInjector iViewInjector) {
                    }
                })
                .register(R.layout.item_record, new SlimInjector<EvaluateBean>() {
                    @Override
                    public void onInject(final EvaluateBean data, IViewInjector iViewInjector) {
                        // Service types 1, 2 and 3 map to install, maintenance and production; any
                        // other value leaves the label empty.
                        String type = "";
                        switch (data.getServiceType()) {
                            case 1:
                                type = "安装";
                                break;
                            case 2:
                                type = "维护";
                                break;
                            case 3:
                                type = "生产";
                                break;
                        }
                        ImageUtil.setCircleImage(data.getUserPhoto(), (ImageView) iViewInjector.findViewById(R.id.img_head));
                        iViewInjector.text(R.id.tv_name, data.getRealName())
                                .text(R.id.tv_start, data.getUserScore())
                                .text(R.id.tv_product_name, data.getOrderTitle())
                                .text(R.id.tv_product_price, String.format("￥%s", data.getConstructMoney()))
                                .text(R.id.tv_product_tips, String.format("订单编号：%s", data.getOrderNo()))
                                .text(R.id.tv_product_type1, String.format("%s人", data.getWorkerNum()))
                                .text(R.id.tv_product_type2, type)
                                .text(R.id.tv_my_ideas, String.format("我的评价：%s", data.getEvaluate()))
                                .clicked(R.id.root_view, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        // The order id, not the evaluation's own id, is sent under
                                        // the key "id" to the order detail screen.
                                        bundle.putInt("id", data.getOrderId());
                                        RxActivityTool.skipActivity(RecordActivity.this, OrderInfoDetailsActivity.class, bundle);
                                    }
                                });
                    }
                })
                .attachTo(mBinding.recycleRecord)
                .updateData(new ArrayList());
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and clearing result before the request lets the reply, which
                // refreshData appends, start a fresh list; the notify empties the screen in the
                // meantime.
                page = 1;
                result.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getRecordList(id, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getRecordList(id, page);
            }
        });
    }

    public void refreshData(List<EvaluateBean> data) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        // Appends without checking page. The first load depends on result starting empty, and a
        // refresh depends on onRefresh having cleared it.
        result.addAll(data);
        // An empty result shows the Integer 1 placeholder bound to the empty layout. If page 2
        // comes back empty, the page 1 rows stay.
        slimAdapter.updateData(result.size() == 0 ? Collections.singletonList(1) : result);
    }

}
