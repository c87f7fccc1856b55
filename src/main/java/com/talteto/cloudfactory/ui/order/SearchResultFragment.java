/*
 * Shows a paged list of orders that match a search text passed in as the "info" argument, for the
 * user read from the user repository, and turns each order's type and status into labels, action
 * buttons, dialogs and payment popups. initView reads the key and watches the repository; once a
 * user row appears it calls postSuccess, which resets to page 1 and asks the presenter for orders.
 * Pull-to-refresh and load-more share the page counter and resultList, and refreshData appends
 * each delivered page and hands the rows to the adapter. Row buttons lead to other activities, to
 * confirm dialogs that call the presenter, or to payment popups. wxPay and aliPay take payment
 * data and start the WeChat or Alipay SDK flow.
 */
package com.talteto.cloudfactory.ui.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseFragment;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.bean.pay.PayResult;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.databinding.FragmentSearchResultBinding;
import com.talteto.cloudfactory.databinding.ItemEnsureCodeBinding;
import com.talteto.cloudfactory.databinding.ItemPay1WindowBinding;
import com.talteto.cloudfactory.databinding.ItemPayWindowBinding;
import com.talteto.cloudfactory.ui.order.presenter.SearchResultPresenter;
import com.talteto.cloudfactory.ui.worker.ApportWorkActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxClipboardTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Fragment tied to SearchResultPresenter and FragmentSearchResultBinding. mPresenter, mBinding and
 * userRepository are used here without being declared, so they come from BaseFragment.
 */
public class SearchResultFragment extends BaseFragment<SearchResultPresenter, FragmentSearchResultBinding> {
    /**
     * Holds every row loaded since the last reset to page 1. refreshData passes this list itself
     * to the adapter whenever it is non-empty.
     */
    List<OrderInfoBean> resultList;
    private SlimAdapter slimAdapter;
    /**
     * One-based number of the page last requested. postSuccess and onRefresh set it back to 1, and
     * onLoadMore raises it by one before each request.
     */
    int page = 1;
    private CustomPopWindow customPopWindow1;
    /**
     * Holds the popup made by initMoreWindow2 so that its item listeners can dismiss it. Those
     * listeners read the field at click time, which is after it has been assigned.
     */
    private CustomPopWindow customPopWindow2;
    /**
     * Search text taken from the "info" argument. It is sent unchanged with every page request.
     */
    private String key;
    /**
     * Stays 0 until the user repository emits a non-empty list, so any page request made before
     * that sends 0.
     */
    private long userId;

    @Override
    protected SearchResultPresenter getPresenter() {
        // Gives BaseFragment a new presenter instance each time it is called.
        return new SearchResultPresenter();
    }

    @Override
    protected void initView() {
        resultList = new ArrayList<>();
        // Expects the arguments bundle that newInstance sets up.
        key = getArguments().getString("info");
        // The observer is tied to this fragment's lifecycle. Only the first row's id is used, and
        // every later emission that has rows sets userId again and reloads.
        userRepository.getAllData().observe(this, list -> {
            if (list.size() > 0) {
                userId = list.get(0).getId();
                // Reloads page 1 for this user in place of the rows shown.
                postSuccess();
            }
        });
        // Any post on "event_home_refresh_order" starts the refresh layout's automatic refresh.
        // That runs the onRefresh listener set in initData and reloads page 1.
        LiveBus.getInstance().with("event_home_refresh_order").observe(this, o -> {
            mBinding.refresh.autoRefresh();
        });
        initRecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the event channel for this key when the fragment is destroyed, so a new instance
        // starts with a fresh one.
        LiveBus.getInstance().remove("event_home_refresh_order");
    }

    private void initRecycle() {
        // Rows are stacked in one vertical list.
        mBinding.recycleItemSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registers two row types. OrderInfoBean rows use the full order layout, and an Integer
        // item uses the empty layout that refreshData shows when no orders exist.
        slimAdapter = SlimAdapter.create().register(R.layout.item_order_content, new SlimInjector<OrderInfoBean>() {
            @Override
            public void onInject(OrderInfoBean data, IViewInjector injector) {
                // checkStandardAnnex holds a JSON array of attachments. The first entry whose type
                // is "img" gives the thumbnail URL. If no such entry exists, the image view is not
                // set during this binding.
                List<UploadFileBean> typeBeans = new Gson().fromJson(data.getCheckStandardAnnex(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                if (typeBeans.size() > 0) {
                    for (UploadFileBean bean : typeBeans) {
                        if (bean.getType().equals("img")) {
                            ImageUtil.setRoundImage(bean.getUrl(), injector.findViewById(R.id.img_product));
                            break;
                        }
                    }
                }
                // Fills the fixed fields: worker count with a "人" suffix, start and end time
                // joined by "至", and the three address parts joined with no separator.
                injector.text(R.id.tv_product_name, data.getOrderTitle())
                        .text(R.id.tv_product_type1, data.getWorkerNum() + "人")
                        .text(R.id.tv_product_type3, data.getConstructStartTime() + "至" + data.getConstructEndTime())
                        .text(R.id.tv_product_tips, data.getAddress() + data.getConstructAddress() + data.getDetailAddress());
                // Service type 1, 2 or 3 picks the label. Any other value keeps the default "安装".
                String typeName = "安装";
                switch (data.getServiceType()) {
                    case 1:
                        typeName = "安装";
                        break;
                    case 2:
                        typeName = "维护";
                        break;
                    case 3:
                        typeName = "生产";
                        break;
                }
                // Price is "￥" at 80% text size followed by the construct money formatted by
                // num2thousand00.
                RxTextTool.getBuilder("")
                        .append("￥").setProportion(0.8f)
                        .append("" + StringUtils.num2thousand00(data.getConstructMoney()))
                        .into(injector.findViewById(R.id.tv_product_price));
                injector.text(R.id.tv_product_type2, typeName);

                // RecyclerView reuses row views. Because of that, each branch below sets the
                // visibility and text of the views it relies on, and a view a branch leaves alone
                // keeps what an earlier binding gave it.
                SuperButton spRight = injector.findViewById(R.id.sp_right);
                SuperButton spCenter = injector.findViewById(R.id.sp_center);
                SuperButton spLeft = injector.findViewById(R.id.sp_left);
                TextView tvClock = injector.findViewById(R.id.tv_clock);
                TextView tvMore = injector.findViewById(R.id.tv_more);
                TextView tvYy = injector.findViewById(R.id.tv_yy);
                SuperButton spSh = injector.findViewById(R.id.sp_sh);
                View view = injector.findViewById(R.id.view_btn);
                SuperButton spXh = injector.findViewById(R.id.sp_xh);

                // Order type 1 hides the reward badge, countdown, "more" link, appointment line
                // and center button. orderStatus 0 to 5 then chooses the badge and buttons, and
                // any other status changes none of them.
                if (data.getOrderType() == 1) {
                    spXh.setVisibility(View.GONE);
                    tvClock.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    tvYy.setVisibility(View.GONE);
                    spCenter.setVisibility(View.GONE);
                    switch (data.getOrderStatus()) {
                        // Status 0, awaiting payment: only the right button shows, and it opens
                        // the payment-method popup for this order id.
                        case 0:
                            spLeft.setVisibility(View.GONE);
                            spRight.setVisibility(View.VISIBLE);
                            spRight.setText("支付");
                            spRight.setOnClickListener(v -> {
                                initPayDialog(data.getId());
                            });
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                            spSh.setText("待支付");
                            break;
                        // Status 1, awaiting acceptance: the left button opens AddOrderActivity in
                        // edit mode with an AddOrderBean built from this order, and the right
                        // button asks before cancelling.
                        case 1:
                            spRight.setText("取消订单");
                            spLeft.setText("修改订单");
                            spLeft.setVisibility(View.VISIBLE);
                            spRight.setVisibility(View.VISIBLE);

                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                            spSh.setText("待接单");
                            spLeft.setOnClickListener(v -> {
                                //待接单时是修改项目
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("typeBean", AddOrderBean.createParam(data));
                                bundle.putBoolean("isEdit", true);
                                RxActivityTool.skipActivity(getActivity(), AddOrderActivity.class, bundle);
                            });
                            //待接单时候的取消项目
                            spRight.setOnClickListener(v -> {
                                initCancelDialog(data.getId());
                            });
                            break;
                        // Status 2, awaiting assignment: shows the bidder count in bold. It opens
                        // ApportWorkActivity with isSale false and money set to the construct
                        // money alone, without any reward.
                        case 2:
                            spLeft.setVisibility(View.VISIBLE);
                            tvClock.setVisibility(View.VISIBLE);
                            spLeft.setText("指派师傅");
                            RxTextTool.getBuilder("")
                                    .append("已有")
                                    .append("" + data.getBiddingNum()).setBold()
                                    .append("位师傅抢单")
                                    .into(tvClock);
                            spLeft.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", data.getId());
                                bundle.putBoolean("isSale", false);
                                bundle.putDouble("money", data.getConstructMoney());
                                RxActivityTool.skipActivity(getActivity(), ApportWorkActivity.class, bundle);
                            });
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                            spSh.setText("待指派");
                            spRight.setVisibility(View.VISIBLE);
                            spRight.setText("取消订单");
                            spRight.setOnClickListener(v -> {
                                initCancelDialog(data.getId());
                            });
                            break;
                        // Status 3: confirming is allowed only after the worker has set
                        // completeTime. Until then the button just shows a toast.
                        case 3:
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                            spLeft.setVisibility(View.GONE);
                            spSh.setText("待确认");
                            spRight.setVisibility(View.VISIBLE);
                            spRight.setText("确认完成");
                            spRight.setOnClickListener(v -> {
                                if (RxDataTool.isEmpty(data.getCompleteTime()))
                                    RxToast.info("请先等待师傅确认完成");
                                else
                                    initEnsureDialog(data.getId());
                            });
                            break;
                        // Status 4, finished: the evaluate button is hidden once
                        // companyEvaluateFlag equals 1.
                        case 4:
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#CACACA")).setUseShape();
                            spSh.setText("交易完成");
                            spLeft.setVisibility(View.GONE);
                            spRight.setVisibility(data.getCompanyEvaluateFlag() == 1 ? View.GONE : View.VISIBLE);
                            spRight.setText("评价");
                            spRight.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", data.getId());
                                RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), EvaluateActivity.class, bundle);
                            });
                            break;
                        // Status 5, cancelled: the only action is delete, which asks first through
                        // initDeleteDialog.
                        case 5:
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setText("已取消");
                            spSh.setShapeSolidColor(Color.parseColor("#CACACA")).setUseShape();
                            spLeft.setVisibility(View.GONE);
                            spRight.setVisibility(View.VISIBLE);
                            spRight.setText("删除");
                            spRight.setOnClickListener(v -> {
                                initDeleteDialog(data.getId());
                            });
                            break;
                    }
                } else if (data.getOrderType() == 2) {
                    // Shows the reward badge only when the reward is non-zero. Its text is "悬赏¥ "
                    // followed by the formatted reward.
                    spXh.setVisibility(data.getRewardMoney() == 0 ? View.GONE : View.VISIBLE);
                    spXh.setText(String.format("悬赏¥ %s", StringUtils.num2thousand00(data.getRewardMoney())));
                    switch (data.getAppealStatus()) {
                        case 0:
                            switch (data.getOrderStatus()) {
                                // Status 1 shows three buttons. "增加费用" opens initPayWindow in
                                // direct mode, which only records the extra fee through addMoney
                                // and asks for no payment method.
                                case 1:
                                    view.setVisibility(View.VISIBLE);
                                    tvClock.setVisibility(View.GONE);
                                    tvMore.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.GONE);
                                    spSh.setVisibility(View.GONE);
                                    spRight.setVisibility(View.VISIBLE);
                                    spLeft.setVisibility(View.VISIBLE);
                                    spCenter.setVisibility(View.VISIBLE);
                                    spRight.setText("取消订单");
                                    spLeft.setText("增加费用");
                                    spCenter.setText("修改订单");
                                    spLeft.setOnClickListener(v -> {
                                        initPayWindow(data, true);
                                    });
                                    spCenter.setOnClickListener(v -> {
                                        //待接单时是修改项目
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("typeBean", AddOrderBean.createParam(data));
                                        bundle.putBoolean("isEdit", true);
                                        RxActivityTool.skipActivity(getActivity(), AddOrderActivity.class, bundle);
                                    });
                                    //待接单时候的取消项目
                                    spRight.setOnClickListener(v -> {
                                        initCancelDialog(data.getId());
                                    });
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                                    spSh.setText("待接单");
                                    break;
                                // Status 2: assigning passes isSale true and money as construct
                                // plus reward. For example, 200 and 50 give 250.
                                case 2:
                                    spLeft.setText("指派师傅");
                                    spCenter.setVisibility(View.GONE);
                                    spRight.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.VISIBLE);
                                    tvClock.setVisibility(View.VISIBLE);
                                    tvMore.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.GONE);
                                    spSh.setVisibility(View.GONE);
                                    spLeft.setVisibility(View.VISIBLE);
                                    RxTextTool.getBuilder("")
                                            .append("已有")
                                            .append("" + data.getBiddingNum()).setBold()
                                            .append("位师傅抢单")
                                            .into(tvClock);
                                    spLeft.setOnClickListener(v -> {
                                        //指派师傅
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", data.getId());
                                        bundle.putBoolean("isSale", true);
                                        bundle.putDouble("money", data.getConstructMoney() + data.getRewardMoney());
                                        RxActivityTool.skipActivity(getActivity(), ApportWorkActivity.class, bundle);
                                    });
                                    spRight.setText("取消订单");
                                    spRight.setOnClickListener(v -> {
                                        initCancelDialog(data.getId());
                                    });
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                                    spSh.setText("待指派");
                                    break;
                                // Status 3 shows how many acceptance days remain, the "more" menu
                                // and a confirm button.
                                case 3:
                                    spCenter.setVisibility(View.GONE);
                                    spLeft.setVisibility(View.GONE);
                                    spSh.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.GONE);
                                    view.setVisibility(View.VISIBLE);
                                    tvClock.setVisibility(View.VISIBLE);
                                    tvMore.setVisibility(View.VISIBLE);
                                    spRight.setVisibility(View.VISIBLE);
                                    @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Starts at 7 days, and keeps that value when completeTime is
                                    // empty or cannot be parsed as "yyyy-MM-dd HH:mm:ss" in the
                                    // device time zone.
                                    int day = 7;
                                    if (!RxDataTool.isEmpty(data.getCompleteTime())) {
                                        try {
                                            Date date = new Date();
                                            Date complete = format.parse(data.getCompleteTime());
                                            if (complete != null) {
                                                // Whole days from now until completeTime, cut toward
                                                // zero, plus 7. A completion two days ago gives -2 +
                                                // 7 = 5, and one twelve hours ago gives 0 + 7 = 7.
                                                // The divisor 86,400,000 fits in an int.
                                                day = (int) ((complete.getTime() - date.getTime()) / (1000 * 60 * 60 * 24)) + 7;
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    RxTextTool.getBuilder("")
                                            .append("验收剩余")
                                            .append("" + day).setBold()
                                            .append("天")
                                            .into(tvClock);
                                    spRight.setText("确认完成");
                                    // The link turns blue while its popup is open. The popup's
                                    // dismiss listener in initMoreWindow2 sets it back to grey.
                                    tvMore.setOnClickListener(v -> {
                                        tvMore.setTextColor(Color.parseColor("#217CF6"));
                                        initMoreWindow2(data, tvMore);
                                    });
                                    spRight.setOnClickListener(v -> {
                                        initEnsureDialog(data.getId());
                                    });
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                                    spSh.setText("待完成");
                                    break;
                                // Status 4: the evaluate button is shown only while
                                // companyEvaluateFlag is not 1.
                                case 4:
                                    spCenter.setVisibility(View.GONE);
                                    spLeft.setVisibility(View.GONE);
                                    spSh.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.GONE);
                                    tvClock.setVisibility(View.GONE);
                                    tvMore.setVisibility(View.GONE);

                                    view.setVisibility(data.getCompanyEvaluateFlag() == 1 ? View.GONE : View.VISIBLE);
                                    spRight.setVisibility(data.getCompanyEvaluateFlag() == 1 ? View.GONE : View.VISIBLE);
                                    spRight.setText("评价");
                                    spRight.setOnClickListener(v -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", data.getId());
                                        RxActivityTool.skipActivity(getActivity(), EvaluateActivity.class, bundle);
                                    });
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setShapeSolidColor(Color.parseColor("#CACACA")).setUseShape();
                                    spSh.setText("交易完成");
                                    break;
                                // Status 5, cancelled: the only action is delete, which asks
                                // first.
                                case 5:
                                    spCenter.setVisibility(View.GONE);
                                    spLeft.setVisibility(View.GONE);
                                    spSh.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.GONE);
                                    tvClock.setVisibility(View.GONE);
                                    tvMore.setVisibility(View.GONE);

                                    view.setVisibility(View.VISIBLE);
                                    spRight.setVisibility(View.VISIBLE);
                                    spRight.setText("删除");
                                    spRight.setOnClickListener(v -> {
                                        initDeleteDialog(data.getId());
                                    });
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setText("已取消");
                                    spSh.setShapeSolidColor(Color.parseColor("#CACACA")).setUseShape();
                                    break;
                                case 6:
                                    // spCenter is hidden first, so only appointment status 4 below
                                    // makes the 确认码 button visible.
                                    spCenter.setVisibility(View.GONE);
                                    tvYy.setVisibility(View.VISIBLE);
                                    tvClock.setVisibility(View.GONE);
                                    spSh.setVisibility(View.VISIBLE);
                                    spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();
                                    tvMore.setVisibility(View.GONE);

                                    spLeft.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.VISIBLE);
                                    spRight.setVisibility(View.VISIBLE);
                                    spLeft.setText("增加费用");
                                    spRight.setText("申请仲裁");
                                    // appointStatus 1 to 4 sets the badge and the time line. With
                                    // any other value, the badge and tvYy keep their text from an
                                    // earlier binding.
                                    switch (data.getAppointStatus()) {
                                        case 1:
                                            tvYy.setText("暂无预约时间");
                                            spSh.setText("待预约");
                                            break;
                                        case 2:
                                            tvYy.setText("预约时间" + data.getAppointTime());
                                            spSh.setText("已预约");
                                            break;
                                        case 3:
                                            tvYy.setText("上门时间" + data.getSignTime());
                                            spSh.setText("已上门");
                                            break;
                                        case 4:
                                            spSh.setText("待完成");
                                            tvYy.setText("上门时间" + data.getSignTime());
                                            spCenter.setVisibility(View.VISIBLE);
                                            spCenter.setText("确认码");
                                            break;
                                    }
                                    // The listener is attached even while spCenter is hidden. It
                                    // can only be tapped in appointment status 4, where it opens
                                    // the confirm-code dialog.
                                    spCenter.setOnClickListener(v -> {
                                        initEnsureCodeDialog(data);
                                    });
                                    // Here the extra fee goes through initPayWindow in paying
                                    // mode, so the user also picks a payment method.
                                    spLeft.setOnClickListener(v -> {
                                        initPayWindow(data, false);
                                    });
                                    // Arbitration opens OrderSayActivity with the order id and the
                                    // string form of construct plus reward money.
                                    spRight.setOnClickListener(v -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("orderId", data.getId());
                                        bundle.putString("money", "" + (data.getConstructMoney() + data.getRewardMoney()));
                                        RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderSayActivity.class, bundle);
                                    });
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Appeal under review: only the red "审核中" badge remains, and all buttons
                        // and the button bar are hidden.
                        case 1:
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#FB6757")).setUseShape();
                            spSh.setText("审核中");
                            tvYy.setVisibility(View.GONE);
                            tvClock.setVisibility(View.GONE);
                            tvMore.setVisibility(View.GONE);
                            spRight.setVisibility(View.GONE);
                            spCenter.setVisibility(View.GONE);
                            spLeft.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            break;
                        // Appeal reviewed: same layout as under review, with the badge reading
                        // "已审核".
                        case 2:
                            spSh.setVisibility(View.VISIBLE);
                            spSh.setShapeSolidColor(Color.parseColor("#FB6757")).setUseShape();
                            spSh.setText("已审核");
                            tvYy.setVisibility(View.GONE);
                            tvClock.setVisibility(View.GONE);
                            tvMore.setVisibility(View.GONE);
                            spRight.setVisibility(View.GONE);
                            spCenter.setVisibility(View.GONE);
                            spLeft.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            break;
                    }
                }
                // After every branch, the button bar is shown whenever spRight or spLeft is
                // visible. This overrides the per-case settings above, and spCenter is not
                // considered.
                view.setVisibility(spLeft.getVisibility() == View.GONE && spRight.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                // Tapping anywhere on the row opens the order detail screen for this id.
                injector.clicked(R.id.root_view, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getId());
                    RxActivityTool.skipActivity(getContext(), OrderInfoDetailsActivity.class, bundle);
                });
            }
        }).register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
            @Override
            public void onInject(Integer data, IViewInjector injector) {
                //do nothing
            }
        }).attachTo(mBinding.recycleItemSearchResult)
                .updateData(new ArrayList<>());
    }

    @SuppressLint("SetTextI18n")
    private void initEnsureCodeDialog(OrderInfoBean orderInfoBean) {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_FS);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ensure_code, null);
        ItemEnsureCodeBinding bin = ItemEnsureCodeBinding.bind(view);
        dialog.setContentView(view);
        bin.close.setOnClickListener(v -> dialog.dismiss());
        if (orderInfoBean.getConfirmCode() != null) {
            char[] chs = orderInfoBean.getConfirmCode().toCharArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < chs.length; i++) {
                if (i == chs.length - 1) {
                    sb.append(chs[i]);
                } else {
                    sb.append(chs[i]);
                    sb.append("  ");
                }
            }
            bin.code.setText(sb.toString());
        }
        bin.spPay.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(bin.code.getText().toString())) {
                RxToast.info("确认码不可为空");
                return;
            }
            RxClipboardTool.copyText(getContext(), orderInfoBean.getConfirmCode());
        });
        dialog.show();
    }

    /**
     * @param isDirectAdd 是否直接增加费用
     */
    private void initPayWindow(OrderInfoBean data, boolean isDirectAdd) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_window, null);
        ItemPayWindowBinding bind = ItemPayWindowBinding.bind(view);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(mBinding.recycleItemSearchResult);
        bind.directRoot.setVisibility(isDirectAdd ? View.GONE : View.VISIBLE);
        bind.spPay.setText(isDirectAdd ? "确认增加" : "立即支付");
        bind.spPay.setOnClickListener(v -> {
            // Radio buttons r1, r2 and r3 map to 1, 2 and 3. If none of them is checked, the type
            // stays 1.
            int payType = 1;
            if (isDirectAdd) {
                if (RxDataTool.isEmpty(bind.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(bind.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                mPresenter.addMoney(data.getId(), bind.editPrice.getText().toString(), bind.editRemark.getText().toString());

            } else {
                if (RxDataTool.isEmpty(bind.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(bind.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                switch (bind.rg.getCheckedRadioButtonId()) {
                    case R.id.r1:
                        payType = 1;
                        break;
                    case R.id.r2:
                        payType = 2;
                        break;
                    case R.id.r3:
                        payType = 3;
                        break;
                }
                mPresenter.payAddOrder(data.getId(), payType, bind.editPrice.getText().toString(), bind.editRemark.getText().toString());
            }

            // Closes the popup only after the presenter call has been made.
            customPopWindow.dissmiss();
        });
        bind.imgClose.setOnClickListener(v -> customPopWindow.dissmiss());
    }

    /**
     * Payment-method popup for an unpaid order: r1 sends type 1 and r2 sends type 2. With neither
     * checked, no request is made, but the popup still closes.
     */
    private void initPayDialog(int orderId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay1_window, null);
        ItemPay1WindowBinding bin = ItemPay1WindowBinding.bind(view);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(mBinding.recycleItemSearchResult);
        bin.spPay.setOnClickListener(v -> {
            switch (bin.rg.getCheckedRadioButtonId()) {
                case R.id.r1:
                    mPresenter.payInfoOrder(orderId, 1);
                    break;
                case R.id.r2:
                    mPresenter.payInfoOrder(orderId, 2);
                    break;
            }
            customPopWindow.dissmiss();
        });
        bin.imgClose.setOnClickListener(v -> customPopWindow.dissmiss());
    }

    /**
     * "More" menu for type-2 orders awaiting completion. tv_1 opens the extra-fee payment and tv_2
     * opens arbitration with the same extras as the status-6 button. Each one dismisses the popup
     * first. The popup sits below tvMore, moved left by the link's width and down by 10 pixels.
     */
    private void initMoreWindow2(OrderInfoBean orderInfoBean, TextView tvMore) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop3, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        tv1.setOnClickListener(v -> {
            customPopWindow2.dissmiss();
            initPayWindow(orderInfoBean, false);
        });
        tv2.setOnClickListener(v -> {
            customPopWindow2.dissmiss();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderInfoBean.getId());
            bundle.putString("money", "" + (orderInfoBean.getConstructMoney() + orderInfoBean.getRewardMoney()));
            RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderSayActivity.class, bundle);
        });
        customPopWindow2 = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .enableBackgroundDark(true)
                .setOnDissmissListener(() -> tvMore.setTextColor(Color.parseColor("#7D7D7D")))
                .create()
                .showAsDropDown(tvMore, -tvMore.getWidth(), 10);
    }

    /**
     * The two button slots are swapped. The "cancel" slot reads "确认" and carries on, while the
     * "sure" slot reads "取消" and only closes. Carrying on opens OrderCancelActivity for the id and
     * does not call the presenter.
     */
    private void initCancelDialog(int id) {
        RxDialogSureCancel sureCancel = new RxDialogSureCancel(getContext());
        sureCancel.setCancel("确认");
        sureCancel.setSure("取消");
        sureCancel.setTitle("取消订单？");
        sureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        sureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        sureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        sureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        sureCancel.getTitleView().setTextSize(19f);
        sureCancel.getContentView().setTextSize(13f);
        sureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        sureCancel.setContent("好不容易下的订单，取消后无法恢复哦！");
        sureCancel.setSureListener(v -> sureCancel.dismiss());
        sureCancel.setCancelListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderCancelActivity.class, bundle);
            sureCancel.dismiss();
        });
        sureCancel.show();
    }

    /**
     * Uses the same swapped slots as initCancelDialog. The "确认" side calls ensureOrder for the id,
     * then closes.
     */
    private void initEnsureDialog(int id) {
        RxDialogSureCancel sureCancel = new RxDialogSureCancel(getContext());
        sureCancel.setCancel("确认");
        sureCancel.setSure("取消");
        sureCancel.setTitle("确认订单？");
        sureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        sureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        sureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        sureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        sureCancel.getTitleView().setTextSize(19f);
        sureCancel.getContentView().setTextSize(13f);
        sureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        sureCancel.setContent("您确认订单交易已全部完成");
        sureCancel.setSureListener(v -> sureCancel.dismiss());
        sureCancel.setCancelListener(v -> {
            mPresenter.ensureOrder(id);
            sureCancel.dismiss();
        });
        sureCancel.show();
    }

    /**
     * Uses the same swapped slots. The "确认" side calls deleteOrder for the id, then closes.
     */
    private void initDeleteDialog(int id) {
        RxDialogSureCancel sureCancel = new RxDialogSureCancel(getContext());
        sureCancel.setCancel("确认");
        sureCancel.setSure("取消");
        sureCancel.setTitle("删除订单？");
        sureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        sureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        sureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        sureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        sureCancel.getTitleView().setTextSize(19f);
        sureCancel.getContentView().setTextSize(13f);
        sureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        sureCancel.setContent("删除后将无法恢复，确认删除");
        sureCancel.setSureListener(v -> sureCancel.dismiss());
        sureCancel.setCancelListener(v -> {
            mPresenter.deleteOrder(id);
            sureCancel.dismiss();
        });
        sureCancel.show();
    }

    /**
     * Throws away every loaded row, redraws the now-empty list, and asks the presenter for page 1
     * with the current key and userId. It is public, so code outside this class can force a
     * reload.
     */
    public void postSuccess() {
        resultList.clear();
        slimAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getOrderList(page, key, userId);

    }

    @Override
    protected void initData() {
        // Both callbacks share page and resultList. Load-more asks for the next page and keeps the
        // rows, while refresh clears the rows and starts again at page 1.
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getOrderList(page, key, userId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                resultList.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getOrderList(page, key, userId);
            }
        });
    }

    /**
     * Ends both loading indicators, whichever one is running, and appends the page. If no rows
     * exist at all, it shows one placeholder item (the Integer 1) so the empty layout appears. An
     * empty later page leaves earlier rows on screen.
     */
    public void refreshData(List<OrderInfoBean> list) {
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        resultList.addAll(list);
        slimAdapter.updateData(resultList.size() == 0 ? Collections.singletonList(1) : resultList);
    }

    /**
     * Stores the search text under "info", the key that initView reads.
     */
    public static SearchResultFragment newInstance(String info) {
        Bundle args = new Bundle();
        args.putString("info", info);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the server's payment fields into a PayReq, registers the app id with the WeChat API
     * and sends the request. The payment result is not handled in this method.
     */
    public void wxPay(WxPay wxPay) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), wxPay.getAppId(), false);
        api.registerApp(wxPay.getAppId());
        PayReq request = new PayReq();
        request.appId = wxPay.getAppId();
        request.partnerId = wxPay.getPartnerId();
        request.prepayId = wxPay.getPrepayId();
        request.packageValue = wxPay.getPackageX();
        request.nonceStr = wxPay.getNonceStr();
        request.timeStamp = wxPay.getTimeStamp();
        request.sign = wxPay.getSign();
        api.sendReq(request);
    }

    /**
     * Runs the Alipay order string on a background task, because PayTask.payV2 blocks until the
     * payment screen returns.
     */
    public void aliPay(String aliPay) {
        PayAsyncTask task = new PayAsyncTask();
        task.execute(aliPay);
    }

    @SuppressLint("StaticFieldLeak")
    class PayAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            PayTask task = new PayTask(getActivity());
            // payV2 is called with its loading indicator on. The result map is turned into JSON to
            // carry it to onPostExecute.
            Map<String, String> map = task.payV2(strings[0], true);
            return new Gson().toJson(map);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty result string is reported as a failed payment.
            if (TextUtils.isEmpty(s)) {
                RxToast.info("支付失败");
            } else {
                try {
                    Map map = new Gson().fromJson(s, Map.class);
                    PayResult payResult = new PayResult(map);
                    payResult.getResult();
                    // A resultStatus of "9000" shows success and refreshes the list. Any other
                    // status is reported as a cancelled payment.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        RxToast.info("支付成功");
                        mBinding.refresh.autoRefresh();
                    } else {
                        RxToast.info("您已取消支付操作");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
