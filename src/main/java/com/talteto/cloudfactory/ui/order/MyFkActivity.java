/*
 * Shows the signed-in user's feedback entries a page at a time. Each row has its type, text,
 * status label and a four-column grid of its images, and a tap opens MyFkDetailsActivity with the
 * entry id. The stored user's id starts the first request; pull-to-refresh and load-more change
 * page and ask the presenter again, and the presenter returns rows through showData. page and
 * fkBeans are shared by the refresh callbacks and showData, which reads page to choose between
 * replacing and appending.
 */
package com.talteto.cloudfactory.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.FkBean;
import com.talteto.cloudfactory.databinding.ActivityMyFeedbackBinding;
import com.talteto.cloudfactory.ui.order.presenter.MyFkPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MyFkActivity extends BaseActivity<MyFkPresenter, ActivityMyFeedbackBinding> {

    /**
     * User id taken from the first stored user; 0 until the observer fires.
     */
    private long id;
    private SlimAdapter slimAdapter;
    /**
     * Page of the most recent request, starting at 1.
     */
    private int page = 1;
    private List<FkBean> fkBeans = new ArrayList<>();

    @Override
    protected MyFkPresenter getPresenter() {
        return new MyFkPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("我的反馈");
        // Each emission that holds at least one user takes that user's id and reloads the current
        // page.
        userRepository.getAllData().observe(this, data -> {
            if (data != null && data.size() > 0) {
                id = data.get(0).getId();
                mPresenter.getFkData(id, page);
            }
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_my_fk, new SlimInjector<FkBean>() {
                    @Override
                    public void onInject(FkBean data, IViewInjector injector) {
                        // Status label: handleFlag 1 shows the in-progress text, and any other
                        // value shows the handled text.
                        injector.text(R.id.zc_title, data.getFeedbackType())
                                .text(R.id.zc_content, data.getFeedbackContent()).clicked(R.id.root, view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", data.getId());
                                    RxActivityTool.skipActivity(MyFkActivity.this, MyFkDetailsActivity.class, bundle);
                                }).text(R.id.zc_type, data.getHandleFlag() == 1 ? "处理中" : "已处理");
                        // feedbackImg is a comma-separated list of URLs. split always yields at
                        // least one element; an empty string gets an empty grid, not a blank one.
                        List<String> images = Arrays.asList(data.getFeedbackImg().split(","));
                        if (images.size() != 0) {
                            RecyclerView recyclerView = injector.findViewById(R.id.recycle_video);
                            recyclerView.setLayoutManager(new GridLayoutManager(MyFkActivity.this, 4));
                            // Each row gets its own nested adapter on its image grid, with the
                            // type badge hidden on every tile.
                            SlimAdapter.create()
                                    .register(R.layout.item_vides_images, new SlimInjector<String>() {
                                        @Override
                                        public void onInject(String data, IViewInjector injector) {
                                            ImageUtil.setImage(data, injector.findViewById(R.id.video));
                                            injector.visibility(R.id.img_type, View.GONE);
                                        }
                                    })
                                    .attachTo(recyclerView)
                                    .updateData(data.getFeedbackImg().isEmpty() ? new ArrayList<String>() : images);
                        }
                    }
                })
                .register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {
                        // Empty-state text, shown for the placeholder that showData passes when no
                        // entries are loaded.
                        injector.text(R.id.tv, "还没有反馈记录哦");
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
                // page is advanced before the request, so showData appends the result.
                page++;
                mPresenter.getFkData(id, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1; the entries are emptied and the list redrawn before the
                // new data arrives.
                page = 1;
                fkBeans.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getFkData(id, page);
            }
        });
    }

    /**
     * Ends both refresh animations, then replaces the entries on page 1 and appends them on later
     * pages. Example: if page 3 returns nothing, the list stays as it was; if page 1 returns
     * nothing, the single placeholder 1 is shown, and with it the empty layout.
     */
    public void showData(List<FkBean> temp) {
        mBinding.refresh.finishRefresh().finishLoadMore();
        if (page == 1) {
            fkBeans.clear();
        }
        fkBeans.addAll(temp);
        slimAdapter.updateData(fkBeans.size() == 0 ? Collections.singletonList(1) : fkBeans);
    }
}
