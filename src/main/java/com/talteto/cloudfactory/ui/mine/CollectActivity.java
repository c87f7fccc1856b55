/*
 * Shows the current user's saved workers as a paged list with pull-to-refresh and load-more. Once
 * the first stored user row arrives, it is kept in info and the presenter is asked for the current
 * page; each page comes back through showData, which appends it to resultData and rebinds the
 * adapter. Removing a saved worker goes through a confirmation dialog, and postSuccess resets
 * paging and reloads from page 1 the same way a pull-to-refresh does. page, isLoadMore and
 * resultData are shared by the refresh listener, postSuccess and showData. info must be set before
 * any refresh, load-more or cancel, because each of them reads its id.
 */
package com.talteto.cloudfactory.ui.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.CollectBean;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.databinding.ActivityCollectBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.CollectPresenter;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.talteto.cloudfactory.ui.worker.WorkerDetailsActivity;
import com.talteto.cloudfactory.utils.DistanceUtils;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class CollectActivity extends BaseActivity<CollectPresenter, ActivityCollectBinding> {
    /**
     * Set only by onLoadMore and cleared by refresh and postSuccess, so showData can tell an empty
     * extra page (toast, list kept) from an empty first page (empty layout).
     */
    private boolean isLoadMore;
    private SlimAdapter slimAdapter;
    private int page = 1;
    /**
     * Rows gathered over all loaded pages; showData appends to it, while onRefresh and postSuccess
     * clear it.
     */
    private List<CollectBean> resultData = new ArrayList<>();
    /**
     * Null until the user observer delivers a row.
     */
    private UserData info;
    @Override
    protected CollectPresenter getPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initView() {
        // Each delivery that has at least one row requests the current value of page, not
        // necessarily page 1.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
                mPresenter.getCollectData(info.getId(), page);
            }
        });

        mBinding.title.iconTitle.setText("我的收藏");

        mBinding.recycleCollect.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_collect_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {

                    }
                })
                .register(R.layout.item_collect, new SlimInjector<CollectBean>() {
                    @Override
                    public void onInject(CollectBean data, IViewInjector injector) {
                        ImageUtil.setCircleImage(data.getUserPhoto(), (ImageView) injector.findViewById(R.id.img_head));
                        // Distance from the worker's coordinates to the "log" and "lat" floats in
                        // shared preferences, longitude first; the int cast below truncates, so
                        // 12.9 is shown as 12.
                        double distance = DistanceUtils.getDistance(data.getLongitude(), data.getLatitude(), RxSPTool.getFloat(CollectActivity.this, "log"), RxSPTool.getFloat(CollectActivity.this, "lat"));
                        injector.text(R.id.tv_distance, "距离项目" + (int) distance + "公里")
                                .text(R.id.tv_start, data.getUserScore())
                                .text(R.id.tv_name, data.getNickName())
                                .clicked(R.id.tv_cancel, v -> {
                                    initCancelDialog(data.getCollectId());
                                })
                                .clicked(R.id.tv_ensure, v -> {
                                    Bundle bundle = new Bundle();
                                    // Opens the order form for this worker, carried in a TypeBean,
                                    // with isEdit false.
                                    bundle.putSerializable("typeBean", new TypeBean(data.getWorkerId()));
                                    bundle.putBoolean("isEdit", false);
                                    RxActivityTool.skipActivity(CollectActivity.this, AddOrderActivity.class, bundle);
                                })
                                .clicked(R.id.img_head, v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", data.getWorkerId());
                                    RxActivityTool.skipActivity(CollectActivity.this, WorkerDetailsActivity.class, bundle);
                                })
                        ;
                    }
                }).attachTo(mBinding.recycleCollect)
                .updateData(new ArrayList<>());
    }

    /**
     * The button labels are crossed over: the cancel view reads 确认 and sends the removal request,
     * while the sure view reads 取消 and only closes the dialog.
     */
    private void initCancelDialog(int collectId) {
        RxDialogSureCancel sureCancel = new RxDialogSureCancel(this);
        sureCancel.setCancel("确认");
        sureCancel.setSure("取消");
        sureCancel.setTitle("取消收藏？");
        sureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        sureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        sureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        sureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        sureCancel.getTitleView().setTextSize(19);
        sureCancel.getContentView().setTextSize(13);
        sureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        sureCancel.setContent("确定取消收藏当前师傅么?");
        sureCancel.setSureListener(v -> {
            sureCancel.dismiss();
        });
        sureCancel.setCancelListener(v -> {
            // The dialog is dismissed straight away without waiting for the request to finish.
            mPresenter.cancelCollect(collectId, info.getId());
            sureCancel.dismiss();
        });
        sureCancel.show();
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so if the page comes back empty it is not
                // stepped back; the next load-more asks for the page after it.
                page++;
                isLoadMore = true;
                mPresenter.getCollectData(info.getId(), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                page = 1;
                // Clearing and notifying first empties the list at once, and showData then appends
                // page 1 to an empty list instead of to old rows.
                resultData.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getCollectData(info.getId(), page);
            }
        });
    }

    /**
     * Same reset and reload as onRefresh: clears load-more mode, returns to page 1, empties the
     * list and asks for page 1 again.
     */
    public void postSuccess() {
        isLoadMore = false;
        page = 1;
        resultData.clear();
        slimAdapter.notifyDataSetChanged();
        mPresenter.getCollectData(info.getId(), page);
    }

    public void showData(List<CollectBean> bean) {
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        // Example: a load-more asking for page 3 gets 0 rows, so a toast appears and the list
        // stays as it was; a refresh that gets 0 rows shows the empty layout instead.
        if (isLoadMore && bean.size() == 0) {
            RxToast.showToast("暂无更多数据");
        } else {
            resultData.addAll(bean);
            // The empty-state check looks at the size of the incoming page, not at the total list.
            slimAdapter.updateData(bean.size() == 0 ? Collections.singletonList(1) : resultData);
        }
    }
}
