/*
 * Shows the signed-in user's orders a page at a time in a pull-to-refresh list. Each row offers a
 * delete action and opens the order's details when tapped. The user comes from the stored user
 * data; once it arrives, the presenter is asked for a page and hands the rows back through
 * refreshData, which merges them into resultList and passes a de-duplicated copy to the adapter.
 * page is shared by the refresh callbacks, postSuccess and refreshData, so it must be set before
 * each request: refreshData reads it to decide whether to replace or append. Deleting goes through
 * a confirmation dialog before the presenter is called with the order and user ids.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.databinding.ActivityHuiBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.HuiSPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class HuiSActivity extends BaseActivity<HuiSPresenter, ActivityHuiBinding> {

    private SlimAdapter slimAdapter;
    /**
     * The 1-based page of the latest request; refreshData treats page 1 as a fresh load.
     */
    int page = 1;
    /**
     * First stored user; null until the repository observer fires, and the refresh callbacks only
     * end their animations while it is null.
     */
    private UserData info;
    /**
     * Rows gathered from every page loaded since the last reset, repeats included; refreshData
     * drops repeats only in the copy it shows.
     */
    List<OrderInfoBean> resultList = new ArrayList<>();


    @Override
    protected HuiSPresenter getPresenter() {
        return new HuiSPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("回收站");
    }

    @Override
    protected void initData() {
        initRecycle();
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (info == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // page is advanced before the request, so refreshData appends the next page.
                page++;
                mPresenter.getOrderList(info.getId(), page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (info == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Back to page 1, which refreshData puts in place of the list.
                page = 1;
                resultList.clear();
                mPresenter.getOrderList(info.getId(), page);
            }
        });
        // The list is requested again each time the stored user data emits a user. With none
        // stored, info stays null and nothing is requested.
        userRepository.getAllData().observe(this, data -> {
            if (data.size() > 0) {
                info = data.get(0);
                mPresenter.getOrderList(info.getId(), page);
            }
        });
    }

    /**
     * Reloads from the first page, so afterwards the list holds only what refreshData gets back
     * for page 1. It reads info without a null check, so the user must already be loaded.
     */
    public void postSuccess() {
        resultList.clear();
        page = 1;
        mPresenter.getOrderList(info.getId(), page);
    }

    private void initRecycle() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_order_content, new SlimInjector<OrderInfoBean>() {
                    @Override
                    public void onInject(OrderInfoBean data, IViewInjector injector) {
                        // checkStandardAnnex holds a JSON array of files. The first entry whose
                        // type is img becomes the row's rounded picture, and any later images are
                        // ignored. Example: for [doc, img A, img B], A is shown.
                        List<UploadFileBean> temp = new Gson().fromJson(data.getCheckStandardAnnex(), new TypeToken<List<UploadFileBean>>() {
                        }.getType());
                        if (temp.size() > 0) {
                            for (UploadFileBean file : temp) {
                                if (file.getType().equals("img")) {
                                    ImageUtil.setRoundImage(file.getUrl(), injector.findViewById(R.id.img_product));
                                    break;
                                }
                            }
                        }

                        // The worker count gets a suffix, the start and end times are joined by
                        // the 至 character, and the address line joins three parts with no
                        // separator.
                        injector.text(R.id.tv_product_name, data.getOrderTitle())
                                .text(R.id.tv_product_type1, data.getWorkerNum() + "人")
                                .text(R.id.tv_product_type3, data.getConstructStartTime() + "至" + data.getConstructEndTime())
                                .text(R.id.tv_product_tips, data.getAddress() + data.getConstructAddress() + data.getDetailAddress());

                        // Service types 1, 2 and 3 each pick their own label. Any other value,
                        // such as 0 or 4, keeps this default, which is the same label as type 1.
                        String type = "安装";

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
                        // The price is a yen sign scaled to 0.8 of the text size, followed by the
                        // amount from num2thousand00, which is given the money value as a double.
                        RxTextTool.getBuilder("")
                                .append("￥") //增加一个字符串
                                .setProportion(0.8f)
                                .append(StringUtils.num2thousand00(data.getConstructMoney().doubleValue()))
                                .into(injector.findViewById(R.id.tv_product_price));
                        injector.text(R.id.tv_product_type2, type);


                        SuperButton sbRight = injector.findViewById(R.id.sp_right);
                        SuperButton sbCenter = injector.findViewById(R.id.sp_center);
                        SuperButton sbLeft = injector.findViewById(R.id.sp_left);


                        TextView tvClock = injector.findViewById(R.id.tv_clock);
                        TextView tvMore = injector.findViewById(R.id.tv_more);
                        TextView tvYyType = injector.findViewById(R.id.tv_yy);
                        SuperButton spSh = injector.findViewById(R.id.sp_sh);
                        SuperButton spXh = injector.findViewById(R.id.sp_xh);
                        View viewBtn = injector.findViewById(R.id.view_btn);


                        // Only the right button is used here, and it is always shown as delete for
                        // the row's order id.
                        sbRight.setVisibility(View.VISIBLE);
                        sbRight.setText("删除");
                        sbRight.setOnClickListener(v -> {
                            initDeleteDialog(data.getId());
                        });

                        // sbRight was made visible just above, so the condition is false and the
                        // divider shows on every row.
                        viewBtn.setVisibility(sbLeft.getVisibility() == View.GONE && sbRight.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

                        // A tap anywhere on the row opens the detail screen, passing the order id
                        // under the key id.
                        injector.clicked(R.id.root_view, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.getId());
                            RxActivityTool.skipActivity(HuiSActivity.this, OrderInfoDetailsActivity.class, bundle);
                        });

                    }
                })
                .register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
                    // Binds nothing: this empty layout is shown as-is for the placeholder Integer
                    // that refreshData passes when there are no rows.
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {
                    }
                })
                .attachTo(mBinding.recycle)
                .updateData(new ArrayList<>());
    }



    /**
     * The dialog's cancel button carries the confirm label and runs the delete, while its sure
     * button carries the cancel label and only closes the dialog. The delete sends the order id
     * together with the user id, so info must be set by then.
     */
    private void initDeleteDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setCancel("确认");
        rxDialogSureCancel.setSure("取消");
        rxDialogSureCancel.setTitle("删除订单？");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        rxDialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        rxDialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        rxDialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        rxDialogSureCancel.getTitleView().setTextSize(19);
        rxDialogSureCancel.getContentView().setTextSize(13);
        rxDialogSureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);//设置字体样式为默认常规字体
        rxDialogSureCancel.setContent("删除后将无法恢复，确认删除");
        rxDialogSureCancel.setSureListener(view -> rxDialogSureCancel.dismiss());
        rxDialogSureCancel.setCancelListener(view -> {
            mPresenter.deleteOrder(id, info.getId());
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Receives one page of rows from the presenter. It ends both refresh animations, replaces
     * resultList on page 1 or appends on later pages, then shows resultList with repeats (by
     * equals) removed. Example: page 1 gave [A, B] and page 2 returns [B, C]; the adapter gets [A,
     * B, C].
     */
    public void refreshData(List<OrderInfoBean> list) {
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        if (page == 1) {
            resultList.clear();
        }
        resultList.addAll(list);
        // With no scheduler attached, this runs synchronously on the calling thread. An empty
        // result, or any error while collecting, shows the single placeholder 1, which selects the
        // empty layout.
        Flowable.fromIterable(resultList)
                .distinct()
                .toList()
                .subscribe(data -> {
                    slimAdapter.updateData(data.size() == 0 ? Collections.singletonList(1) : data);
                }, throwable -> {
                    slimAdapter.updateData(Collections.singletonList(1));
                });

    }
}
