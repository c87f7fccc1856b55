/*
 * Shows one tab of a company's order list and turns each order's type and status into a set of
 * action buttons. initView reads the tab filter from the arguments, then waits for the stored user
 * record before asking the presenter for page 1. The presenter's results come back through
 * refreshData, which appends pages to resultList and pushes a de-duplicated copy into the
 * SlimAdapter. Button clicks open dialogs, popups or other activities, and some call presenter
 * actions. postSuccess, payment results and the refresh event all reload the list from page 1, and
 * postSuccess also tells the parent OrderFragment to refresh its tab. wxPay and aliPay hand
 * server-built payment data to the payment SDKs.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.talteto.cloudfactory.databinding.FragmentOrderDetailsBinding;
import com.talteto.cloudfactory.databinding.ItemEnsureCodeBinding;
import com.talteto.cloudfactory.databinding.ItemPay1WindowBinding;
import com.talteto.cloudfactory.databinding.ItemPayWindowBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.OrderFragment;
import com.talteto.cloudfactory.ui.order.presenter.OrderDetailsPresenter;
import com.talteto.cloudfactory.ui.worker.ApportWorkActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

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
 * @Description 订单模块
 */


public class OrderDetailsFragment extends BaseFragment<OrderDetailsPresenter, FragmentOrderDetailsBinding> {


    /**
     * Status filter for this tab, read from the "orderStatus" argument and sent with every list
     * request; the value 7 also changes the fourth request argument.
     */
    private int orderStatus = 1;
    /**
     * Second list filter, read from the "type" argument and passed unchanged to getOrderList.
     */
    private int type = 1;
    /**
     * Built once in initRecycle; refreshData replaces its whole data set on every page.
     */
    private SlimAdapter slimAdapter;
    /**
     * First stored user record. It stays null until the user LiveData emits, and the list
     * requests, postSuccess and initHsDialog read its id without a null check.
     */
    private UserData info;


    @Override
    protected OrderDetailsPresenter getPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null, so the fragment has to be created through newInstance
        // or given the same three keys.
        orderStatus = getArguments().getInt("orderStatus");
        type = getArguments().getInt("type");
        index = getArguments().getInt("index");
        initRecycle();
        // autoRefresh starts the refresh gesture, which calls the onRefresh listener set in
        // initData, so an event on this channel reloads from page 1.
        LiveBus.getInstance().with("event_home_refresh_order")
                .observe(this, o -> mBinding.refresh.autoRefresh());
        // Each emission of the user data issues a new list request for the current page. An empty
        // list issues nothing, so the list stays empty and info stays null.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                info = userData.get(0);
                // Status 7 requests with 1 as the fourth argument, and every other status with 0.
                // onLoadMore, onRefresh and postSuccess repeat the same choice.
                if (orderStatus != 7) {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 0, page);
                } else {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 1, page);
                }
            }
        });
    }


    /**
     * Registers two item layouts: one for OrderInfoBean rows, and a placeholder for Integer items
     * that refreshData inserts when there are no orders.
     */
    private void initRecycle() {
        mBinding.recycleContent.setLayoutManager(new LinearLayoutManager(getContext()));
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_order_content, new SlimInjector<OrderInfoBean>() {
                    @Override
                    public void onInject(OrderInfoBean data, IViewInjector injector) {
                        // The annex field holds a JSON array of uploaded files. A null or empty
                        // string makes Gson return null, which the next check skips.
                        Gson gson = new Gson();
                        List<UploadFileBean> fileList = gson.fromJson(data.getCheckStandardAnnex(), new TypeToken<List<UploadFileBean>>() {
                        }.getType());
                        if (fileList != null && fileList.size() > 0) {
                            // Only the first entry whose type is "img" supplies the thumbnail; if
                            // there is none, the image view is not set here.
                            for (UploadFileBean item : fileList) {
                                if (item.getType().equals("img")) {
                                    ImageUtil.setRoundImage(item.getUrl(), injector.findViewById(R.id.img_product));
                                    break;
                                }
                            }
                        }
                        injector.text(R.id.tv_product_name, data.getOrderTitle())
                                .text(R.id.tv_product_type1, data.getWorkerNum() + "人")
                                .text(R.id.tv_product_type3, data.getConstructStartTime() + "至" + data.getConstructEndTime())
                                .text(R.id.tv_product_tips, data.getAddress() + data.getConstructAddress() + data.getDetailAddress());
                        // Label for service types 2 and 3; any other value keeps this default.
                        String typeName = "安装";
                        switch (data.getServiceType()) {
                            case 2:
                                typeName = "维护";
                                break;
                            case 3:
                                typeName = "生产";
                                break;
                        }
                        TextView tvPrice = injector.findViewById(R.id.tv_product_price);
                        // The currency sign is drawn at 0.8 of the text size, followed by the
                        // construct money as formatted by StringUtils.num2thousand00.
                        RxTextTool.getBuilder("")
                                .append("￥").setProportion(0.8f)
                                .append(StringUtils.num2thousand00(data.getConstructMoney().doubleValue()))
                                .into(tvPrice);
                        injector.text(R.id.tv_product_type2, typeName);

                        // The same row views are reused by every branch below, and each branch
                        // sets the visibility it needs. After the switch, view_btn is shown again
                        // if spLeft or spRight is visible.
                        SuperButton spRight = injector.findViewById(R.id.sp_right);
                        SuperButton spCenter = injector.findViewById(R.id.sp_center);
                        SuperButton spLeft = injector.findViewById(R.id.sp_left);
                        TextView tvClock = injector.findViewById(R.id.tv_clock);
                        TextView tvMore = injector.findViewById(R.id.tv_more);
                        TextView tvYy = injector.findViewById(R.id.tv_yy);
                        SuperButton spSh = injector.findViewById(R.id.sp_sh);
                        SuperButton spXh = injector.findViewById(R.id.sp_xh);
                        View view = injector.findViewById(R.id.view_btn);
                        // Order type 1 and order type 2 each get their own status switch. Any
                        // other type leaves the buttons as inflated, and only the view_btn rule
                        // after the switch runs.
                        switch (data.getOrderType()) {
                            case 1://定制
                                // Custom orders never use the reward chip, the centre button, the
                                // countdown, the "more" link or the appointment text, so these are
                                // hidden before the status switch.
                                spXh.setVisibility(View.GONE);
                                spCenter.setVisibility(View.GONE);
                                spSh.setVisibility(View.GONE);
                                tvClock.setVisibility(View.GONE);
                                tvMore.setVisibility(View.GONE);
                                tvYy.setVisibility(View.GONE);
                                switch (data.getOrderStatus()) {
                                    case 0://待支付
                                        spLeft.setVisibility(View.VISIBLE);
                                        spLeft.setText("删除订单");
                                        spLeft.setOnClickListener(v -> initDeleteDialog(data.getId()));

                                        spRight.setVisibility(View.VISIBLE);
                                        spRight.setText("支付");
                                        // The payment popup gets the order's message fee, not its
                                        // construct money, as the amount to show.
                                        spRight.setOnClickListener(v -> initPayDialog(data.getId(),data.getMessageFee()));
                                        break;
                                    case 1://待接单
                                        spRight.setText("取消订单");
                                        spLeft.setText("修改订单");
                                        spLeft.setVisibility(View.VISIBLE);
                                        spRight.setVisibility(View.VISIBLE);
                                        spLeft.setOnClickListener(v -> {
                                            Bundle bundle = new Bundle();
                                            // AddOrderBean.createParam builds the form model from
                                            // this order, and isEdit true opens AddOrderActivity
                                            // to edit it rather than create a new order.
                                            bundle.putSerializable("typeBean", AddOrderBean.createParam(data));
                                            bundle.putBoolean("isEdit", true);
                                            RxActivityTool.skipActivity(getActivity(), AddOrderActivity.class, bundle);
                                        });
                                        spRight.setOnClickListener(v -> initCancelDialog(data.getId()));
                                        break;
                                    case 2:
                                        spLeft.setVisibility(View.VISIBLE);
                                        tvClock.setVisibility(View.VISIBLE);
                                        spLeft.setText("指派师傅");
                                        // Count text such as "已有3位师傅抢单", with only the bidding
                                        // number in bold.
                                        RxTextTool.getBuilder("")
                                                .append("已有")
                                                .append(data.getBiddingNum() + "").setBold()
                                                .append("位师傅抢单")
                                                .into(tvClock);
                                        spLeft.setOnClickListener(v -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("id", data.getId());
                                            bundle.putBoolean("isSale", false);
                                            // For a custom order the assignment screen gets isSale
                                            // false and just the construct money; the reward
                                            // branch sends isSale true and the sum with the
                                            // reward.
                                            bundle.putDouble("money", data.getConstructMoney());
                                            RxActivityTool.skipActivity(getActivity(), ApportWorkActivity.class, bundle);
                                        });
                                        spRight.setVisibility(View.VISIBLE);
                                        spRight.setText("取消订单");
                                        spRight.setOnClickListener(v -> initCancelDialog(data.getId()));
                                        break;
                                    case 3:
                                        spSh.setVisibility(View.VISIBLE);
                                        spSh.setShapeSolidColor(Color.parseColor("#F5A745")).setUseShape();

                                        spLeft.setVisibility(View.GONE);

                                        spSh.setText("待确认");
                                        spRight.setVisibility(View.VISIBLE);
                                        spRight.setText("确认完成");
                                        spRight.setOnClickListener(v -> {
                                            // The customer cannot confirm completion until
                                            // completeTime has been filled in; before that only a
                                            // toast appears.
                                            if (RxDataTool.isEmpty(data.getCompleteTime())) {
                                                RxToast.info("请先等待师傅确认完成");
                                                return;
                                            }
                                            initEnsureDialog(data.getId());
                                        });
                                        break;
                                    case 4:
                                        spLeft.setVisibility(View.VISIBLE);
                                        spLeft.setText("删除");
                                        spLeft.setOnClickListener(v -> initHsDialog(data.getId()));
                                        // CompanyEvaluateFlag 1 hides the evaluate button; any
                                        // other value shows it.
                                        spRight.setVisibility(data.getCompanyEvaluateFlag() == 1 ? View.GONE : View.VISIBLE);
                                        spRight.setText("评价");
                                        spRight.setOnClickListener(v -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("id", data.getId());
                                            RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), EvaluateActivity.class, bundle);
                                        });
                                        break;
                                    case 5:
                                        spSh.setVisibility(View.VISIBLE);
                                        spSh.setText("已取消");
                                        spSh.setShapeSolidColor(Color.parseColor("#CACACA")).setUseShape();
                                        spLeft.setVisibility(View.GONE);
                                        spRight.setVisibility(View.VISIBLE);
                                        spRight.setText("删除");
                                        spRight.setOnClickListener(v -> initHsDialog(data.getId()));
                                        break;
                                }
                                break;
                            case 2://悬赏模式
                                // The reward chip is hidden when the reward is exactly 0. Its text
                                // is set either way.
                                spXh.setVisibility(data.getRewardMoney().doubleValue() == 0 ? View.GONE : View.VISIBLE);
                                spXh.setText(String.format("悬赏¥ %s", StringUtils.num2thousand00(data.getRewardMoney().doubleValue())));
                                // Appeal statuses 1 and 2 hide every action and show only the
                                // status chip. Status 0 falls through to the normal status switch,
                                // and any other appeal status leaves the views as they were.
                                switch (data.getAppealStatus()) {
                                    case 1:
                                        spLeft.setVisibility(View.GONE);
                                        spCenter.setVisibility(View.GONE);
                                        spRight.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                        tvClock.setVisibility(View.GONE);
                                        tvMore.setVisibility(View.GONE);
                                        tvYy.setVisibility(View.GONE);
                                        spSh.setVisibility(View.VISIBLE);
                                        spSh.setShapeSolidColor(Color.parseColor("#FB6757")).setUseShape();
                                        spSh.setText("审核中");
                                        break;
                                    case 2:
                                        spLeft.setVisibility(View.GONE);
                                        spCenter.setVisibility(View.GONE);
                                        spRight.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                        tvClock.setVisibility(View.GONE);
                                        tvMore.setVisibility(View.GONE);
                                        tvYy.setVisibility(View.GONE);
                                        spSh.setVisibility(View.VISIBLE);
                                        spSh.setShapeSolidColor(Color.parseColor("#FB6757")).setUseShape();
                                        spSh.setText("已审核");
                                        break;
                                    case 0:
                                        switch (data.getOrderStatus()) {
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

                                                // true means the payment window only adds a fee,
                                                // with no payment method (see initPayWindow).
                                                spLeft.setOnClickListener(v -> initPayWindow(data, true));

                                                spCenter.setOnClickListener(v -> {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("typeBean", AddOrderBean.createParam(data));
                                                    bundle.putBoolean("isEdit", true);
                                                    RxActivityTool.skipActivity(getActivity(), AddOrderActivity.class, bundle);
                                                });
                                                spRight.setOnClickListener(v -> initCancelDialog(data.getId()));
                                                break;
                                            case 2:
                                                spCenter.setVisibility(View.GONE);
                                                view.setVisibility(View.VISIBLE);
                                                tvClock.setVisibility(View.VISIBLE);
                                                tvMore.setVisibility(View.GONE);
                                                tvYy.setVisibility(View.GONE);
                                                spSh.setVisibility(View.GONE);

                                                spLeft.setVisibility(View.VISIBLE);
                                                spRight.setVisibility(View.VISIBLE);

                                                spLeft.setText("指派师傅");
                                                RxTextTool.getBuilder("")
                                                        .append("已有")
                                                        .append(data.getBiddingNum() + "").setBold()
                                                        .append("位师傅抢单")
                                                        .into(tvClock);
                                                spLeft.setOnClickListener(v -> {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("id", data.getId());
                                                    bundle.putBoolean("isSale", true);
                                                    // Both values are Double and are unboxed and added,
                                                    // so construct money 100.0 and reward 20.0 send
                                                    // 120.0.
                                                    bundle.putDouble("money", data.getConstructMoney() + data.getRewardMoney());

                                                    RxActivityTool.skipActivity(getActivity(), ApportWorkActivity.class, bundle);
                                                });
                                                spRight.setText("取消订单");
                                                spRight.setOnClickListener(v -> initCancelDialog(data.getId()));
                                                break;
                                            case 3://待验收
                                                spCenter.setVisibility(View.GONE);
                                                spLeft.setVisibility(View.GONE);
                                                spSh.setVisibility(View.GONE);
                                                tvYy.setVisibility(View.GONE);
                                                view.setVisibility(View.VISIBLE);
                                                tvClock.setVisibility(View.VISIBLE);
                                                tvMore.setVisibility(View.VISIBLE);
                                                spRight.setVisibility(View.VISIBLE);
                                                // 7 days to accept, counted from the completion time
                                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                int days = 7;
                                                if (!RxDataTool.isEmpty(data.getCompleteTime())) {
                                                    try {
                                                        Date now = new Date();
                                                        Date completeDate = format.parse(data.getCompleteTime());
                                                        if (completeDate != null) {
                                                            // The time difference is negative for a past
                                                            // completion, and long division truncates toward
                                                            // zero. Completed 2.5 days ago gives -216000000 /
                                                            // 86400000 = -2, then +7 = 5 days left; 30 hours ago
                                                            // gives -1 + 7 = 6.
                                                            days = (int) ((completeDate.getTime() - now.getTime()) / 86400000L) + 7;
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                RxTextTool.getBuilder("")
                                                        .append("验收剩余")
                                                        .append(days + "").setBold()
                                                        .append("天")
                                                        .into(tvClock);
                                                spRight.setText("确认完成");

                                                // The link is highlighted while its popup is open;
                                                // the popup's dismiss listener in initMoreWindow2
                                                // sets the grey back.
                                                tvMore.setOnClickListener(v -> {
                                                    tvMore.setTextColor(Color.parseColor("#217CF6"));
                                                    initMoreWindow2(data, tvMore);
                                                });
                                                spRight.setOnClickListener(v -> initEnsureDialog(data.getId()));
                                                break;
                                            case 4:
                                                spCenter.setVisibility(View.GONE);
                                                spLeft.setVisibility(View.VISIBLE);
                                                spLeft.setText("删除");
                                                spLeft.setOnClickListener(v -> initHsDialog(data.getId()));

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
                                                break;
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
                                                spRight.setOnClickListener(v -> initHsDialog(data.getId()));
                                                break;
                                            case 6://服务中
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
                                                // The appointment text and chip label depend on
                                                // appointStatus. Only status 4 shows the centre
                                                // confirm-code button, which was hidden above for
                                                // every other value.
                                                switch (data.getAppointStatus()) {//1未预约2已预约3已上门4待完成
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
                                                // The listener is attached in every appointment
                                                // state, but only works when status 4 has made
                                                // spCenter visible.
                                                spCenter.setOnClickListener(v -> initEnsureCodeDialog(data));
                                                spLeft.setOnClickListener(v -> initPayWindow(data, false));
                                                spRight.setOnClickListener(v -> {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("orderId", data.getId());
                                                    // Evaluation runs left to right: the two Double
                                                    // values are added first and the sum is then turned
                                                    // into text, so 100.0 and 20.0 give "120.0".
                                                    bundle.putString("money", data.getConstructMoney() + data.getRewardMoney() + "");
                                                    RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderSayActivity.class, bundle);
                                                });
                                                break;

                                        }
                                        break;
                                }
                                break;
                        }
                        // Runs for every row after all branches and replaces any view_btn
                        // visibility set above. spCenter is not checked, so a row showing only the
                        // centre button hides the strip.
                        if (spLeft.getVisibility() == View.GONE && spRight.getVisibility() == View.GONE) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                        // A tap anywhere on the row opens the detail screen; the buttons above
                        // have their own listeners.
                        injector.clicked(R.id.root_view, view1 -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", data.getId());
                            RxActivityTool.skipActivity(getContext(), OrderInfoDetailsActivity.class, bundle);
                        });
                    }
                })
                .register(R.layout.item_order_content_empty, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer data, IViewInjector injector) {
                    }
                })
                .attachTo(mBinding.recycleContent)
                .updateData(new ArrayList<>());
    }

    /**
     * Shows the order's confirm code in a full-screen dialog, spaced out for reading, with a
     * button that copies the unspaced code to the clipboard.
     */
    private void initEnsureCodeDialog(OrderInfoBean data) {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_FS);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ensure_code, null);
        ItemEnsureCodeBinding binding = ItemEnsureCodeBinding.bind(view);
        dialog.setContentView(view);
        binding.close.setOnClickListener(v -> dialog.dismiss());
        // Each character is followed by two spaces except the last, so "4821" is shown as "4  8  2
        // 1". A null code leaves the layout's default text.
        if (data.getConfirmCode() != null) {
            char[] charArray = data.getConfirmCode().toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < charArray.length; i++) {
                if (i == charArray.length - 1) {
                    stringBuilder.append(charArray[i]);
                } else {
                    stringBuilder.append(charArray[i]).append("  ");
                }
            }
            binding.code.setText(stringBuilder.toString());
        }
        binding.spPay.setOnClickListener(v -> {
            // The check reads the displayed text, not the code itself. The copy stores
            // getConfirmCode(), so the spaces added above are not copied.
            if (RxDataTool.isEmpty(binding.code.getText().toString())) {
                RxToast.info("确认码不可为空");
                return;
            }
            RxClipboardTool.copyText(getContext(), data.getConfirmCode());
            RxToast.info("复制成功");
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Bottom-sheet form with price and remark fields that serves two purposes: isDirectAdd true
     * sends addMoney with no payment, and false sends payAddOrder with a payment method.
     */
    private void initPayWindow(OrderInfoBean data, boolean isDirectAdd) {

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_pay_window, null);
        ItemPayWindowBinding binding = ItemPayWindowBinding.bind(view);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(view);
        // Touching outside does not close the sheet; it closes after a valid submit or through the
        // close icon.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.directRoot.setVisibility(isDirectAdd ? View.GONE : View.VISIBLE);
        binding.spPay.setText(isDirectAdd ? "确认增加" : "立即支付");
        binding.spPay.setOnClickListener(v -> {
            // Both branches return before dismiss when the price or remark is empty, so the sheet
            // stays open and the input is kept.
            if (isDirectAdd) {
                if (RxDataTool.isEmpty(binding.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(binding.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                mPresenter.addMoney(data.getId(), binding.editPrice.getText().toString(), binding.editRemark.getText().toString());

            } else {
                if (RxDataTool.isEmpty(binding.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(binding.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                int payType = 1;
                // Radio r2 maps to 2 and r3 to 3. Any other selection, including none (-1), keeps
                // the default 1.
                switch (binding.rg.getCheckedRadioButtonId()) {
                    case R.id.r2:
                        payType = 2;
                        break;
                    case R.id.r3:
                        payType = 3;
                        break;
                }
                mPresenter.payAddOrder(data.getId(), payType, binding.editPrice.getText().toString(), binding.editRemark.getText().toString());
            }
            dialog.dismiss();
        });
        binding.imgClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Full-screen bottom popup that shows the amount to pay and sends payInfoOrder with the chosen
     * method. The presenter's answer later reaches wxPay or aliPay.
     */
    private void initPayDialog(int id,double money) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay1_window, null);
        ItemPay1WindowBinding binding = ItemPay1WindowBinding.bind(view);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(mBinding.recycleContent);
        // %s prints the raw double, so 12.5 shows as "¥12.5" with no fixed decimals.
        binding.tvPay.setText(String.format("支付金额：¥%s",money));
        binding.spPay.setOnClickListener(v -> {
            // Only r1 (1) and r2 (2) send a request. With neither checked nothing is sent, but the
            // popup is still dismissed below.
            switch (binding.rg.getCheckedRadioButtonId()) {
                case R.id.r1:
                    mPresenter.payInfoOrder(id,1);
                    break;
                case R.id.r2:
                    mPresenter.payInfoOrder(id,2);
                    break;
            }
            customPopWindow.dissmiss();
        });
        binding.imgClose.setOnClickListener(v -> customPopWindow.dissmiss());
    }

    /**
     * This is held in a field so the tv1 and tv2 listeners, built before the window exists, can
     * dismiss it when clicked.
     */
    private CustomPopWindow customPopWindow2;

    /**
     * Popup under the "more" link with two choices: add a fee (initPayWindow in payment mode) or
     * open OrderSayActivity with the order id and total money.
     */
    private void initMoreWindow2(OrderInfoBean data, TextView tvMore) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop3, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        tv1.setOnClickListener(v -> {
            customPopWindow2.dissmiss();
            initPayWindow(data, false);
        });
        tv2.setOnClickListener(v -> {
            customPopWindow2.dissmiss();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", data.getId());
            // As in the row's arbitration button, the two Doubles are added before the string
            // concatenation, e.g. "120.0".
            bundle.putString("money", data.getConstructMoney() + data.getRewardMoney() + "");
            RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderSayActivity.class, bundle);
        });
        customPopWindow2 = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .enableBackgroundDark(true)
                .setOnDissmissListener(() -> tvMore.setTextColor(Color.parseColor("#7D7D7D")))
                .create();

        // The x offset is minus the link's width, so the popup's left edge sits one link-width to
        // the left of the link; the y offset adds 10 pixels.
        customPopWindow2.showAsDropDown(tvMore, -tvMore.getWidth(), 10);
    }

    /**
     * Cancelling is not done here: the confirm button opens OrderCancelActivity with the order id,
     * and that screen carries out the cancel.
     */
    private void initCancelDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        // The labels are swapped: the library's cancel button shows the confirm text and performs
        // the action, and its sure button only closes. The other three dialogs use the same
        // mapping.
        rxDialogSureCancel.setCancel("确认");
        rxDialogSureCancel.setSure("取消");

        rxDialogSureCancel.setTitle("取消订单？");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        rxDialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        rxDialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        rxDialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        rxDialogSureCancel.getTitleView().setTextSize(19);
        rxDialogSureCancel.getContentView().setTextSize(13);
        rxDialogSureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);


        rxDialogSureCancel.setContent("好不容易下的订单，取消后无法恢复哦！");

        rxDialogSureCancel.setSureListener(view -> rxDialogSureCancel.dismiss());

        rxDialogSureCancel.setCancelListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            RxActivityTool.skipActivity(Objects.requireNonNull(getContext()), OrderCancelActivity.class, bundle);
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Confirm button calls ensureOrder for this order; the other button only closes the dialog.
     */
    private void initEnsureDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
        rxDialogSureCancel.setCancel("确认");
        rxDialogSureCancel.setSure("取消");

        rxDialogSureCancel.setTitle("确认订单？");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        rxDialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        rxDialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        rxDialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        rxDialogSureCancel.getTitleView().setTextSize(19);
        rxDialogSureCancel.getContentView().setTextSize(13);
        rxDialogSureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);


        rxDialogSureCancel.setContent("您确认订单交易已全部完成");

        rxDialogSureCancel.setSureListener(view -> rxDialogSureCancel.dismiss());

        rxDialogSureCancel.setCancelListener(v -> {
            mPresenter.ensureOrder(id);
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Permanent delete used for unpaid custom orders; confirm calls deleteOrder with only the
     * order id.
     */
    private void initDeleteDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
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
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);


        rxDialogSureCancel.setContent("删除后将无法恢复，确认删除");

        rxDialogSureCancel.setSureListener(view -> rxDialogSureCancel.dismiss());

        rxDialogSureCancel.setCancelListener(v -> {
            mPresenter.deleteOrder(id);
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Delete used for finished and cancelled orders. The content text says the order goes to the
     * recycle bin, and hsOrder also gets the user id, so info must already be loaded.
     */
    private void initHsDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getContext());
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
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);


        rxDialogSureCancel.setContent("删除订单将存放回收站，确认删除");

        rxDialogSureCancel.setSureListener(view -> rxDialogSureCancel.dismiss());

        rxDialogSureCancel.setCancelListener(v -> {
            mPresenter.hsOrder(id, info.getId());
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }


    /**
     * Reloads page 1 after an action. refreshParentTab runs first, and resultList is cleared here
     * as well as in refreshData, so the list is emptied even before the reply arrives.
     */
    public void postSuccess() {
        refreshParentTab();
        resultList.clear();
        page = 1;
        // The ternary makes the same status-7 choice as initView.
        mPresenter.getOrderList(orderStatus, info.getId(), type, orderStatus != 7 ? 0 : 1, page);
    }

    /**
     * The cast expects the parent to be an OrderFragment, or no parent, which skips the call.
     * index tells the parent which tab this fragment is.
     */
    public void refreshParentTab() {
        OrderFragment orderFragment = (OrderFragment) getParentFragment();
        if (orderFragment != null) {
            orderFragment.childRefresh(index);
        }
    }

    /**
     * Tab position from the "index" argument, used only to tell the parent which tab to refresh.
     */
    private int index = 0;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // page is shared by both callbacks and by refreshData: load-more increments it before
        // requesting, and refresh sets it back to 1 so refreshData clears the old rows.
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request; refreshData sees a value above 1 and
                // appends instead of replacing.
                page++;
                if (orderStatus != 7) {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 0, page);
                } else {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 1, page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing here and again in refreshData when page is 1 means stale rows never mix
                // with the new first page.
                resultList.clear();
                if (orderStatus != 7) {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 0, page);
                } else {
                    mPresenter.getOrderList(orderStatus, info.getId(), type, 1, page);
                }
            }
        });
    }

    /**
     * Copies the server-signed payment fields one to one into a WeChat PayReq. registerApp must
     * run with the same app id before sendReq, or the request is not accepted.
     */
    public void wxPay(WxPay pay) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), pay.getAppId(), false);
        api.registerApp(pay.getAppId());

        PayReq request = new PayReq();
        request.appId = pay.getAppId();
        request.partnerId = pay.getPartnerId();
        request.prepayId = pay.getPrepayId();
        request.packageValue = pay.getPackageX();
        request.nonceStr = pay.getNonceStr();
        request.timeStamp = pay.getTimeStamp();
        request.sign = pay.getSign();
        api.sendReq(request);
    }

    /**
     * PayTask.payV2 blocks while the payment UI runs, so it is started on a background AsyncTask
     * instead of the main thread.
     */
    public void aliPay(String result) {
        Log.d("yds", "----->" + result);
        new PayAsyncTask().execute(result);
    }

    /**
     * Factory that writes the three arguments initView reads; the keys must match those reads
     * exactly.
     */
    public static OrderDetailsFragment newInstance(int type, int orderStatus, int index) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("orderStatus", orderStatus);
        args.putInt("index", index);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Current page number, shared with initData's listeners and postSuccess; page 1 means replace,
     * higher pages mean append.
     */
    int page = 1;
    /**
     * Every row loaded since the last page-1 request, in arrival order, before de-duplication.
     */
    List<OrderInfoBean> resultList = new ArrayList<>();
    private Disposable disposable;

    /**
     * Stops both refresh and load-more indicators, since either one may have started the request.
     * It then sends the de-duplicated rows to the adapter, or the placeholder when there are none.
     */
    public void refreshData(List<OrderInfoBean> list) {
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        if (page == 1) {
            resultList.clear();
        }
        resultList.addAll(list);
        // Without a scheduler the Flowable runs synchronously on the calling thread. distinct()
        // decides duplicates by OrderInfoBean's equals and hashCode, keeping the first copy in
        // order.
        disposable = Flowable.fromIterable(resultList)
                .distinct()
                .toList()
                .subscribe(orders -> slimAdapter.updateData(orders.size() == 0 ? Collections.singletonList(1) : orders),
                        throwable -> slimAdapter.updateData(Collections.singletonList(1)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent subscription is held; disposing it ends any work still pending from
        // the last refreshData call.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Removes the channel that initView observes, by the same key.
        LiveBus.getInstance().remove("event_home_refresh_order");
    }

    /**
     * Runs the Alipay payment off the main thread and shows the result on it. As an inner class it
     * reaches the fragment's activity, binding and toasts.
     */
    class PayAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the order string the presenter passed to aliPay. The result map is
            // serialized to JSON so it can be returned as a String.
            Map<String, String> result = new PayTask(getActivity()).payV2(strings[0], true);
            return new Gson().toJson(result);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("yds", "----->" + s);
            if (TextUtils.isEmpty(s)) {
                RxToast.info("支付失败");
            } else {
                //这里去进行数据转换
                try {
                    // The JSON is parsed back into a raw Map for PayResult. A failure in parsing
                    // or reading is printed and shows no toast.
                    Map<String, String> stringMap = new Gson().fromJson(s, Map.class);
                    PayResult result = new PayResult(stringMap);
                    result.getResult();
                    // Only resultStatus "9000" counts as success and refreshes the list; every
                    // other status shows the cancelled toast.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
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
