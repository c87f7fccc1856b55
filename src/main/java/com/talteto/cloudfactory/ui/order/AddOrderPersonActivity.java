/*
 * Lets a user fill in and submit an order, either new or loaded for editing from the "param"
 * extra: contact details, a province/city/area picked from a three-level wheel built from the
 * bundled city.json asset, a construction address returned by the map screen, two comma-formatted
 * money fields, and a strip of image, video and PDF attachments. Attachment tiles live in data1
 * with an add tile kept last. upload1 holds only uploads that finished, keyed by the tile path,
 * and submission requires it to be non-empty. The public methods receive upload progress and
 * outcomes, the created order and payment parameters. For a paid order type a payment popup sends
 * the chosen channel to the presenter, wxPay and aliPay launch the WeChat and Alipay SDKs, and
 * success events go out over LiveBus before returning to HomeActivity.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alertview.lib.AlertView;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.AreasBean;
import com.talteto.cloudfactory.bean.CityPickerBean;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.bean.pay.PayResult;
import com.talteto.cloudfactory.bean.pay.WxPay;
import com.talteto.cloudfactory.databinding.ActivityAddOrderPersonBinding;
import com.talteto.cloudfactory.databinding.ItemPay1WindowBinding;
import com.talteto.cloudfactory.databinding.ItemUploadVideoBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.order.presenter.AddOrderPersonPresenter;
import com.talteto.cloudfactory.ui.util.DataListActivity;
import com.talteto.cloudfactory.ui.util.MapActivity;
import com.talteto.cloudfactory.ui.util.PdfListActivity;
import com.talteto.cloudfactory.ui.util.PdfPreviewActivity;
import com.talteto.cloudfactory.ui.util.RxRegTool;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.ClickUtils;
import com.talteto.cloudfactory.utils.FileManager;
import com.talteto.cloudfactory.utils.GsonUtil;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.PermissionUtil;
import com.talteto.cloudfactory.utils.ReadAssetsFileUtil;
import com.talteto.cloudfactory.utils.StringUtils;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Progress;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Views come from ActivityAddOrderPersonBinding as mBinding, and order, upload and payment
 * requests go through AddOrderPersonPresenter as mPresenter.
 */
public class AddOrderPersonActivity extends BaseActivity<AddOrderPersonPresenter, ActivityAddOrderPersonBinding> {


    /**
     * Tiles shown in the attachment strip. initView appends a type-0 add tile last, and
     * onActivityResult inserts each new file at size() - 1, just before it.
     */
    List<OrderDataBean> data1 = new ArrayList<>();
    /**
     * Order being built, read from the "param" intent extra. Its isEdit and getOrderType values
     * pick the title, the request sent on submit and whether payment follows.
     */
    AddOrderBean param;
    SlimAdapter slimAdapter1;
    private OptionsPickerView pvCustomOptions;
    private UserData info;
    /**
     * Set once the order has been created. Afterwards the submit button reopens the payment popup
     * instead of creating a second order, and the back key goes to HomeActivity.
     */
    private boolean isAddSuccess = false;
    /**
     * Created order, kept only for order type 1; initPayDialog reads its fee and id.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * 是否已发起微信支付
     */
    private boolean isPay = false;

    /**
     * Full-screen upload progress dialog, built once in initProgress and reused by showProgress
     * for every upload.
     */
    private Dialog dialog;

    private ItemUploadVideoBinding binding;

    /**
     * Attachment list. In edit mode it is parsed from the order's JSON; on submit it is rebuilt
     * from upload1 and serialized back into the order.
     */
    private List<UploadFileBean> result1;


    @Override
    protected AddOrderPersonPresenter getPresenter() {
        return new AddOrderPersonPresenter();
    }

    /**
     * Names from the last picker selection. city and area are reset on every selection, and city
     * is also passed to the map screen.
     */
    String province = "";
    String city = "";
    String area = "";

    /**
     * Finished uploads keyed by the tile's path. For new files that is a local file path; for
     * attachments loaded in edit mode it is the remote URL. Removing a tile removes its entry, and
     * submit sends only these values.
     */
    Map<String, UploadFileBean> upload1 = new HashMap<>();


    @Override
    protected void initView() {
        // A value of 0 on the "wx_pay" channel leaves for HomeActivity; onDestroy removes this
        // channel.
        LiveBus.getInstance().with("wx_pay", Integer.class).observe(this, integer -> {
            if (integer == 0) {
                RxActivityTool.skipActivity(this, HomeActivity.class);
            }
        });
        // The adapter and the progress dialog must exist before the edit branch below fills the
        // strip and before any upload reports progress.
        initChooseRecycle();
        initProgress();
        // The edit and new branches below run only when this extra is present.
        param = (AddOrderBean) getIntent().getExtras().getSerializable("param");

        if (param != null) {
            if (param.isEdit()) {
                mBinding.title.iconTitle.setText("修改订单");
                mBinding.editName.setText(param.getContactName());
                mBinding.editPhone.setText(param.getContactPhone());
                mBinding.editPhoneTips.setText(param.getUrgentContactPhone());
                mBinding.spProvince.setLeftString(param.getAddress());
                mBinding.spAddress.setLeftString(param.getConstructAddress());
                mBinding.editTips.setText(param.getDetailAddress());
                mBinding.editPrice.setText(StringUtils.num2thousand00(param.getConstructMoney()));
                // A zero reward, such as "0.0", is shown as an empty field rather than a zero amount.
                mBinding.editPriceOther.setText(param.getRewardMoney().matches("0(\\.0*)?") ? "" : StringUtils.num2thousand00(param.getRewardMoney()));
                result1 = new Gson().fromJson(param.getOfferAnnex(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                // Each saved attachment is registered as already uploaded under its URL, so an
                // edit can be submitted without uploading again. A type other than video, img or
                // pdf gets no tile but still counts in upload1. The add tile is appended after the
                // loaded attachments.
                for (UploadFileBean s : result1) {
                    upload1.put(s.getUrl(), s);
                    switch (s.getType()) {
                        case "video":
                            data1.add(new OrderDataBean(1, s.getUrl()));
                            break;
                        case "img":
                            data1.add(new OrderDataBean(2, s.getUrl()));
                            break;
                        case "pdf":
                            data1.add(new OrderDataBean(3, s.getUrl()));
                            break;
                    }
                }
                data1.add(new OrderDataBean(0, "", ""));
                // At most 15 tiles are handed to the adapter. For example, 15 files plus the add
                // tile make 16, so only the 15 files show and the trailing add tile is cut off.
                // The strip then scrolls to the last visible tile.
                slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
            } else {
                mBinding.title.iconTitle.setText("发布订单");
                data1.add(new OrderDataBean(0, "", ""));
                slimAdapter1.updateData(data1);
            }
            // Order type 2 shows an extra notice block.
            if (param.getOrderType() == 2) {
                mBinding.tipGroup.setVisibility(View.VISIBLE);
                mBinding.tvTips.setText(getString(R.string.order_person));
            }
        }
        initAreaPicker();
        // The first stored user record, if any, is kept in info.
        userRepository.getAllData().observe(this, userDataS -> {
            if (userDataS.size() > 0) {
                info = userDataS.get(0);
            }
        });

        mBinding.editTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character count; for example, 37 characters shows "37/100".
                mBinding.tvTipsHint.setText(s.toString().length() + "/100");
            }
        });

        mBinding.editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside afterTextChanged re-enters this watcher. Reformatting is skipped
                // when the comma-free text equals StringUtils.lastCommaFreeAmount. Commas are
                // stripped before comparing, so "1,234" and "1234" compare equal.
                if (!StringUtils.lastCommaFreeAmount.equals(mBinding.editPrice.getText().toString().trim().replaceAll(",", ""))) {
                    // The reformatted text replaces the field. The cursor is then set to the
                    // length of the formatted amount, which puts it at the end; the second
                    // addComma call runs on the text just set, with its commas stripped again.
                    mBinding.editPrice.setText(StringUtils.addComma(
                            mBinding.editPrice.getText().toString().trim().replaceAll(",", ""), mBinding.editPrice));
                    mBinding.editPrice.setSelection(StringUtils.addComma(
                            mBinding.editPrice.getText().toString().trim().replaceAll(",", ""), mBinding.editPrice).length());
                }
            }
        });

        mBinding.editPriceOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same re-entry guard and formatting as the construction price field, and
                // reads the same StringUtils.lastCommaFreeAmount value.
                if (!StringUtils.lastCommaFreeAmount.equals(mBinding.editPriceOther.getText().toString().trim().replaceAll(",", ""))) {
                    mBinding.editPriceOther.setText(StringUtils.addComma(
                            mBinding.editPriceOther.getText().toString().trim().replaceAll(",", ""), mBinding.editPriceOther));
                    mBinding.editPriceOther.setSelection(StringUtils.addComma(
                            mBinding.editPriceOther.getText().toString().trim().replaceAll(",", ""), mBinding.editPriceOther).length());
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // wxPay sets isPay, so returning from the payment app posts the order-added and refresh
        // events once, whatever the outcome. The flag is then cleared so later resumes do not
        // repeat them.
        if (isPay) {
            LiveBus.getInstance().with("event_home_add_order", Integer.class).postValue(param.getOrderType());
            LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
            isPay = false;
        }
    }

    @Override
    protected void initData() {


        mBinding.spProvince.setOnSuperTextViewClickListener(view -> {
            RxKeyboardTool.hideSoftInput(this);
            pvCustomOptions.show();
        });

        mBinding.spAddress.setOnSuperTextViewClickListener(view -> {
            // The map screen gets the picked city and the whole province/city/area text. Its
            // result comes back under request code 666.
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putString("area", mBinding.spProvince.getLeftString());
            RxActivityTool.skipActivityForResult(this, MapActivity.class, bundle, 666);
        });

        // ClickUtils.checkFast wraps the submit action. The checks run in order and stop at the
        // first failure with a toast: name, phone present, phone passing RxRegTool.isMobile,
        // region, construction address, detail address, construction price, and at least one
        // finished upload. The urgent phone and reward fields are optional.
        ClickUtils.checkFast(mBinding.tvNext, () -> {
            if (RxDataTool.isEmpty(mBinding.editName.getText().toString())) {
                RxToast.info("请输入联系人姓名");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入联系方式");
                return;
            }
            if (!RxRegTool.isMobile(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入正确的手机号码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.spProvince.getLeftString())) {
                RxToast.info("请先选择省市区");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.spAddress.getLeftString())) {
                RxToast.info("请先选择施工地址");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editTips.getText().toString())) {
                RxToast.info("请输入详细地址");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPrice.getText().toString())) {
                RxToast.info("请输入工程费用");
                return;
            }
            // upload1 holds only finished uploads, so tiles that are still uploading, or whose
            // upload failed, do not satisfy this check.
            if (upload1.entrySet().size() == 0) {
                RxToast.info("请完善报价单");
                return;
            }
            param.setContactName(mBinding.editName.getText().toString());
            param.setContactPhone(mBinding.editPhone.getText().toString());
            param.setUrgentContactPhone(mBinding.editPhoneTips.getText().toString());
            param.setDetailAddress(mBinding.editTips.getText().toString());
            // Money values are sent without the display commas; for example, "12,500" becomes
            // "12500".
            param.setConstructMoney(mBinding.editPrice.getText().toString().replaceAll(",", ""));
            param.setRewardMoney(mBinding.editPriceOther.getText().toString().replaceAll(",", ""));
            // The attachment list is rebuilt from upload1 on every submit. Because upload1 is a
            // HashMap, the saved order of attachments need not match the tile order.
            result1 = new ArrayList<>();
            for (Map.Entry<String, UploadFileBean> s : upload1.entrySet()) {
                result1.add(s.getValue());
            }
            param.setOfferAnnex(new Gson().toJson(result1));
            // Editing always sends editOrder. A new order is created once; a repeated press after
            // creation only reopens the payment popup.
            if (param.isEdit()) {
                mPresenter.editOrder(param);
            } else {
                if (isAddSuccess) {
                    initPayDialog();
                } else
                    mPresenter.addOrder(param);
            }
        });

    }


    /**
     * Builds the three-level region wheel from the city.json asset. The selection callback turns
     * the three wheel positions back into names. The lists given to setPicker must stay parallel:
     * provinces, then each province's cities, then each city's areas.
     */
    private void initAreaPicker() {
        //解析数据
        CityPickerBean bean = GsonUtil.getBean(ReadAssetsFileUtil.getJson(this, "city.json"), CityPickerBean.class);
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            List<AreasBean> data = bean.data.areas;
            // Positions index into the same areas tree the lists were built from. A province with
            // no cities leaves city and area empty, and a city with no areas leaves area empty.
            if (data.size() > 0) {
                province = data.get(options1).name;
                city = "";
                area = "";
                if (data.get(options1).children.size() > 0) {
                    city = data.get(options1).children.get(option2).name;
                    if (data.get(options1).children.get(option2).children.size() > 0) {
                        area = data.get(options1).children.get(option2).children.get(options3).name;
                    }
                }
            }
            // When the province and city names are equal, the city is not repeated. city and area
            // are cleared first, so a level without children leaves them empty.
            mBinding.spProvince.setLeftString(province + (province.equals(city) ? "" : city) + area);
            // The combined region text is stored on the order as its address.
            param.setAddress(mBinding.spProvince.getLeftString());
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tv_finish = v.findViewById(R.id.tv_finish);
            ImageView tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_finish.setOnClickListener(v1 -> {
                // returnData fires the selection callback above before the wheel closes. The
                // cancel icon only closes the wheel, so the previous selection stays.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            tv_cancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
        }).isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(Color.parseColor("#0A2463"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();


        //三级联动效果
        List<String> options1Items = new ArrayList<>();
        // The second and third levels are nested per province, so options3Items.get(i).get(c)
        // holds the areas of city c in province i.
        ArrayList<List<String>> options2Items = new ArrayList<>();
        ArrayList<List<List<String>>> options3Items = new ArrayList<>();
        for (int i = 0; i < bean.data.areas.size(); i++) {//遍历省份
            options1Items.add(bean.data.areas.get(i).name);
            ArrayList<String> options2Items01 = new ArrayList<>();
            ArrayList<List<String>> options3Items01 = new ArrayList<>();
            // A province with no cities gets one empty city name and an empty area list. A city
            // with no areas gets one empty area name. This keeps one nested entry per city index,
            // so the wheel positions line up with the lists.
            if (bean.data.areas.get(i).children == null || bean.data.areas.get(i).children.size() == 0) {
                options2Items01.add("");
                options3Items01.add(new ArrayList<String>());
            } else {
                for (int c = 0; c < bean.data.areas.get(i).children.size(); c++) {
                    options2Items01.add(bean.data.areas.get(i).children.get(c).name);
                    ArrayList<String> options3Items_01 = new ArrayList<>();
                    if (bean.data.areas.get(i).children.get(c).children == null || bean.data.areas.get(i).children.get(c).children.size() == 0) {
                        options3Items_01.add("");
                    } else {
                        for (int d = 0; d < bean.data.areas.get(i).children.get(c).children.size(); d++) {
                            String areaName = bean.data.areas.get(i).children.get(c).children.get(d).name;

                            options3Items_01.add(areaName);
                        }
                    }
                    options3Items01.add(options3Items_01);
                }
            }
            options2Items.add(options2Items01);
            options3Items.add(options3Items01);
        }

        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the "wx_pay" channel observed in initView.
        LiveBus.getInstance().remove("wx_pay");
    }

    private void initChooseRecycle() {
        // A horizontal strip in which each tile's look and click action depend on its type.
        mBinding.recycle1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slimAdapter1 = SlimAdapter.create().register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
            @Override
            public void onInject(OrderDataBean data, IViewInjector injector) {
                // 类型：0 添加按钮，1 视频，2 图片，3 PDF
                switch (data.getType()) {
                    case 2:
                        injector.visibility(R.id.remove, View.VISIBLE).visibility(R.id.img_video, View.GONE);
                        ImageUtil.setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        break;
                    case 1:
                        injector.visibility(R.id.remove, View.VISIBLE).visibility(R.id.img_video, View.VISIBLE);
                        // Videos picked on the device fetch a thumbnail through FileManager by
                        // getVideoId. A video whose id is -1 loads from its path, like an image.
                        if (data.getVideoId() != -1) {
                            ImageUtil.setRoundImage(FileManager.getInstance(AddOrderPersonActivity.this).getVideoThumbnail(data.getVideoId()), injector.findViewById(R.id.icon_data));
                        } else {
                            ImageUtil.setRoundImage(data.getPath(), injector.findViewById(R.id.icon_data));
                        }
                        break;
                    case 0:
                        // Each type sets the visibility of the remove and video marks explicitly,
                        // because RecyclerView reuses views and this view may have shown a file
                        // tile before.
                        injector.image(R.id.icon_data, R.drawable.image_add_bg)
                                .background(R.id.icon_data, null)
                                .visibility(R.id.remove, View.GONE)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                    case 3:
                        injector.visibility(R.id.remove, View.VISIBLE).image(R.id.icon_data, R.mipmap.icon_pdf)
                                .visibility(R.id.img_video, View.GONE);
                        break;
                }
                // Tapping a tile does one of four things. A PDF opens PdfPreviewActivity with the
                // order's edit flag, the add tile opens the file chooser, an image opens a zoom
                // dialog, and a video opens VideoPlayActivity.
                injector.clicked(R.id.icon_data, view -> {
                    switch (data.getType()) {
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", data.getPath());
                            bundle1.putBoolean("isEdit", AddOrderPersonActivity.this.param.isEdit());
                            RxActivityTool.skipActivity(AddOrderPersonActivity.this, PdfPreviewActivity.class, bundle1);
                            break;
                        case 0:
                            showDataDialog();
                            break;
                        case 2:
                            final RxDialogScaleView scaleView = new RxDialogScaleView(AddOrderPersonActivity.this);
                            // The zoom dialog is shown only once Glide delivers the bitmap; if
                            // loading fails, nothing appears.
                            Glide.with(AddOrderPersonActivity.this).asBitmap().load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    scaleView.setImage(resource);
                                    scaleView.show();
                                }
                            });
                            break;
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getPath());
                            RxActivityTool.skipActivity(AddOrderPersonActivity.this, VideoPlayActivity.class, bundle);
                            break;
                    }
                }).clicked(R.id.remove, view -> {
                    // Removal hands the whole list to the adapter, not the 15-tile cut used
                    // elsewhere, and drops the tile's finished upload if one was recorded.
                    data1.remove(data);
                    slimAdapter1.updateData(data1);
                    if (upload1.containsKey(data.getPath())) {
                        upload1.remove(data.getPath());
                    }
                });
            }
        }).attachTo(mBinding.recycle1).updateData(new ArrayList<>());
    }

    /**
     * An action sheet with three choices. Position 0 picks photos, 1 opens DataListActivity for a
     * video under request 10010, and 2 opens PdfListActivity under 10000. Each action is passed as
     * the callback to PermissionUtil.checkPermission.
     */
    final void showDataDialog() {
        new AlertView("请选择文件", null,
                "取消", null, new String[]{"图片", "视频","PDF文件"}, this,
                AlertView.Style.ActionSheet, (o, position) -> {
            Bundle bundle = new Bundle();

            switch (position) {
                case 0:
                    PermissionUtil.checkPermission(this, this::choicePhotoWrapper);
                    break;
                case 1:
                    PermissionUtil.checkPermission(this, () -> RxActivityTool.skipActivityForResult(AddOrderPersonActivity.this, DataListActivity.class, 10010));
                    break;
                case 2:
                    PermissionUtil.checkPermission(this, () -> RxActivityTool.skipActivityForResult(AddOrderPersonActivity.this, PdfListActivity.class, 10000));
                    break;
                default:
                    break;
            }
        }).show();
    }

    /**
     * 拍照或选择照片
     */
    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // Up to 8 photos per pick, with no preselection. The result returns under request code
        // 10086.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(8) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                .pauseOnScroll(false) // 滚动列表时是否暂停Glide加载图片
                .build();
        startActivityForResult(photoPickerIntent, 10086);
    }


    /**
     * Records a finished upload. The type strings used when starting uploads here are "img",
     * "video" and "pdf"; data is the string returned for the upload, and path is the tile's key.
     */
    public void uploadSuccess(String data, String type, String path) {
        // Recorded only while its tile is listed: a tile removed while uploading records nothing.
        for (OrderDataBean tile : data1) {
            // Two tiles with the same path share one key, so they count as one upload, and
            // removing either one clears it.
            if (path.equals(tile.getPath())) {
                upload1.put(path, new UploadFileBean(type, data));
            }
        }

    }


    private void initProgress() {
        // Built once and reused; the dialog never has to be recreated between uploads.
        dialog = new Dialog(this, R.style.Dialog_FS);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_upload_video, null);
        //初始化控件
        binding = ItemUploadVideoBinding.bind(inflate);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
    }

    /**
     * The percentage is currentSize / totalSize * 100 in float; for example, 512 of 2048 bytes
     * gives 25. The dialog opens on the first report and is reset and closed when currentSize
     * equals totalSize.
     */
    public void showProgress(Progress progress) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        binding.progress.setMaxValue(100.0f);
        binding.progress.setHint("当前进度");
        binding.progress.setUnit("%");
        Log.d("yds", "------------>" + ((float) progress.currentSize / progress.totalSize * 100.0f));
        binding.progress.setValue((float) progress.currentSize / progress.totalSize * 100.0f);
        if (progress.currentSize == progress.totalSize) {
            binding.progress.reset();
            dialog.dismiss();
        }
    }

    /**
     * An upload failed or was refused: its progress closes and the user is asked to try again.
     */
    public void uploadFailed() {
        dialog.dismiss();
        RxToast.error("上传失败，请重试");
    }


    /**
     * Photos are compressed on an io thread and the result is handled on the main thread. The
     * compressed file is uploaded as "img", and the original path is passed along, which is the
     * path stored on the tile the user sees.
     */
    private void composeFile(String path) {
        new Compressor(this)
                .compressToFileAsFlowable(
                        new File(path)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressedFile -> {
                    mPresenter.uploadFile(compressedFile, "img", path);
                }, throwable -> {
                    // A failed compression only shows a toast. The tile stays in the strip with no
                    // entry in upload1, so it does not count for submit.
                    throwable.printStackTrace();
                    RxToast.error("上传失败，请重新上传");
                });
    }

    /**
     * Marks the order as created. Order type 1 keeps the returned order, opens the payment popup
     * and shows the information fee. Other types show the construction amount, go to HomeActivity
     * and post the order-added and refresh events.
     */
    public void postSuccess(OrderInfoBean infoBean) {
        isAddSuccess = true;
        if (param.getOrderType() == 1) {
            orderInfoBean = infoBean;
            initPayDialog();
            RxToast.info("您本次需要支付信息发布费" + infoBean.getMessageFee() + "元，如未有师傅抢单，您可以取消订单，资金原路退回");

        } else {
            RxToast.info("免费发布，您需要支付工程款" + infoBean.getConstructMoney() + "元，如未有师傅抢单，您可以取消订单");
            RxActivityTool.skipActivity(this, HomeActivity.class);
            LiveBus.getInstance().with("event_home_add_order", Integer.class).postValue(param.getOrderType());
            LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the order exists, back goes to HomeActivity and posts the same events instead of
        // closing to the previous screen. Before that, back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAddSuccess) {
                RxActivityTool.skipActivity(AddOrderPersonActivity.this, HomeActivity.class);
                LiveBus.getInstance().with("event_home_add_order", Integer.class).postValue(param.getOrderType());
                LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A full-screen popup anchored to the submit button shows the information fee from
     * orderInfoBean, which only postSuccess sets, for order type 1. Pay sends the order id with
     * channel 1 for radio r1 or 2 for r2. With neither checked nothing is sent, and the popup
     * closes either way.
     */
    private void initPayDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_pay1_window, null);
        ItemPay1WindowBinding payBinding = ItemPay1WindowBinding.bind(view);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setAnimationStyle(R.style.BottomDialogWindowAnim)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(mBinding.tvNext);
        payBinding.tvPay.setText(String.format("支付金额：￥%s", orderInfoBean.getMessageFee()));
        payBinding.spPay.setOnClickListener(v -> {
            switch (payBinding.rg.getCheckedRadioButtonId()) {
                case R.id.r1:
                    mPresenter.payInfoOrder(orderInfoBean.getId(), 1);
                    break;
                case R.id.r2:
                    mPresenter.payInfoOrder(orderInfoBean.getId(), 2);
                    break;
                default:
                    break;
            }
            popWindow.dissmiss();
        });
        payBinding.imgClose.setOnClickListener(v -> {
            popWindow.dissmiss();

        });
    }

    public void wxPay(WxPay pay) {
        // Set before the request, so that onResume posts the refresh events when the user comes
        // back from the payment app.
        isPay = true;
        // The API is registered with the app id from pay, and every PayReq field is copied
        // unchanged from the same object.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, pay.getAppId(), false);
        wxapi.registerApp(pay.getAppId());
        PayReq req = new PayReq();
        req.appId = pay.getAppId();
        req.partnerId = pay.getPartnerId();
        req.prepayId = pay.getPrepayId();
        req.packageValue = pay.getPackageX();
        req.nonceStr = pay.getNonceStr();
        req.timeStamp = pay.getTimeStamp();
        req.sign = pay.getSign();
        wxapi.sendReq(req);
    }

    public void aliPay(String pay) {
        // payV2 blocks while the payment screen is open, so it runs in an AsyncTask rather than on
        // the main thread.
        new PayAsyncTask().execute(pay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 666 for the map address, 10010 for a video, 10000 for a PDF and 10086
        // for photos. A null Intent changes nothing.
        switch (requestCode) {
            case 666:
                if (data != null) {
                    // The map screen returns the address text and its coordinates as strings. They
                    // are stored on the order, and the text is shown in the address row.
                    String area = data.getStringExtra("area");
                    String lat = data.getStringExtra("lat");
                    String lon = data.getStringExtra("lon");
                    mBinding.spAddress.setLeftString(area);
                    param.setConstructAddress(area);
                    param.setLatitude(lat);
                    param.setLongitude(lon);
                }
                break;
            case 10010:
                if (data != null) {
                    OrderDataBean bean = (OrderDataBean) data.getExtras().getSerializable("data");


                    // The new file goes just before the add tile, is shown subject to the 15-tile
                    // cap, and its upload starts at once. Videos are uploaded by path through
                    // upload, while PDFs and photos go through uploadFile.
                    data1.add(data1.size() - 1, bean);
                    slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                    mPresenter.upload(bean.getPath(), "video");

                    mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                }
                break;
            case 10000:
                if (data != null) {
                    OrderDataBean bean = (OrderDataBean) data.getExtras().getSerializable("data");
                    data1.add(data1.size() - 1, bean);
                    slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                    // PDFs are uploaded uncompressed, keyed by their own path.
                    mPresenter.uploadFile(new File(bean.getPath()), "pdf", bean.getPath());
                    mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                }
                break;
            case 10086:
                if (data != null) {
                    ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    // Each selected photo gets its own tile before the add tile and its own
                    // compression and upload, so 3 photos start 3 uploads.
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        String cameraFile = selectedPhotos.get(i);
                        data1.add(data1.size() - 1, new OrderDataBean(2, cameraFile));
                        slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                        composeFile(cameraFile);
                        mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                    }
                }
                break;
        }
    }


    /**
     * Runs the Alipay SDK payment on a background thread and handles its result on the main
     * thread.
     */
    class PayAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            PayTask task = new PayTask(AddOrderPersonActivity.this);
            // The result map is handed to onPostExecute as JSON text.
            Map<String, String> result = task.payV2(strings[0], true);
            return new Gson().toJson(result);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty result string shows a failure toast and stops.
            if (TextUtils.isEmpty(s)) {
                RxToast.info("支付失败");
                return;
            }
            try {
                // Gson parses the text into a generic Map. A parse or result error is only
                // printed, and no message is shown.
                Map<String, String> fromJson = new Gson().fromJson(s, Map.class);
                PayResult payResult = new PayResult(fromJson);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    RxToast.info("支付成功");
                    RxActivityTool.skipActivity(AddOrderPersonActivity.this, HomeActivity.class);
                    LiveBus.getInstance().with("event_home_add_order", Integer.class).postValue(param.getOrderType());
                    LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    RxToast.info("您已取消支付操作");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
