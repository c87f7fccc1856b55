/*
 * Shows one order's details and lets the user act on it according to its state. initView reads the
 * order id, builds the four attachment lists, and waits for the first stored user, whose id goes
 * to mPresenter.getOrderDetails. The details come back through showInfo. showInfo picks the title
 * and bottom-bar actions from appealStatus, orderType and orderStatus, then turns four JSON
 * attachment arrays into rows for the adapters. The actions open confirm dialogs, pay sheets or
 * other screens. Payment details come back through wxPay and aliPay, and onResume fetches the
 * order again so its status is current after returning from those screens.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.BinddingData;
import com.talteto.cloudfactory.bean.Constant;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.bean.pay.PayResult;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.databinding.ActivityOrderInfoDetailsBinding;
import com.talteto.cloudfactory.databinding.ItemEnsureCodeBinding;
import com.talteto.cloudfactory.databinding.ItemPay1WindowBinding;
import com.talteto.cloudfactory.databinding.ItemPayWindowBinding;
import com.talteto.cloudfactory.databinding.ItemTipsDialogBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.OrderInfoDetailsPresenter;
import com.talteto.cloudfactory.ui.util.PdfPreviewActivity;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.ui.worker.ApportWorkActivity;
import com.talteto.cloudfactory.ui.worker.WorkerDetailsActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.MoneyUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxClipboardTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Screen for one order. The presenter is typed in the base class, and mBinding holds the inflated
 * views of activity_order_info_details.
 */
public class OrderInfoDetailsActivity
        extends BaseActivity<OrderInfoDetailsPresenter, ActivityOrderInfoDetailsBinding> {
    /**
     * Order id taken from the launching intent. It is reused for every refresh and is also the
     * "id" passed to ApportWorkActivity when a worker is assigned.
     */
    private int id;
    /**
     * Display rows for the four attachment strips: data1 from the offer annex, data2 from the
     * construct annex, data3 from the check-standard annex and data4 from the environment annex.
     * showInfo clears each list before refilling it, so repeated refreshes replace the rows
     * instead of appending duplicates.
     */
    private List<OrderDataBean> data1 = new ArrayList<>(), data2 = new ArrayList<>(), data3 = new ArrayList<>(), data4 = new ArrayList<>();
    /**
     * Adapters created in initChooseRecycle, each bound to one of recycle1..recycle4. showInfo
     * calls updateData on them, so initChooseRecycle has to run before the first showInfo call.
     */
    private SlimAdapter slimAdapter1, slimAdapter2, slimAdapter3, slimAdapter4;
    /**
     * Parsed attachment descriptors. The empty lists are placeholders; showInfo replaces each one
     * with the Gson result for the matching annex JSON field.
     */
    private List<UploadFileBean> result1 = new ArrayList<>(), result2 = new ArrayList<>(), result3 = new ArrayList<>(), result4 = new ArrayList<>();
    /**
     * The "more" popups are kept in fields so the click lambdas inside each popup can dismiss it.
     * A new window is built every time the more button is tapped.
     */
    private CustomPopWindow customPopWindow1, customPopWindow2;

    /**
     * First row of the local user store. It stays null until the repository emits a non-empty
     * list, and its id is sent with the detail, confirm and add-money requests.
     */
    private UserData info;

    @Override
    protected OrderInfoDetailsPresenter getPresenter() {
        return new OrderInfoDetailsPresenter();
    }

    /**
     * Reads the order id, prepares the lists, then loads details once a user is known. The intent
     * must carry extras, since getExtras() is dereferenced directly, and Bundle.getInt gives 0 if
     * the "id" key is absent.
     */
    @Override
    protected void initView() {
        id = getIntent().getExtras().getInt("id");
        // Runs before the observer is registered so the adapters exist by the time a detail
        // response reaches showInfo.
        initChooseRecycle();
        // The observer fires on every change to the stored users, and each non-empty emission
        // requests the details again for the first user.
        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() != 0) {
                info = userData.get(0);
                mPresenter.getOrderDetails(id, info.getId());
            }
        });
    }

    /**
     * Fills the frame_ container with an OrderInfoFragment for the bidding only when bidding data
     * exists and has a non-empty appointTime. Otherwise the container keeps whatever it showed
     * before. showInfo asks mPresenter.getData for this bidding data on appealed and type 2
     * orders.
     */
    public void showData(BinddingData binddingData, int biddingId) {
        if (binddingData != null && !RxDataTool.isEmpty(binddingData.getAppointTime())) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_, OrderInfoFragment.newInstance(biddingId))
                    .commit();
        }
    }

    /**
     * Refreshes the order whenever the screen comes back to the front, for example after
     * cancelling, paying, assigning or evaluating in another activity. The refresh is skipped
     * while info is still null; in that case the observer in initView does the load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (info != null) {
            mPresenter.getOrderDetails(id, info.getId());
        }
    }

    @Override
    public boolean getImmersion() {
        return false;
    }

    /**
     * Wires the four info icons. Each one opens showTipsDialog with a fixed reminder to read the
     * quote, the construction drawings, the acceptance standard or the site photos.
     */
    @Override
    protected void initData() {
        mBinding.img41.setOnClickListener(view -> showTipsDialog("请认真阅读报价单，有助于精准高效施工，避免纠纷"));

        mBinding.img51.setOnClickListener(view -> showTipsDialog("请认真阅读施工图，有助于精准高效施工，避免纠纷"));
        mBinding.img61.setOnClickListener(view -> showTipsDialog("请认真阅读验收标准，有助于高质量验收，避免纠纷"));
        mBinding.img71.setOnClickListener(view -> showTipsDialog("请查看现场环境图，以便更好施工"));
    }

    /**
     * Builds and shows the "more" menu used for type 2 orders waiting to be taken. It has two
     * entries: edit the order, or cancel it.
     */
    private void initMoreWindow1(OrderInfoBean orderInfoBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pop1, null);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        // Edit converts the order with AddOrderBean.createParam and opens AddOrderActivity in edit
        // mode. RxActivityTool.skipActivity is used for this navigation.
        tv_1.setOnClickListener(view -> {
            customPopWindow1.dissmiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("typeBean", AddOrderBean.createParam(orderInfoBean));
            bundle.putBoolean("isEdit", true);
            RxActivityTool.skipActivity(this, AddOrderActivity.class, bundle);
        });
        tv_2.setOnClickListener(view -> {
            customPopWindow1.dissmiss();
            initCancelDialog(orderInfoBean.getId());
        });
        // The dismiss listener sets the more label back to grey, undoing the blue that the tvMore
        // click listener in showInfo applies.
        customPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setOnDissmissListener(() -> mBinding.tvMore.setTextColor(Color.parseColor("#7D7D7D"))).create();
        // The negative offsets place the popup to the left of tvMore and above it. The x shift
        // equals the anchor width, and the y shift equals the popup height plus the anchor height,
        // lifting it above the anchor instead of dropping it below.
        customPopWindow1.showAsDropDown(
                mBinding.tvMore,
                -mBinding.tvMore.getWidth(),
                -(customPopWindow1.getHeight() + mBinding.tvMore.getHeight()));
    }

    /**
     * Builds and shows the three-entry "more" menu for type 2 orders awaiting acceptance or worker
     * completion. The entries are: show the confirm code, pay an extra fee (initPayWindow with
     * isDirectAdd false, so a payment method is chosen), or file an appeal.
     */
    private void initMoreWindow2(OrderInfoBean orderInfoBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pop2, null);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        tv_1.setOnClickListener(view -> {
            customPopWindow2.dissmiss();
            initEnsureCodeWindow(orderInfoBean);
        });
        tv_2.setOnClickListener(view -> {
            customPopWindow2.dissmiss();
            initPayWindow(orderInfoBean, false);
        });
        tv_3.setOnClickListener(view -> {
            customPopWindow2.dissmiss();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderInfoBean.getId());
            // The appeal screen gets the construct money plus the reward as a string. The sum is
            // concatenated with "" so it is sent in Java's default number-to-text form, for
            // example 800 and 200 give the text of 1000.
            bundle.putString("money", (orderInfoBean.getConstructMoney() + orderInfoBean.getRewardMoney()) + "");
            RxActivityTool.skipActivity(this, OrderSayActivity.class, bundle);
        });
        customPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setOnDissmissListener(() -> mBinding.tvMore.setTextColor(Color.parseColor("#7D7D7D"))).create();
        customPopWindow2.showAsDropDown(
                mBinding.tvMore,
                -mBinding.tvMore.getWidth(),
                -(customPopWindow2.getHeight() + mBinding.tvMore.getHeight()));
    }

    /**
     * Full-screen dialog that shows the order's confirm code with its characters spread out, plus
     * a button that copies the code.
     */
    private void initEnsureCodeWindow(OrderInfoBean orderInfoBean) {
        Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_ensure_code, null);
        ItemEnsureCodeBinding binding = ItemEnsureCodeBinding.bind(contentView);
        dialog.setContentView(contentView);
        binding.close.setOnClickListener(view -> dialog.dismiss());
        // When the code is null, the code view keeps its layout text, and the copy button's empty
        // check is what stops a copy then.
        if (orderInfoBean.getConfirmCode() != null) {
            char[] codes = orderInfoBean.getConfirmCode().toCharArray();
            StringBuilder sBuilder = new StringBuilder();
            // Puts two spaces after every character except the last. For example "4821" is shown
            // as "4  8  2  1", with no trailing spaces.
            for (int i = 0; i < codes.length; i++) {
                if (i == codes.length - 1) {
                    sBuilder.append(codes[i]);
                } else {
                    sBuilder.append(codes[i]).append("  ");
                }
            }
            binding.code.setText(sBuilder.toString());
        }
        binding.spPay.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(binding.code.getText().toString())) {
                RxToast.info("确认码不可为空");
                return;
            }
            // Copies the raw code from the order, not the spaced text on screen. For example
            // "4821" is copied, not "4  8  2  1".
            RxClipboardTool.copyText(this, orderInfoBean.getConfirmCode());
            RxToast.info("复制成功");
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks before cancelling. The library's cancel button is labelled "确认" (confirm), coloured
     * blue and carries the action; its sure button is labelled "取消" (cancel) and only closes the
     * dialog. The same swap is used in the other three confirmation dialogs below.
     */
    private void initCancelDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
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
        rxDialogSureCancel.setSureListener(v -> rxDialogSureCancel.dismiss());
        // Confirming does not cancel anything here. It opens OrderCancelActivity with the order
        // id, and that screen completes the cancellation.
        rxDialogSureCancel.setCancelListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            RxActivityTool.skipActivity(this, OrderCancelActivity.class, bundle);
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Confirms that a type 1 order is finished. The confirm action sends the order id, whether
     * check8 is ticked, and the user id to mPresenter.ensureOrder.
     */
    private void initEnsureDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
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
        rxDialogSureCancel.setSureListener(v -> rxDialogSureCancel.dismiss());
        rxDialogSureCancel.setCancelListener(v -> {
            // check8 is read when the user confirms, not when the dialog opens. info is non-null
            // here because this dialog can only be reached after details were loaded for a known
            // user.
            mPresenter.ensureOrder(id, mBinding.check8.isChecked(), info.getId());
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Acceptance prompt for type 2 orders. It makes the same mPresenter.ensureOrder call as
     * initEnsureDialog and differs only in its title and text, which say the worker will be added
     * to the favourites after acceptance.
     */
    private void initAcceptDialog(int id) {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setCancel("确认");
        rxDialogSureCancel.setSure("取消");
        rxDialogSureCancel.setTitle("您确认验收么？");
        rxDialogSureCancel.getCancelView().setTextColor(Color.parseColor("#217CF6"));
        rxDialogSureCancel.getSureView().setTextColor(Color.parseColor("#9EA0A2"));
        rxDialogSureCancel.getTitleView().setTextColor(Color.parseColor("#3B3C3F"));
        rxDialogSureCancel.getContentView().setTextColor(Color.parseColor("#626468"));
        rxDialogSureCancel.getTitleView().setTextSize(19);
        rxDialogSureCancel.getContentView().setTextSize(13);
        rxDialogSureCancel.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        rxDialogSureCancel.setContent("验收后将自动收藏该师傅，可在我的收藏查看");
        rxDialogSureCancel.setSureListener(v -> rxDialogSureCancel.dismiss());
        rxDialogSureCancel.setCancelListener(v -> {
            mPresenter.ensureOrder(id, mBinding.check8.isChecked(), info.getId());

            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Asks before deleting a failed order. Confirming calls mPresenter.deleteOrder and closes the
     * dialog right away, without waiting for the result.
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
        rxDialogSureCancel.getContentView().setTypeface(Typeface.DEFAULT);
        rxDialogSureCancel.setContent("删除后将无法恢复，确认删除");
        rxDialogSureCancel.setSureListener(v -> rxDialogSureCancel.dismiss());
        rxDialogSureCancel.setCancelListener(v -> {
            mPresenter.deleteOrder(id);
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * Shows a full-screen dialog with the given text. Touches outside it are ignored, so it closes
     * through the close icon or the system back button, since the dialog stays cancelable.
     */
    private void showTipsDialog(String tips) {
        Dialog tipsDialog = new Dialog(this, R.style.Dialog_FS);
        View v = getLayoutInflater().inflate(R.layout.item_tips_dialog, null);
        tipsDialog.setContentView(v);
        ItemTipsDialogBinding binding = ItemTipsDialogBinding.bind(v);
        binding.content.setText(tips);
        binding.iconClose.setOnClickListener(view -> tipsDialog.dismiss());
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    /**
     * Renders a loaded order. It first chooses the title and the actions of spStart, spEnd, tvMore
     * and check8 from the order state, then fills the text fields and rebuilds the attachment
     * strips. View visibility is never reset at the start, so a view hidden by one refresh stays
     * hidden unless a later branch sets it visible again.
     */
    public void showInfo(OrderInfoBean data) {
        // Clears the previous rows so that a refresh from onResume replaces the strip contents
        // instead of adding to them.
        data1.clear();
        data2.clear();
        data3.clear();
        data4.clear();
        // The title stays empty for any combination not matched below, for example an orderType
        // other than 1 or 2, or a type 2 order in status 6 whose appointStatus is not 1 to 4.
        String title = "";
        // Any non-zero appealStatus takes priority over type and status. The screen then shows the
        // arbitration title, loads the bidding data, and offers only a button to view the
        // arbitration result in ZcDetailsActivity.
        if (data.getAppealStatus() != 0) {
            title = "售后仲裁";
            mPresenter.getData(data.getBiddingId());
            mBinding.groupUser.setVisibility(RxDataTool.isEmpty(data.getWorkerName()) ? View.GONE : View.VISIBLE);
            mBinding.spStart.setVisibility(View.GONE);
            mBinding.spEnd.setText("查看仲裁结果");
            mBinding.spEnd.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                RxActivityTool.skipActivity(this, ZcDetailsActivity.class, bundle);
            });
        } else {
            // Type 1 orders charge a message fee up front and use plain buttons. Type 2 orders add
            // a reward, a "more" menu and extra-fee payments, and they always request bidding
            // data.
            switch (data.getOrderType()) {
                case 1:
                    switch (data.getOrderStatus()) {
                        // Unpaid type 1 order. The pay button first shows the message fee in a
                        // toast and then opens initPayDialog with that fee as text.
                        case 0:
                            title = "未支付";
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spEnd.setText("支付");
                            mBinding.spEnd.setOnClickListener(view -> {
                                RxToast.info("您本次需要支付信息发布费" + data.getMessageFee() + "元，如未有师傅抢单，您可以取消订单，资金原路退回");
                                initPayDialog(data.getId(), "" + data.getMessageFee());
                            });
                            break;
                        case 1: //待接单
                            title = "待接单";
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.VISIBLE);
                            mBinding.spStart.setText("取消订单");
                            mBinding.spEnd.setText("修改");
                            mBinding.spStart.setOnClickListener(view -> initCancelDialog(data.getId()));
                            mBinding.spEnd.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("typeBean", AddOrderBean.createParam(data));
                                bundle.putBoolean("isEdit", true);
                                RxActivityTool.skipActivity(this, AddOrderActivity.class, bundle);
                            });
                            break;
                        // Waiting for a worker to be assigned. Type 1 opens ApportWorkActivity
                        // with isSale false and only the construct money. The type 2 branch below
                        // passes isSale true and construct plus reward; for example, 800 and 200
                        // give 800 here and 1000 there.
                        case 2: //待指派
                            title = "待指派";
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.VISIBLE);
                            mBinding.spStart.setText("取消订单");
                            mBinding.spEnd.setText("指派师傅");
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spStart.setOnClickListener(view -> initCancelDialog(data.getId()));
                            mBinding.spEnd.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", id);
                                bundle.putBoolean("isSale", false);
                                bundle.putDouble("money", data.getConstructMoney());
                                RxActivityTool.skipActivity(this, ApportWorkActivity.class, bundle);
                            });
                            break;
                        // Waiting for the customer to confirm. Confirming is refused until the
                        // worker has set a completion time. After that, check8 is revealed and the
                        // worker icon is hidden just before initEnsureDialog opens, so the
                        // checkbox state is read when the dialog is confirmed.
                        case 3://待确认
                            title = "待确认";
                            mBinding.spStart.setVisibility(View.GONE);
                            mBinding.spEnd.setText("确认完成");
                            mBinding.spEnd.setOnClickListener(view -> {
                                if (RxDataTool.isEmpty(data.getCompleteTime())) {
                                    RxToast.info("请先等待师傅确认完成");
                                    return;
                                }
                                mBinding.check8.setVisibility(View.VISIBLE);
                                mBinding.imgWorker.setVisibility(View.GONE);
                                initEnsureDialog(data.getId());
                            });
                            break;
                        // Completed order. The evaluate button leads to EvaluateActivity. When
                        // companyEvaluateFlag is 1, the button and the bottom bar are hidden, so
                        // the listener set next cannot be reached.
                        case 4://交易成功
                            title = "交易成功";
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            mBinding.spEnd.setText("去评价");
                            if (data.getCompanyEvaluateFlag() == 1) {
                                mBinding.spEnd.setVisibility(View.GONE);
                                mBinding.viewBottom.setVisibility(View.GONE);
                            }
                            mBinding.spEnd.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", data.getId());
                                RxActivityTool.skipActivity(this, EvaluateActivity.class, bundle);
                            });
                            break;
                        // Failed order. The worker group is hidden only when no worker name
                        // exists, and the end button opens the delete confirmation.
                        case 5://交易失败
                            title = "交易失败";
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            if (RxDataTool.isEmpty(data.getWorkerName())) {
                                mBinding.groupUser.setVisibility(View.GONE);
                            }
                            mBinding.spEnd.setText("删除订单");
                            mBinding.spEnd.setOnClickListener(view -> initDeleteDialog(data.getId()));
                            break;
                    }
                    break;
                case 2:
                    // Every type 2 order, whatever its status, asks for its bidding data, which
                    // showData may turn into an OrderInfoFragment.
                    mPresenter.getData(data.getBiddingId());
                    switch (data.getOrderStatus()) {
                        // Unpaid type 2 order. All actions are hidden and no listeners are set.
                        case 0:
                            title = "未支付";
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spEnd.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            mBinding.check8.setVisibility(View.GONE);
                            break;
                        // Waiting to be taken. INVISIBLE keeps spStart's space in the bar instead
                        // of collapsing it. tvMore opens the edit/cancel menu, and spEnd opens
                        // initPayWindow with isDirectAdd true, which adds money without choosing a
                        // payment method.
                        case 1:
                            title = "待接单";
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spEnd.setText("增加费用");
                            mBinding.spStart.setVisibility(View.INVISIBLE);
                            mBinding.tvMore.setVisibility(View.VISIBLE);
                            mBinding.tvMore.setOnClickListener(view -> {
                                initMoreWindow1(data);
                                mBinding.tvMore.setTextColor(Color.parseColor("#217CF6"));
                            });
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spEnd.setOnClickListener(view -> initPayWindow(data, true));
                            break;
                        case 2:
                            title = "待指派";
                            mBinding.groupUser.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.VISIBLE);
                            mBinding.spStart.setText("取消订单");
                            mBinding.spEnd.setText("指派师傅");
                            mBinding.spStart.setOnClickListener(view -> initCancelDialog(data.getId()));
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spEnd.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", id);
                                bundle.putBoolean("isSale", true);
                                bundle.putDouble("money", data.getConstructMoney() + data.getRewardMoney());
                                RxActivityTool.skipActivity(this, ApportWorkActivity.class, bundle);
                            });
                            break;
                        // Awaiting acceptance. check8 is shown straight away, spEnd opens the
                        // acceptance dialog, and tvMore opens the confirm-code/extra-fee/appeal
                        // menu.
                        case 3://待确认
                            title = "待确认";
                            mBinding.spStart.setVisibility(View.INVISIBLE);
                            mBinding.tvMore.setVisibility(View.VISIBLE);
                            mBinding.spEnd.setText("确认验收");
                            mBinding.check8.setVisibility(View.VISIBLE);
                            mBinding.imgWorker.setVisibility(View.GONE);
                            mBinding.spEnd.setOnClickListener(view -> initAcceptDialog(data.getId()));
                            mBinding.tvMore.setOnClickListener(view -> {
                                initMoreWindow2(data);
                                mBinding.tvMore.setTextColor(Color.parseColor("#217CF6"));
                            });
                            break;
                        case 4:
                            title = "交易成功";
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            mBinding.spEnd.setText("去评价");
                            if (data.getCompanyEvaluateFlag() == 1) {
                                mBinding.spEnd.setVisibility(View.GONE);
                                mBinding.viewBottom.setVisibility(View.GONE);
                            }
                            mBinding.spEnd.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", data.getId());
                                RxActivityTool.skipActivity(this, EvaluateActivity.class, bundle);
                            });
                            break;
                        case 5://交易失败
                            mBinding.check8.setVisibility(View.GONE);
                            mBinding.spStart.setVisibility(View.GONE);
                            if (RxDataTool.isEmpty(data.getWorkerName())) {
                                mBinding.groupUser.setVisibility(View.GONE);
                            }
                            mBinding.spEnd.setText("删除订单");
                            title = "交易失败";
                            mBinding.spEnd.setOnClickListener(view -> initDeleteDialog(data.getId()));
                            break;
                        // In progress. The title follows the appointment sub-state 1 to 4. Only at
                        // sub-state 4, waiting for the worker to confirm completion, does the bar
                        // offer the confirm code and the more menu; every other sub-state offers a
                        // paid extra fee and an appeal.
                        case 6:
                            mBinding.check8.setVisibility(View.GONE);
                            switch (data.getAppointStatus()) {
                                case 1:
                                    title = "工人待预约";
                                    break;
                                case 2:
                                    title = "工人已预约";
                                    break;
                                case 3:
                                    title = "工人已上门";
                                    break;
                                case 4:
                                    title = "待工人确认完成";
                                    break;
                            }
                            if (data.getAppointStatus() == 4) {
                                mBinding.tvMore.setVisibility(View.VISIBLE);
                                mBinding.spStart.setVisibility(View.INVISIBLE);
                                mBinding.spEnd.setVisibility(View.VISIBLE);
                                mBinding.tvMore.setOnClickListener(view -> {
                                    initMoreWindow2(data);
                                    mBinding.tvMore.setTextColor(Color.parseColor("#217CF6"));
                                });
                                mBinding.spEnd.setText("确认码");
                                mBinding.spEnd.setOnClickListener(view -> initEnsureCodeWindow(data));
                            } else {
                                mBinding.spStart.setVisibility(View.VISIBLE);
                                mBinding.spEnd.setVisibility(View.VISIBLE);
                                mBinding.spEnd.setText("申诉仲裁");
                                mBinding.spStart.setText("增加费用");
                                mBinding.spStart.setOnClickListener(view -> initPayWindow(data, false));
                                mBinding.spEnd.setOnClickListener(view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orderId", data.getId());
                                    bundle.putString("money", (data.getConstructMoney() + data.getRewardMoney()) + "");
                                    RxActivityTool.skipActivity(this, OrderSayActivity.class, bundle);
                                });
                            }
                            break;
                    }
                    break;
            }
        }
        // These two links are wired on every call, whatever the state: tv81 opens the worker's
        // details, and spYs opens FinishOrderInfoActivity for the bidding.
        mBinding.tv81.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getWorkerId());
            RxActivityTool.skipActivity(this, WorkerDetailsActivity.class, bundle);
        });
        mBinding.spYs.setOnSuperTextViewClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getBiddingId());
            RxActivityTool.skipActivity(this, FinishOrderInfoActivity.class, bundle);
        });
        mBinding.tvTitle.setText(title);
        // tvOrderTips gets the detail title here but is overwritten further down with the
        // construct remark, so only the remark is visible.
        mBinding.tvOrderTips.setText(data.getDetailTitle());
        RxTextTool.getBuilder("订单编号：")
                .append(data.getOrderNo())
                .into(mBinding.tvOrderContent);
        // The price line is "工程款：￥" followed by the amount from StringUtils.num2thousand00. The
        // line below writes the same amount in Chinese words, passing MoneyUtil.toChinese the
        // default string form of the value.
        RxTextTool.getBuilder("工程款：")
                .setProportion(0.8f)
                .append("￥")
                .setProportion(0.8f)
                .append(StringUtils.num2thousand00(data.getConstructMoney()))
                .into(mBinding.tvOrderPrice);
        mBinding.tvPriceChinese.setText("人民币" + MoneyUtil.toChinese(String.valueOf(data.getConstructMoney())) + "整");
        mBinding.tvPriceChinese1.setVisibility(View.GONE);
        mBinding.tvOrderPrice1.setVisibility(View.GONE);
        // The reward badge appears only on type 2 orders whose reward is not zero.
        mBinding.spSh.setVisibility(data.getOrderType() == 2 && data.getRewardMoney() != 0 ? View.VISIBLE : View.GONE);
        mBinding.spSh.setText("悬赏¥ " + StringUtils.num2thousand00(data.getRewardMoney()));
        mBinding.tvWorkerName.setText(data.getWorkerName());
        mBinding.tvOrderName.setText(data.getDetailTitle());
        mBinding.tvWorkerMobile.setText(data.getWorkerPhone());
        // The quantity is followed by a unit label that Constant.getType looks up from the order's
        // unit code.
        mBinding.tvOrderCount.setText(data.getConstructNum() + Constant.getType(data.getConstructUnit()));
        mBinding.tvOrderPeople.setText(data.getWorkerNum() + "人");
        mBinding.tvOrderTips.setText(data.getConstructRemark());
        mBinding.tvPeopleName.setText(data.getContactName());
        mBinding.tvPeopleMobile.setText(data.getContactPhone());
        // The region and the construction address are joined with no separator.
        mBinding.tvPeopleArea.setText(data.getAddress() + data.getConstructAddress());
        mBinding.tvPeopleAddress.setText(data.getDetailAddress());
        mBinding.tvRecycle1.setText("备注：" + data.getConstructDescribe());
        mBinding.tvRecycle2.setText("备注：" + data.getCheckStandardDescribe());
        mBinding.tvRecycle3.setText("备注：" + data.getEnvironmentDescribe());
        // The date range reads start, then "至", then end, using the raw strings from the order.
        RxTextTool.getBuilder("")
                .append(data.getConstructStartTime())
                .append("至")
                .append(data.getConstructEndTime())
                .into(mBinding.tvOrderDate);
        // Each annex field holds a JSON array of upload descriptors, which Gson parses into a
        // List<UploadFileBean> through a TypeToken.
        result1 = new Gson().fromJson(data.getOfferAnnex(), new TypeToken<List<UploadFileBean>>() {
        }.getType());
        result2 = new Gson().fromJson(data.getConstructAnnex(), new TypeToken<List<UploadFileBean>>() {
        }.getType());
        result3 = new Gson().fromJson(data.getCheckStandardAnnex(), new TypeToken<List<UploadFileBean>>() {
        }.getType());
        result4 = new Gson().fromJson(data.getEnvironmentAnnex(), new TypeToken<List<UploadFileBean>>() {
        }.getType());
        // Maps each descriptor's type string to a row type: "img" becomes 2, "video" becomes 1 and
        // "pdf" becomes 3. Other type strings are skipped. Row type 0, the add placeholder the
        // adapters can draw, is never produced here. The same mapping is repeated for the other
        // three annexes.
        for (UploadFileBean bean : result1) {
            switch (bean.getType()) {//类型 img图片 video 视频 pdf pdf
                case "img":
                    data1.add(new OrderDataBean(2, bean.getUrl()));
                    break;
                case "video":
                    data1.add(new OrderDataBean(1, bean.getUrl()));
                    break;
                case "pdf":
                    data1.add(new OrderDataBean(3, bean.getUrl()));
                    break;
            }
        }
        for (UploadFileBean bean : result2) {
            switch (bean.getType()) {//类型 img图片 video 视频 pdf pdf
                case "img":
                    data2.add(new OrderDataBean(2, bean.getUrl()));
                    break;
                case "video":
                    data2.add(new OrderDataBean(1, bean.getUrl()));
                    break;
                case "pdf":
                    data2.add(new OrderDataBean(3, bean.getUrl()));
                    break;
            }
        }
        for (UploadFileBean bean : result3) {
            switch (bean.getType()) {//类型 img图片 video 视频 pdf pdf
                case "img":
                    data3.add(new OrderDataBean(2, bean.getUrl()));
                    break;
                case "video":
                    data3.add(new OrderDataBean(1, bean.getUrl()));
                    break;
                case "pdf":
                    data3.add(new OrderDataBean(3, bean.getUrl()));
                    break;
            }
        }
        for (UploadFileBean bean : result4) {
            switch (bean.getType()) {//类型 img图片 video 视频 pdf pdf
                case "img":
                    data4.add(new OrderDataBean(2, bean.getUrl()));
                    break;
                case "video":
                    data4.add(new OrderDataBean(1, bean.getUrl()));
                    break;
                case "pdf":
                    data4.add(new OrderDataBean(3, bean.getUrl()));
                    break;
            }
        }
        // Hands each rebuilt list to its adapter so the strips redraw.
        slimAdapter1.updateData(data1);
        slimAdapter2.updateData(data2);
        slimAdapter3.updateData(data3);
        slimAdapter4.updateData(data4);
    }

    /**
     * Bottom sheet for paying the message fee of an unpaid type 1 order.
     */
    private void initPayDialog(int id, String fee) {
        // The sheet's views come from item_pay1_window through view binding, so the fee label and
        // buttons can be set after the window is shown.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pay1_window, null);
        ItemPay1WindowBinding binding = ItemPay1WindowBinding.bind(contentView);
        // A full-screen popup with the bottom-sheet animation, anchored to spStart. create() and
        // showAsDropDown both return the window, so the shown instance is what the click handlers
        // dismiss.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).create()
                .showAsDropDown(mBinding.spStart);
        binding.tvPay.setText(String.format("支付金额：¥%s", fee));
        binding.spPay.setOnClickListener(view -> {
            // Radio r1 pays with method 1 and r2 with method 2. If neither is checked, no request
            // is sent, but the window is still dismissed.
            switch (binding.rg.getCheckedRadioButtonId()) {
                case R.id.r1:
                    mPresenter.payInfoOrder(id, 1);
                    break;
                case R.id.r2:
                    mPresenter.payInfoOrder(id, 2);
                    break;
            }
            customPopWindow.dissmiss();
        });
        binding.imgClose.setOnClickListener(view -> customPopWindow.dissmiss());
    }

    /**
     * Bottom sheet for extra fees. When isDirectAdd is true, the payment-method section is hidden
     * and the amount is added through mPresenter.addMoney with the user id. When it is false, a
     * method is picked and mPresenter.payAddOrder is called.
     */
    private void initPayWindow(OrderInfoBean data, boolean isDirectAdd) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pay_window, null);
        ItemPayWindowBinding binding = ItemPayWindowBinding.bind(contentView);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(contentView);
        // Only outside touches are disabled, so the sheet closes through the close icon, a
        // successful submit, or the system back button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        binding.directRoot.setVisibility(isDirectAdd ? View.GONE : View.VISIBLE);
        binding.spPay.setText(isDirectAdd ? "确认增加" : "立即支付");
        binding.spPay.setOnClickListener(view -> {
            if (isDirectAdd) {
                // Both branches require a price and a remark. The early return leaves the sheet
                // open so the user can fill in the missing field. The price goes on as raw text,
                // with no numeric check here.
                if (RxDataTool.isEmpty(binding.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(binding.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                mPresenter.addMoney(data.getId(), binding.editPrice.getText().toString(), binding.editRemark.getText().toString(), info.getId());
            } else {
                if (RxDataTool.isEmpty(binding.editPrice.getText().toString())) {
                    RxToast.info("请填写费用");
                    return;
                }
                if (RxDataTool.isEmpty(binding.editRemark.getText().toString())) {
                    RxToast.info("请填写备注信息");
                    return;
                }
                // Radio r1, r2 and r3 map to methods 1, 2 and 3. If nothing is checked, the
                // default of 1 is sent.
                int currentType = 1;
                switch (binding.rg.getCheckedRadioButtonId()) {
                    case R.id.r1:
                        currentType = 1;
                        break;
                    case R.id.r2:
                        currentType = 2;
                        break;
                    case R.id.r3:
                        currentType = 3;
                        break;
                }
                mPresenter.payAddOrder(data.getId(), currentType, binding.editPrice.getText().toString(), binding.editRemark.getText().toString());
            }
            dialog.dismiss();
        });
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Sets up the four read-only attachment strips. Each uses a horizontal LinearLayoutManager and
     * the item_order_info layout, and each starts with an empty list that showInfo fills later.
     */
    private void initChooseRecycle() {
        mBinding.recycle1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycle2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycle3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycle4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slimAdapter1 = SlimAdapter.create().register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
            @Override
            public void onInject(OrderDataBean data, IViewInjector injector) {
                // Row types: 0 shows the add placeholder image, 1 a video thumbnail with the play
                // overlay, 2 an image, and 3 a PDF icon. The remove button is hidden for every
                // type, so rows cannot be deleted here.
                switch (data.getType()) {
                    case 0:
                        injector.image(R.id.icon_data, R.drawable.image_add_bg)
                                .visibility(R.id.remove, View.GONE)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                    case 1:
                        injector.visibility(R.id.remove, View.GONE)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.VISIBLE);
                        // The row's path is loaded into icon_data through ImageUtil.setRoundImage
                        // for both video and image rows.
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 2:
                        injector.visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 3:
                        injector.visibility(R.id.remove, View.GONE)
                                .image(R.id.icon_data, R.mipmap.icon_pdf)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                }
                // Tapping opens the matching viewer: videos go to VideoPlayActivity and PDFs to
                // PdfPreviewActivity with isEdit true. Placeholder rows have no tap action.
                injector.clicked(R.id.icon_data, v -> {
                    switch (data.getType()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getPath());
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, VideoPlayActivity.class, bundle);
                            break;
                        case 2:
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoDetailsActivity.this);
                            // Glide loads the full bitmap asynchronously. The zoom dialog is shown
                            // only from onResourceReady, so it appears once the image has arrived.
                            Glide.with(OrderInfoDetailsActivity.this).asBitmap()
                                    .load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    scaleView.setImage(resource);
                                    scaleView.show();
                                }
                            });
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", data.getPath());
                            bundle1.putBoolean("isEdit", true);
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, PdfPreviewActivity.class, bundle1);
                            break;
                    }
                });
            }
        }).attachTo(mBinding.recycle1).updateData(new ArrayList<>());
        // Same rendering and tap handling as slimAdapter1, for the construct annex rows in
        // recycle2. Its placeholder case does not clear the icon background, unlike the other
        // three.
        slimAdapter2 = SlimAdapter.create().register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
            @Override
            public void onInject(OrderDataBean data, IViewInjector injector) {
                switch (data.getType()) {
                    case 0:
                        injector.image(R.id.icon_data, R.drawable.image_add_bg)
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                    case 1:
                        injector
                                .background(R.id.icon_data, null)
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.VISIBLE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 2:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 3:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .image(R.id.icon_data, R.mipmap.icon_pdf)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                }
                injector.clicked(R.id.icon_data, v -> {
                    switch (data.getType()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getPath());

                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, VideoPlayActivity.class, bundle);
                            break;
                        case 2:

                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoDetailsActivity.this);
                            Glide.with(OrderInfoDetailsActivity.this).asBitmap()
                                    .load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    scaleView.setImage(resource);
                                    scaleView.show();
                                }
                            });
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", data.getPath());
                            bundle1.putBoolean("isEdit", true);
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, PdfPreviewActivity.class, bundle1);
                            break;
                    }
                });
            }
        }).attachTo(mBinding.recycle2).updateData(new ArrayList<>());
        // Same rendering and tap handling as slimAdapter1, for the check-standard annex rows in
        // recycle3.
        slimAdapter3 = SlimAdapter.create().register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
            @Override
            public void onInject(OrderDataBean data, IViewInjector injector) {
                switch (data.getType()) {
                    case 0:
                        injector.image(R.id.icon_data, R.drawable.image_add_bg)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                    case 1:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.VISIBLE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 2:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 3:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .image(R.id.icon_data, R.mipmap.icon_pdf)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                }
                injector.clicked(R.id.icon_data, v -> {
                    switch (data.getType()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getPath());
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, VideoPlayActivity.class, bundle);
                            break;
                        case 2:
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoDetailsActivity.this);
                            Glide.with(OrderInfoDetailsActivity.this).asBitmap()
                                    .load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    scaleView.setImage(resource);
                                    scaleView.show();
                                }
                            });
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", data.getPath());
                            bundle1.putBoolean("isEdit", true);
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, PdfPreviewActivity.class, bundle1);
                            break;
                    }
                });
            }
        }).attachTo(mBinding.recycle3).updateData(new ArrayList<>());
        // Same rendering and tap handling as slimAdapter1, for the environment annex rows in
        // recycle4.
        slimAdapter4 = SlimAdapter.create().register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
            @Override
            public void onInject(OrderDataBean data, IViewInjector injector) {
                switch (data.getType()) {
                    case 0:
                        injector.image(R.id.icon_data, R.drawable.image_add_bg)
                                .visibility(R.id.remove, View.GONE)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                    case 1:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.VISIBLE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 2:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        ImageUtil
                                .setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 3:
                        injector
                                .visibility(R.id.remove, View.GONE)
                                .image(R.id.icon_data, R.mipmap.icon_pdf)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                }
                injector.clicked(R.id.icon_data, v -> {
                    switch (data.getType()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getPath());
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, VideoPlayActivity.class, bundle);
                            break;
                        case 2:
                            RxDialogScaleView scaleView = new RxDialogScaleView(OrderInfoDetailsActivity.this);
                            Glide.with(OrderInfoDetailsActivity.this).asBitmap()
                                    .load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    scaleView.setImage(resource);
                                    scaleView.show();
                                }
                            });
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", data.getPath());
                            bundle1.putBoolean("isEdit", true);
                            RxActivityTool.skipActivity(OrderInfoDetailsActivity.this, PdfPreviewActivity.class, bundle1);
                            break;
                    }
                });
            }
        }).attachTo(mBinding.recycle4).updateData(new ArrayList<>());
    }

    /**
     * Starts a WeChat payment from the prepared fields in WxPay. The app id is registered with the
     * SDK before the request is sent, and the payment outcome is not handled in this class.
     */
    public void wxPay(WxPay wxPay) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxPay.getAppId(), false);
        // 将该app注册到微信
        msgApi.registerApp(wxPay.getAppId());
        PayReq request = new PayReq();
        request.appId = wxPay.getAppId();
        request.partnerId = wxPay.getPartnerId();
        request.prepayId = wxPay.getPrepayId();
        request.packageValue = wxPay.getPackageX();
        request.nonceStr = wxPay.getNonceStr();
        request.timeStamp = wxPay.getTimeStamp();
        request.sign = wxPay.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Alipay's PayTask.payV2 blocks until the payment UI returns, so it runs on an AsyncTask
     * worker thread and reports back on the main thread.
     */
    public void aliPay(String aliPay) {
        new PayAsyncTask().execute(aliPay);
    }

    /**
     * Inner, non-static task. It uses the enclosing activity as the context for PayTask.
     */
    class PayAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... s) {
            String orderInfo = s[0];
            PayTask alipay = new PayTask(OrderInfoDetailsActivity.this);
            // Passing true lets the SDK show its own loading indicator. The result map is
            // converted to JSON so it can travel as the task's String result, and onPostExecute
            // parses it back.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            return new Gson().toJson(result);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (TextUtils.isEmpty(s)) {
                RxToast.info("支付失败");
            } else {
                try {
                    // The JSON goes back into a raw Map, and PayResult is built from it to read
                    // the status and result values.
                    Map map = new Gson().fromJson(s, Map.class);
                    PayResult result = new PayResult(map);
                    String value = result.getResult();
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other status, failures included, shows the same "payment cancelled"
                        // toast. On success this method only shows a toast; the order is not
                        // refreshed here.
                        RxToast.info("增加费用成功");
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
