/*
 * Lists the workers bidding on one order, page by page and sorted by score or by distance, and
 * lets the user pick one to assign. initView reads the order id, the amount and the sale flag from
 * the extras, then builds the sort tabs and the row adapter and requests page 1. The presenter's
 * results come back through showBidding, which appends to the shared list. Confirming a choice
 * either assigns the worker at once or, for a sale, opens a payment popup. The payment request
 * goes to the presenter, and wxPay and aliPay start the WeChat and Alipay payment flows. An
 * "order_fee" bus value or an Alipay success closes the screen.
 */
package com.talteto.cloudfactory.ui.worker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.BiddingData;
import com.talteto.cloudfactory.bean.pay.PayResult;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.databinding.ActivityApportWorkBinding;
import com.talteto.cloudfactory.databinding.ItemPay1WindowBinding;
import com.talteto.cloudfactory.ui.worker.presenter.AppointWorkPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 功能：指派师傅
 */
public class ApportWorkActivity extends BaseActivity<AppointWorkPresenter, ActivityApportWorkBinding> {

    private SlimAdapter slimAdapter; // 适配器
    /**
     * 1-based page number sent with each request; load-more increments it, while refresh and a tab
     * click reset it to 1.
     */
    private int page = 1;// 页面
    /**
     * Sort key sent with each request: tab 0 sets 1 and any other tab sets 2.
     */
    private int sortType = 1; // 类型
    private RxDialogSureCancel dialogSureCancel; // dialog
    private int id; // id
    /**
     * Shown only in the payment popup through %s, so 12.5 appears as ￥12.5.
     */
    private double money;
    /**
     * Rows gathered across pages; showBidding appends to it, and it is cleared whenever page
     * returns to 1.
     */
    private List<BiddingData> list = new ArrayList<>();
    private boolean isSale;//是否是销售 是销售需要选择支付
    String[] tabNames = {"按评分排序", "按距离排序"}; // 排序
    /**
     * Set by a row click and cleared on a tab switch; the next button refuses to continue while it
     * is null.
     */
    private BiddingData checkData;//被选中的数据
    /**
     * Becomes true only when the first payment option is submitted; the order_fee observer can
     * finish the screen only after that.
     */
    boolean isFirst = false;

    @Override
    protected AppointWorkPresenter getPresenter() {
        return new AppointWorkPresenter();
    }

    @Override
    protected void initView() {
        // The extras must be present; the id, the amount and the sale flag are read once, before
        // the first request for page 1.
        id = getIntent().getExtras().getInt("id");
        money = getIntent().getExtras().getDouble("money");
        isSale = getIntent().getExtras().getBoolean("isSale");
        mPresenter.getBiddingList(id, page, sortType);
        // A value of 0 finishes the activity only while isFirst is true, so any zero delivered
        // before a first-option payment is ignored.
        LiveBus.getInstance().with("order_fee", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value == 0) {
                    if (isFirst) {
                        RxActivityTool.finishActivity();
                    }
                }
            }
        });
        initDialog();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the bar width evenly between the tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.item_order_indicator);
                TextView textView = titleView.findViewById(R.id.indicator_title);
                View line = titleView.findViewById(R.id.indicator_line);
                textView.setText(tabNames[index]);
                // Switching the sort restarts from an empty list on page 1 and drops the selection
                // before the new request goes out.
                textView.setOnClickListener(view -> {
                    page = 1;
                    list.clear();
                    slimAdapter.notifyDataSetChanged();
                    switch (index) {
                        case 0: {
                            sortType = 1;
                            break;
                        }
                        default:
                            sortType = 2;
                    }
                    checkData = null;
                    mPresenter.getBiddingList(id, page, sortType);
                    mBinding.indicator.onPageSelected(index);
                });
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab shows its underline view and bold dark text;
                        // deselecting hides the line and restores the regular grey style.
                        line.setAlpha(1);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextColor(Color.parseColor("#0F1010"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(Color.parseColor("#898B8D"));
                        line.setAlpha(0);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A click on the title view outside its text only moves the indicator and does not
                // reload.
                titleView.setOnClickListener(v -> mBinding.indicator.onPageSelected(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn, because each title carries its own underline view.
                return null;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        mBinding.title.iconTitle.setText("指派师傅");
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // Two row types are registered, BiddingData rows and an Integer placeholder, and the list
        // starts empty.
        slimAdapter = SlimAdapter.create().register(R.layout.item_appoint_worker, new SlimInjector<BiddingData>() {
            @Override
            public void onInject(BiddingData data, IViewInjector injector) {
                DecimalFormat format = new DecimalFormat("######0.00");
                ImageUtil.setCircleImage(data.getUserPhoto(), (ImageView) injector.findViewById(R.id.img_head));
                String dis = "";
                // The distance is divided by 1000 to give kilometres: 1000 gives 1.0, which takes
                // the "under one km" text, and 2500 shows as 2.50.
                if ((double) data.getDistance() / 1000 <= 1) {
                    dis = "距离项目小于一公里";
                } else {
                    dis = "距离项目" + format.format((double) data.getDistance() / 1000) + "公里";
                }
                injector.text(R.id.tv_name, data.getNickName())
                        .text(R.id.tv_start, data.getUserScore())
                        .text(R.id.tv_distance, dis)
                        .checked(R.id.check_icon, data.isCheck());
                injector.clicked(R.id.root_view, (View v) -> {
                    checkData = data;
                    // Every item is rebuilt with its check off, and only items equal to the
                    // clicked data are turned on; the rebuilt items replace the list, so a page
                    // loaded later is appended to them with the check kept.
                    List<BiddingData> bids = (List<BiddingData>) slimAdapter.getData();
                    List<BiddingData> rebuilt = new ArrayList<>();
                    for (BiddingData bid : bids) {
                        BiddingData copy = new BiddingData(bid.getBiddingId(), bid.getOrderId(), bid.getWorkerId(), bid.getUserPhoto(), bid.getUserName(), bid.getNickName(), bid.getDistance(), bid.getUserScore(), false);
                        if (data.equals(bid)) {
                            copy.setCheck(true);
                        }
                        rebuilt.add(copy);
                    }
                    list.clear();
                    list.addAll(rebuilt);
                    slimAdapter.updateData(list);
                });
                // Tapping the avatar opens the worker details for this row's worker id.
                injector.clicked(R.id.img_head, (View v) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getWorkerId());
                    RxActivityTool.skipActivity(ApportWorkActivity.this, WorkerDetailsActivity.class, bundle);
                });
            }
        }).register(R.layout.load_data_empty, new SlimInjector<Integer>() {
            // The placeholder has nothing to bind; showBidding supplies the Integer 1 when there
            // are no rows.
            @Override
            public void onInject(Integer data, IViewInjector injector) {

            }
        }).attachTo(mBinding.recycle).updateData(new ArrayList<>());
    }

    @Override
    protected void initData() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested with the current sort, and its rows are appended in
                // showBidding.
                page++;
                mPresenter.getBiddingList(id, page, sortType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the rows, but it keeps checkData and the sort.
                page = 1;
                list.clear();
                slimAdapter.notifyDataSetChanged();
                mPresenter.getBiddingList(id, page, sortType);
            }
        });
        mBinding.spNext.setOnClickListener((View v) -> {
            // Each press rebuilds the prompt with the chosen nickname in bold and replaces the
            // confirm listener, so the listener always acts on the current checkData.
            if (checkData == null) {
                RxToast.info("请选择指派师傅");
                return;
            }
            RxTextTool.getBuilder("")
                    .append("确定指派").append(checkData.getNickName()).setBold()
                    .append("为您提供服务吗？").into(dialogSureCancel.getContentView());
            // initDialog labels the cancel button 确认, so this listener is the confirming action: a
            // sale opens the payment popup, and otherwise the bid is assigned directly.
            dialogSureCancel.setCancelListener(view -> {
                if (isSale) {
                    initPayDialog();
                } else {
                    mPresenter.biddingServer(checkData.getBiddingId());
                }
                dialogSureCancel.dismiss();
            });
            dialogSureCancel.show();
        });
    }

    /**
     * 确认指派的对话框
     */
    private void initDialog() {
        // The button roles are swapped in the labels: "cancel" shows 确认 in blue and "sure" shows
        // 取消 in grey and only dismisses.
        dialogSureCancel = new RxDialogSureCancel(this);
        dialogSureCancel.setCancel("确认");
        dialogSureCancel.setSure("取消");
        dialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        dialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        dialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        dialogSureCancel.getContentView().setTextSize(13);
        dialogSureCancel.getTitleView().setVisibility(View.GONE);
        dialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        dialogSureCancel.setSureListener(view -> dialogSureCancel.dismiss());
    }

    public void showBidding(List<BiddingData> dataBeans) {
        // Both the refresh and load-more indicators are stopped, whichever one started this
        // request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishLoadMore();
        list.addAll(dataBeans);
        // When no rows have been collected at all, the single Integer 1 selects the empty-data
        // layout.
        slimAdapter.updateData(list.size() == 0 ? Collections.singletonList(1) : list);
    }

    /*-----------------支付操作-----------------*/
    private void initPayDialog() {
        View mContentView = LayoutInflater.from(this).inflate(R.layout.item_pay1_window, null);
        ItemPay1WindowBinding mPopBinding = ItemPay1WindowBinding.bind(mContentView);
        // A full-screen popup with a darkened background is shown below the next button.
        CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(mContentView)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                .create()
                .showAsDropDown(mBinding.spNext);
        mPopBinding.tvPay.setText(String.format("支付金额：￥%s", money));
        mPopBinding.spPay.setOnClickListener(v -> {
            // The radio buttons r1, r2 and r3 map to pay types 1, 2 and 3; only r1 sets isFirst.
            switch (mPopBinding.rg.getCheckedRadioButtonId()) {
                case R.id.r1:
                    isFirst = true;
                    mPresenter.payAddOrder(checkData.getOrderId(), 1, checkData.getBiddingId());
                    break;
                case R.id.r2:
                    mPresenter.payAddOrder(checkData.getOrderId(), 2, checkData.getBiddingId());
                    break;
                case R.id.r3:
                    mPresenter.payAddOrder(checkData.getOrderId(), 3, checkData.getBiddingId());
                    break;
            }
            // The popup closes even when no option was chosen, and in that case no request is
            // sent.
            window.dissmiss();
        });
        mPopBinding.imgClose.setOnClickListener(v -> {
            window.dissmiss();
        });
    }

    /**
     * Copies each field of the server-built payment into a PayReq and hands it to the WeChat app
     * after registering the app id.
     */
    public void wxPay(WxPay pay) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, pay.getAppId(), false);
        iwxapi.registerApp(pay.getAppId());//跟微信建立连接
        PayReq payReq = new PayReq();
        payReq.appId = pay.getAppId();
        payReq.partnerId = pay.getPartnerId();
        payReq.prepayId = pay.getPrepayId();
        payReq.packageValue = pay.getPackageX();
        payReq.nonceStr = pay.getNonceStr();
        payReq.timeStamp = pay.getTimeStamp();
        payReq.sign = pay.getSign();
        iwxapi.sendReq(payReq);
    }

    /**
     * Runs the Alipay order string on a background task, because payV2 blocks until the payment UI
     * returns.
     */
    public void aliPay(String aliPay) {
        PayAsyncTask payAsyncTask = new PayAsyncTask();
        payAsyncTask.execute(aliPay);
    }

    class PayAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            PayTask alipay = new PayTask(ApportWorkActivity.this);
            // The second argument of payV2 asks Alipay to show its loading UI, and the result map
            // is serialised to JSON for the main thread.
            Map<String, String> result = alipay.payV2(strings[0], true);
            return new Gson().toJson(result);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty result is treated as a failed payment.
            if (TextUtils.isEmpty(result)) {
                RxToast.info("支付失败");
                return;
            }
            try {
                Gson gson = new Gson();
                // The JSON is parsed back into a map for PayResult.
                Map<String, String> map = gson.fromJson(result, Map.class);
                PayResult payResult = new PayResult(map);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" takes the success path, which shows a toast and
                // finishes the activity; any other status is reported as a cancellation.
                if (TextUtils.equals(resultStatus, "9000")) {
                    RxToast.info("支付费用成功");
                    RxActivityTool.finishActivity();
                } else {
                    RxToast.info("您已取消支付操作");
                }
            } catch (Exception e) {
                // Parsing errors are only printed, and the user sees no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The order_fee channel is removed, so its last value does not outlive this screen.
        LiveBus.getInstance().remove("order_fee");
    }
}
