/*
 * Shows the user's messages in two tabs, unread (readFlag 0) and read (readFlag 1), with
 * pull-to-refresh and paged loading. Tab taps, refresh, onResume and postSuccess each reset page
 * to 1, empty the shared list and request page 1 for the current flag. showData takes each fetched
 * page and either replaces the list or appends to it. An empty result shows a placeholder row that
 * the clear button also checks. Every request uses info.getId(), so info must be loaded before any
 * of these handlers runs.
 */
package com.talteto.cloudfactory.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alertview.lib.AlertView;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.MessageBean;
import com.talteto.cloudfactory.databinding.FragmentMessageBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.presenter.MessageItemPresenter;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class MessageFragment extends BaseFragment<MessageItemPresenter, FragmentMessageBinding> {

    /**
     * Labels for the unread and read tabs; the active one is bold and dark, the other grey.
     */
    private String[] tabs = {"未读", "已读"};
    private SlimAdapter slimAdapter;
    /**
     * Current user, set from the first repository row; stays null while no user is stored, and
     * onResume then skips reloading.
     */
    private UserData info;

    /**
     * 0 selects unread messages and 1 read ones; it is sent with every list request and decides
     * what the clear button does.
     */
    private int readFlag = 0;
    /**
     * One-based page; load-more increments it, and showData replaces rather than appends only when
     * it is 1.
     */
    private int page = 1;

    /**
     * Messages gathered over all loaded pages for the current tab; showData hands it to the
     * adapter.
     */
    private List<MessageBean> list = new ArrayList<>();

    @Override
    protected MessageItemPresenter getPresenter() {
        return new MessageItemPresenter();
    }

    @Override
    protected void initView() {

        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
                // The first list load waits for the user row, since the request needs the user id.
                mPresenter.getMessageList(info.getId(), page, readFlag);
            }
        });

        RxTextTool.getBuilder(tabs[0]).setForegroundColor(Color.parseColor("#1E2021")).setBold().into(mBinding.tvMessageWd);
        RxTextTool.getBuilder(tabs[1]).setForegroundColor(Color.parseColor("#A0A5AA")).into(mBinding.tvMessageYd);
        mBinding.recycleMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Two row types: an Integer renders the empty-state layout, and a MessageBean renders a
        // message row.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_message_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {

                    }
                })
                .register(R.layout.item_message_data, new SlimInjector<MessageBean>() {
                    @Override
                    public void onInject(MessageBean data, IViewInjector injector) {
                        // The link suffix is appended only when the message carries an order id,
                        // matching the click handler below, which opens order details only in that
                        // case.
                        RxTextTool.getBuilder("")
                                .append(data.getMessageContent())
                                .append(RxDataTool.isEmpty(data.getOrderId()) ? "" : " 立即查看>>")
                                .setBold().setForegroundColor(Color.parseColor("#2E2B2B"))
                                .into(injector.findViewById(R.id.tv_4));
                        // The first character of the title fills tv_1, so a title needs at least
                        // one character. The unread dot shows only while readFlag is 0.
                        injector.text(R.id.tv_1, data.getMessageTitle().substring(0, 1))
                                .text(R.id.tv_2, data.getMessageTitle())
                                .text(R.id.tv_3, data.getCreateTime())
                                .visibility(R.id.img, data.getReadFlag() == 0 ? View.VISIBLE : View.GONE)
                                .longClicked(R.id.root_layout, v -> {
                                    // Deletes the message unless the dialog reports position -1.
                                    new AlertView("删除消息", "是否删除当前消息", "取消", null, new String[]{"删除"}, requireContext(), AlertView.Style.Alert, (o, position) -> {
                                        if (position != -1) {
                                            mPresenter.clearSingle(info.getId(), data.getId());
                                        }
                                    }).show();
                                    // Returning true consumes the long press, so the tap handler
                                    // below does not also fire.
                                    return true;
                                })
                                .clicked(R.id.root_layout, v -> {
                                    // Marks the message read only when it is still unread, then
                                    // opens order details under "id" if the message has an order
                                    // id.
                                    if (data.getReadFlag() == 0) {
                                        mPresenter.updateStatus(info.getId(), data.getId());
                                    }
                                    if (!RxDataTool.isEmpty(data.getOrderId())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", data.getOrderId());
                                        RxActivityTool.skipActivity(Objects.requireNonNull(getActivity()), OrderInfoDetailsActivity.class, bundle);
                                    }
                                });
                    }
                })
                .attachTo(mBinding.recycleMessage)
                .updateData(new ArrayList<>());
    }

    /**
     * Resets to page 1 of the current tab, restyles both tabs and their underlines to match
     * readFlag, and reloads. onResume calls it with readFlag forced to 0.
     */
    public void postSuccess(){
        list.clear();
        slimAdapter.notifyDataSetChanged();
        page=1;
        Log.d("yds","---->"+readFlag);
        if (readFlag == 0) {//未读
            mBinding.tvClearMessage.setVisibility(View.VISIBLE);
            mBinding.tvClearMessage.setText("清除未读");
            mBinding.line1.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.INVISIBLE);
            RxTextTool.getBuilder(tabs[0]).setForegroundColor(Color.parseColor("#1E2021")).setBold().into(mBinding.tvMessageWd);
            RxTextTool.getBuilder(tabs[1]).setForegroundColor(Color.parseColor("#A0A5AA")).into(mBinding.tvMessageYd);
        }else{
            RxTextTool.getBuilder(tabs[1]).setForegroundColor(Color.parseColor("#1E2021")).setBold().into(mBinding.tvMessageYd);
            RxTextTool.getBuilder(tabs[0]).setForegroundColor(Color.parseColor("#A0A5AA")).into(mBinding.tvMessageWd);
            mBinding.tvClearMessage.setVisibility(View.VISIBLE);
            mBinding.tvClearMessage.setText("清除全部");
            mBinding.line1.setVisibility(View.INVISIBLE);
            mBinding.line2.setVisibility(View.VISIBLE);
        }
        // Uses info without a null check; onResume calls this only after info is set.
        mPresenter.getMessageList(info.getId(), page, readFlag);
    }

    @Override
    protected void initData() {

        // Switching to the read tab resets paging and the list before loading page 1 with readFlag
        // 1.
        mBinding.tvMessageYd.setOnClickListener(v -> {
            page=1;
            list.clear();
            slimAdapter.notifyDataSetChanged();
            readFlag = 1;//已读
            mBinding.tvClearMessage.setText("清除全部");
            mBinding.line2.setVisibility(View.VISIBLE);
            mBinding.line1.setVisibility(View.INVISIBLE);
            RxTextTool.getBuilder(tabs[1]).setForegroundColor(Color.parseColor("#1E2021")).setBold().into(mBinding.tvMessageYd);
            RxTextTool.getBuilder(tabs[0]).setForegroundColor(Color.parseColor("#A0A5AA")).into(mBinding.tvMessageWd);
            mPresenter.getMessageList(info.getId(), page, readFlag);
        });

        // Switching to the unread tab mirrors the read-tab handler with readFlag 0, and also makes
        // the clear button visible.
        mBinding.tvMessageWd.setOnClickListener(v -> {
            readFlag = 0;//未读
            page=1;
            list.clear();
            slimAdapter.notifyDataSetChanged();
            mBinding.tvClearMessage.setText("清除未读");
            mBinding.tvClearMessage.setVisibility(View.VISIBLE);
            mBinding.line1.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.INVISIBLE);
            RxTextTool.getBuilder(tabs[0]).setForegroundColor(Color.parseColor("#1E2021")).setBold().into(mBinding.tvMessageWd);
            RxTextTool.getBuilder(tabs[1]).setForegroundColor(Color.parseColor("#A0A5AA")).into(mBinding.tvMessageYd);
            mPresenter.getMessageList(info.getId(), page, readFlag);
        });

        mBinding.tvClearMessage.setOnClickListener(v -> {
            if (readFlag == 0) {//清除未读
                // An empty unread list holds the single placeholder Integer 1, whose toString is
                // "1". So [1] gets the no-unread toast, while real messages lead to clearStatus.
                if (slimAdapter.getData().size()>0){
                    if (slimAdapter.getData().get(0).toString().equals("1")){
                        RxToast.info("暂无未读消息");
                    }else {
                        mPresenter.clearStatus(info.getId());
                    }
                }else{
                    RxToast.info("暂无未读消息");
                }
            } else {//清除已读
                // In the read tab the clear needs a confirm; position 0 is the single confirm
                // button. It checks the list, not the adapter data, so an empty tab (placeholder
                // only) gets the no-read-messages toast.
                new AlertView("清除全部", "确定清除全部已读消息", "取消", null, new String[]{"确定"}, requireContext(), AlertView.Style.Alert, (o, position) -> {
                    if (position == 0) {
                        if (list.size()==0){
                            RxToast.info("暂无已读消息");
                        }else {
                            mPresenter.clearMessage(info.getId());
                        }
                    }
                }).show();
            }
        });

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is appended by showData because page is no longer 1; for example,
                // after page 1 holds 10 items, page 2's results follow them.
                page++;
                mPresenter.getMessageList(info.getId(), page, readFlag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                slimAdapter.notifyDataSetChanged();
                page=1;
                mPresenter.getMessageList(info.getId(), page, readFlag);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume starts again at the unread tab, page 1, so a tab or page
        // chosen earlier is not kept.
        if (info!=null){
            readFlag = 0;//未读
            postSuccess();
        }
    }

    public void showData(List<MessageBean> beans) {
        // Both indicators are stopped on every result, whichever gesture started the load.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        if (page==1){
            list.clear();
        }
        list.addAll(beans);
        // The unread tab's badge shows only while that tab has at least one loaded message.
        if (list.size()>0&&readFlag==0){
            mBinding.imgWd.setVisibility(View.VISIBLE);
        }else{
            mBinding.imgWd.setVisibility(View.GONE);
        }
        // An empty list is shown as the single placeholder 1, which renders item_message_empty;
        // for example, a page-1 result of 0 items on the unread tab gives [1] and hides the badge.
        slimAdapter.updateData(list.size()==0?Collections.singletonList(1):list);
    }

}
