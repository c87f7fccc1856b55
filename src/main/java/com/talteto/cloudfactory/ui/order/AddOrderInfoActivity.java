/*
 * Collects the details of a construction order, either a new one or an existing one being edited,
 * and passes them on to AddOrderPersonActivity. The order bean arrives in the intent extras. It is
 * filled from the quantity, worker count, unit, date and note fields, and from three attachment
 * sections: construction, acceptance standard and site environment. Each section has a list of
 * tiles (data1–data3) that ends in an add tile, and a map of finished uploads keyed by local path
 * or URL (upload1–upload3). The shared field type records which section the picked files belong
 * to. The upload callbacks use sectionOf to decide which map receives a result.
 */
package com.talteto.cloudfactory.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alertview.lib.AlertView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.databinding.ActivityAddOrderInfoBinding;
import com.talteto.cloudfactory.databinding.ItemUploadVideoBinding;
import com.talteto.cloudfactory.ui.order.presenter.AddOrderInfoPresenter;
import com.talteto.cloudfactory.ui.util.DataListActivity;
import com.talteto.cloudfactory.ui.util.PdfListActivity;
import com.talteto.cloudfactory.ui.util.PdfPreviewActivity;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.FileManager;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.PermissionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Progress;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;
import com.tamsiree.rxui.view.dialog.RxDialogSure;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * @desc 添加订单信息
 */
public class AddOrderInfoActivity extends BaseActivity<AddOrderInfoPresenter, ActivityAddOrderInfoBinding> {

    /**
     * Supplies the presenter that the base class stores as mPresenter; this activity uses it for
     * uploadFile and upload.
     */
    @Override
    protected AddOrderInfoPresenter getPresenter() {
        return new AddOrderInfoPresenter();
    }

    /**
     * Tile lists for the three attachment sections. Each list keeps exactly one type-0 add tile as
     * its last element, and new files are inserted just before it.
     */
    List<OrderDataBean> data1 = new ArrayList<>();
    List<OrderDataBean> data2 = new ArrayList<>();
    List<OrderDataBean> data3 = new ArrayList<>();

    /**
     * Set only by the start-date picker. The end-date picker refuses to open while this is null
     * and uses it as its lower bound.
     */
    private Date startDate;
    /**
     * The order being built or edited. It is read from the "param" extra, updated by the pickers
     * and the Next button, and forwarded as the same extra key.
     */
    AddOrderBean param;
    /**
     * View binding of the upload-progress layout, created once in initProgress and updated by
     * showProgress.
     */
    private ItemUploadVideoBinding binding;
    /**
     * Full-screen dialog that hosts the progress layout during an upload.
     */
    private Dialog dialog;
    /**
     * Reads the order, builds the adapters and the progress dialog, and then fills the screen. In
     * edit mode it uses the saved values; in new mode it shows an empty add tile per section. It
     * also wires the four text counters with their clear buttons.
     */
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // requireNonNull throws if the activity was started without extras. A bundle without a
        // "param" entry still gives null here, and the null check below handles that case.
        param = (AddOrderBean) Objects.requireNonNull(bundle).getSerializable("param");

        // Must run before the block below, because that block calls updateData on slimAdapter1–3,
        // which are created here.
        initChooseRecycle();
        initProgress();

        // With a null order, neither branch runs and all three lists stay empty, so no add tile
        // appears.
        if (param != null) {
            if (param.isEdit()) {//编辑资料
                mBinding.title.iconTitle.setText("修改订单");
                mBinding.editArea.setText(param.getConstructNum() + "");//施工数量
                mBinding.tvTimeStart.setText(param.getConstructStartTime());//施工开始时间
                mBinding.tvTimeEnd.setText(param.getConstructEndTime());//施工结束时间
                mBinding.editPeople.setText(param.getWorkerNum() + "");//施工人数
                // Maps the stored unit code to a radio button: 1 checks r1, 2 checks r2, 3 checks
                // r3, and any other value falls back to r1. The Next button maps the button labels
                // back to 1–3.
                switch (param.getConstructUnit()) {
                    case 1:
                        mBinding.r1.setChecked(true);
                        break;
                    case 2:
                        mBinding.r2.setChecked(true);
                        break;
                    case 3:
                        mBinding.r3.setChecked(true);
                        break;
                    default:
                        mBinding.r1.setChecked(true);
                        break;
                }
                mBinding.editTips.setText(param.getConstructRemark());//备注信息
                mBinding.editRecycle1.setText(param.getConstructDescribe());//施工描述
                mBinding.editRecycle2.setText(param.getCheckStandardDescribe());//验收描述
                mBinding.editRecycle3.setText(param.getEnvironmentDescribe());//现场环境描述


                // Each annex string is a JSON array of UploadFileBean that Gson turns back into a
                // list. The Next button writes these same strings from the upload maps.
                result1 = new Gson().fromJson(param.getConstructAnnex(), new TypeToken<List<UploadFileBean>>() {}.getType());
                result2 = new Gson().fromJson(param.getCheckStandardAnnex(), new TypeToken<List<UploadFileBean>>() {}.getType());
                result3 = new Gson().fromJson(param.getEnvironmentAnnex(), new TypeToken<List<UploadFileBean>>() {}.getType());

                // Existing attachments are already uploaded, so each is put straight into upload1
                // keyed by its URL. That URL is also the tile's path, so removing the tile later
                // finds the map entry. Only "img", "video" and "pdf" produce a tile; an item with
                // any other type is kept in the map but is not shown.
                for (UploadFileBean item : result1) {
                    upload1.put(item.getUrl(), item);
                    switch (item.getType()) {
                        case "img":
                            data1.add(new OrderDataBean(2, item.getUrl()));
                            break;
                        case "video":
                            data1.add(new OrderDataBean(1, item.getUrl()));
                            break;
                        case "pdf":
                            data1.add(new OrderDataBean(3, item.getUrl()));
                            break;
                    }
                }

                // Same conversion as for the construction section, here filling upload2 and data2
                // for the acceptance standard.
                for (UploadFileBean item : result2) {
                    upload2.put(item.getUrl(), item);
                    switch (item.getType()) {
                        case "img":
                            data2.add(new OrderDataBean(2, item.getUrl()));
                            break;
                        case "video":
                            data2.add(new OrderDataBean(1, item.getUrl()));

                            break;
                        case "pdf":
                            data2.add(new OrderDataBean(3, item.getUrl()));
                            break;
                    }
                }

                // Same conversion again, filling upload3 and data3 for the site environment.
                for (UploadFileBean item : result3) {
                    upload3.put(item.getUrl(), item);
                    switch (item.getType()) {
                        case "img":
                            data3.add(new OrderDataBean(2, item.getUrl()));
                            break;
                        case "video":
                            data3.add(new OrderDataBean(1, item.getUrl()));
                            break;
                        case "pdf":
                            data3.add(new OrderDataBean(3, item.getUrl()));
                            break;
                    }
                }

                // The add tile goes last, after the converted attachments, so that new files
                // inserted at size - 1 land in front of it.
                data1.add(new OrderDataBean(0, "", ""));
                data2.add(new OrderDataBean(0, "", ""));
                data3.add(new OrderDataBean(0, "", ""));

                // Only the first 15 tiles are handed to the adapter. Example: 15 attachments plus
                // the add tile make 16 entries, and subList(0, 15) shows the 15 attachments
                // without the add tile.
                slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                slimAdapter2.updateData(data2.size() > 15 ? data2.subList(0, 15) : data2);
                slimAdapter3.updateData(data3.size() > 15 ? data3.subList(0, 15) : data3);

                // Scrolls each horizontal list to the last tile the adapter shows, which is
                // usually the add tile.
                mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                mBinding.recycle2.scrollToPosition(slimAdapter2.getItemCount() - 1);
                mBinding.recycle3.scrollToPosition(slimAdapter3.getItemCount() - 1);

            } else {
                // A new order starts with only the add tile in each section.
                mBinding.title.iconTitle.setText("发布订单");
                data1.add(new OrderDataBean(0, "", ""));
                slimAdapter1.updateData(data1);

                data2.add(new OrderDataBean(0, "", ""));
                slimAdapter2.updateData(data2);

                data3.add(new OrderDataBean(0, "", ""));
                slimAdapter3.updateData(data3);
            }
        }

        // After every edit, updates the character counter as "length/500" and shows the clear icon
        // only while the note is non-empty. Example: 42 characters display "42/500".
        mBinding.editTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClose1.setVisibility(RxDataTool.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mBinding.tvTips.setText(s.toString().length() + "/500");
            }
        });
        // Clearing the text fires afterTextChanged above, which hides the icon again and resets
        // the counter to "0/500". The soft keyboard is also hidden.
        mBinding.imgClose1.setOnClickListener(view -> {
            mBinding.editTips.setText("");
            RxKeyboardTool.hideSoftInput(this);
        });

        // Counter and clear icon for the construction description, which can stand in for
        // construction attachments when the form is checked.
        mBinding.editRecycle1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClose2.setVisibility(RxDataTool.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mBinding.tvRecycle1Tips.setText(s.toString().length() + "/500");
            }
        });
        // Empties the construction description; the watcher above then resets its counter and
        // hides this icon.
        mBinding.imgClose2.setOnClickListener(view -> {
            mBinding.editRecycle1.setText("");
            RxKeyboardTool.hideSoftInput(this);
        });

        // Counter and clear icon for the acceptance description, the alternative to
        // acceptance-standard attachments.
        mBinding.editRecycle2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClose3.setVisibility(RxDataTool.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mBinding.tvRecycle2Tips.setText(s.toString().length() + "/500");
            }
        });
        // Empties the acceptance description; the watcher resets its counter and hides this icon.
        mBinding.imgClose3.setOnClickListener(view -> {
            mBinding.editRecycle2.setText("");
            RxKeyboardTool.hideSoftInput(this);
        });

        // Counter and clear icon for the site-environment description, the alternative to
        // environment attachments.
        mBinding.editRecycle3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClose4.setVisibility(RxDataTool.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mBinding.tvRecycle3Tips.setText(s.toString().length() + "/500");
            }
        });
        // Empties the environment description; the watcher resets its counter and hides this icon.
        mBinding.imgClose4.setOnClickListener(view -> {
            mBinding.editRecycle3.setText("");
            RxKeyboardTool.hideSoftInput(this);
        });
    }

    /**
     * Wires the two date fields, the Next button and the hint icon. Nothing is loaded here; the
     * form state comes from initView.
     */
    @Override
    protected void initData() {
        mBinding.tvTimeStart.setOnClickListener(view -> {
            RxKeyboardTool.hideSoftInput(this);
            // The start picker's earliest selectable day is now, so a start date in the past
            // cannot be chosen.
            initCustomTimePicker(0, Calendar.getInstance());
        });
        // The end picker starts its range at the chosen start date. In edit mode startDate is
        // still null until the start date is picked again here, so the user is asked to choose it
        // first.
        mBinding.tvTimeEnd.setOnClickListener(view -> {
            RxKeyboardTool.hideSoftInput(this);
            Calendar calendar = Calendar.getInstance();
            if (startDate == null) {
                RxToast.info("请先选择开始时间");
                return;
            }
            calendar.setTime(startDate);
            initCustomTimePicker(1, calendar);
        });

        // Checks the fields in a fixed order and shows a toast for only the first one that fails.
        // Only when all checks pass does it copy the form into the order bean and open the next
        // screen.
        mBinding.tvNext.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(mBinding.editArea.getText().toString())) {
                RxToast.info("请输入施工数量");
            } else if (RxDataTool.isEmpty(mBinding.editPeople.getText().toString())) {
                RxToast.info("请输入施工人数");
            } else if (RxDataTool.isEmpty(mBinding.editTips.getText().toString())) {
                RxToast.info("请输入备注信息");
            } else if (RxDataTool.isEmpty(param.getConstructStartTime())) {
                RxToast.info("请选择施工开始时间");
            } else if (RxDataTool.isEmpty(param.getConstructEndTime())) {
                RxToast.info("请选择施工结束时间");
            } else if (upload1.entrySet().size() == 0 && RxDataTool.isEmpty(mBinding.editRecycle1.getText().toString())) {
                RxToast.info("请完善施工图或者填写施工描述");
            } else if (upload2.entrySet().size() == 0 && RxDataTool.isEmpty(mBinding.editRecycle2.getText().toString())) {
                RxToast.info("请完善验收标准或者填写验收描述");
            } else if (upload3.entrySet().size() == 0 && RxDataTool.isEmpty(mBinding.editRecycle3.getText().toString())) {
                RxToast.info("请完善现场环境或者填写现场环境描述");
            } else {
                // The unit is taken from the checked button's label: "平方米" gives 1, "米" gives 2,
                // and any other label gives 3.
                RadioButton radioButton = findViewById(mBinding.rg1.getCheckedRadioButtonId());
                if (radioButton.getText().equals("平方米")) {
                    param.setConstructUnit(1);
                } else if (radioButton.getText().equals("米")) {
                    param.setConstructUnit(2);
                } else {
                    param.setConstructUnit(3);
                }
                param.setConstructDescribe(mBinding.editRecycle1.getText().toString());
                param.setCheckStandardDescribe(mBinding.editRecycle2.getText().toString());
                param.setEnvironmentDescribe(mBinding.editRecycle3.getText().toString());
                // Both counts go through Integer.parseInt on the raw text, so they are stored as
                // ints.
                param.setConstructNum(Integer.parseInt(mBinding.editArea.getText().toString()));
                param.setWorkerNum(Integer.parseInt(mBinding.editPeople.getText().toString()));
                param.setConstructRemark(mBinding.editTips.getText().toString());

                // The annex JSON is rebuilt from the upload maps, not from the tile lists. HashMap
                // iteration order is unspecified, so the array order need not match the tile
                // order.
                result1 = new ArrayList<>();
                for (Map.Entry<String, UploadFileBean> item : upload1.entrySet()) {
                    result1.add(item.getValue());
                }
                param.setConstructAnnex(new Gson().toJson(result1));

                result2 = new ArrayList<>();
                for (Map.Entry<String, UploadFileBean> item : upload2.entrySet()) {
                    result2.add(item.getValue());
                }
                param.setCheckStandardAnnex(new Gson().toJson(result2));

                result3 = new ArrayList<>();
                for (Map.Entry<String, UploadFileBean> item : upload3.entrySet()) {
                    result3.add(item.getValue());
                }
                param.setEnvironmentAnnex(new Gson().toJson(result3));


                // Hands the updated bean on under the same "param" key that initView reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", param);
                RxActivityTool.skipActivity(this, AddOrderPersonActivity.class, bundle);
            }
        });

        // Shows a one-button notice with fixed title and content colours; the button only
        // dismisses it.
        mBinding.imgTips.setOnClickListener(view -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("温馨提示");
            rxDialogSure.getTitleView().setTextColor(Color.parseColor("#29343E"));
            rxDialogSure.getContentView().setTextColor(Color.parseColor("#8F959C"));
            rxDialogSure.setContent("合作时请核对接单方全体成员的真实身份信息");
            rxDialogSure.setSureListener(view1 -> rxDialogSure.dismiss());
            rxDialogSure.show();
        });
    }

    /**
     * Adapters for the three sections, created in initChooseRecycle and refreshed after every
     * change to data1–data3.
     */
    SlimAdapter slimAdapter1;
    SlimAdapter slimAdapter2;
    SlimAdapter slimAdapter3;
    /**
     * Gives each section a horizontal list and an adapter. The three adapters bind tiles the same
     * way and differ only in their list, upload map and section number.
     */
    private void initChooseRecycle() {
        mBinding.recycle1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.recycle2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.recycle3.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        slimAdapter1 = SlimAdapter.create()
                .register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
                    @Override
                    public void onInject(OrderDataBean data, IViewInjector viewInjector) {
                        // Tile codes: 0 is the add tile with no remove button, 1 is a video with a
                        // play badge, 2 is an image, and 3 is a PDF shown with a fixed icon. Codes
                        // 1–3 show the remove button.
                        switch (data.getType()) {
                            case 0:
                                viewInjector.image(R.id.icon_data, R.drawable.image_add_bg)
                                        .visibility(R.id.remove, View.GONE)
                                        .background(R.id.icon_data, null)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                            case 1://视频
                                viewInjector
                                        .visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.VISIBLE);
                                // A video with a media id uses the thumbnail that FileManager
                                // returns for that id. With an id of -1, the path itself is passed
                                // to the image loader.
                                if (data.getVideoId() != -1) {
                                    ImageUtil.setRoundImage(FileManager.getInstance(AddOrderInfoActivity.this).getVideoThumbnail(data.getVideoId()), viewInjector.findViewById(R.id.icon_data));
                                } else {
                                    ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                }
                                break;
                            case 2://图片
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.GONE);
                                ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                break;
                            case 3://PDF
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .image(R.id.icon_data, R.mipmap.icon_pdf)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                        }

                        // Tapping the add tile opens the file-type sheet. Tapping a file opens a
                        // preview that matches its type: the video player, an image zoom dialog,
                        // or the PDF viewer.
                        viewInjector.clicked(R.id.icon_data, view -> {
                            switch (data.getType()) {
                                case 0:
                                    // Records which section this add tile belongs to.
                                    // onActivityResult reads it to choose data1, data2 or
                                    // data3.
                                    type = 1;
                                    showDataDialog();
                                    break;
                                case 1://视频
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("url", data.getPath());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, VideoPlayActivity.class, bundle1);
                                    break;
                                case 2://图片
                                    // The zoom dialog is shown only after Glide has delivered the
                                    // bitmap, so nothing appears until the image has loaded.
                                    RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(AddOrderInfoActivity.this);
                                    Glide.with(AddOrderInfoActivity.this).asBitmap().load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            rxDialogScaleView.setImage(resource);
                                            rxDialogScaleView.show();
                                        }
                                    });

                                    break;
                                case 3://PDF
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", data.getPath());
                                    // The PDF viewer is also told whether the order is being
                                    // edited.
                                    bundle.putBoolean("isEdit", param.isEdit());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, PdfPreviewActivity.class, bundle);
                                    break;
                            }
                        }).clicked(R.id.remove, view -> {
                            // Removes the tile and refreshes the full list. This call does not
                            // apply the 15-tile cap used elsewhere.
                            data1.remove(data);
                            slimAdapter1.updateData(data1);

                            // Removing the map entry as well stops the file from being written
                            // into the annex JSON. If an upload is still in flight, sectionOf
                            // later finds no tile and nothing is recorded.
                            if (upload1.containsKey(data.getPath())) {
                                upload1.remove(data.getPath());
                            }
                        });
                    }
                }).attachTo(mBinding.recycle1).updateData(data1);


        // Acceptance-standard section: same binding rules as the first adapter, bound to data2 and
        // upload2.
        slimAdapter2 = SlimAdapter.create()
                .register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
                    @Override
                    public void onInject(OrderDataBean data, IViewInjector viewInjector) {
                        switch (data.getType()) {
                            case 0:
                                viewInjector.image(R.id.icon_data, R.drawable.image_add_bg)
                                        .visibility(R.id.remove, View.GONE)
                                        .background(R.id.icon_data, null)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                            case 1://视频
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.VISIBLE);
                                if (data.getVideoId() != -1) {
                                    ImageUtil.setRoundImage(FileManager.getInstance(AddOrderInfoActivity.this).getVideoThumbnail(data.getVideoId()), viewInjector.findViewById(R.id.icon_data));
                                } else {
                                    ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                }
                                break;
                            case 2://图片
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.GONE);
                                ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                break;
                            case 3://PDF
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .image(R.id.icon_data, R.mipmap.icon_pdf)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                        }

                        viewInjector.clicked(R.id.icon_data, view -> {
                            switch (data.getType()) {
                                case 0:
                                    // Marks section 2 as the target for the files picked next.
                                    type = 2;
                                    showDataDialog();
                                    break;
                                case 1://视频
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("url", data.getPath());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, VideoPlayActivity.class, bundle1);
                                    break;
                                case 2://图片
                                    RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(AddOrderInfoActivity.this);
                                    Glide.with(AddOrderInfoActivity.this).asBitmap().load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            rxDialogScaleView.setImage(resource);
                                            rxDialogScaleView.show();
                                        }
                                    });
                                    break;
                                case 3://PDF
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", data.getPath());
                                    bundle.putBoolean("isEdit", param.isEdit());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, PdfPreviewActivity.class, bundle);
                                    break;
                            }
                        }).clicked(R.id.remove, view -> {
                            // Removes the tile from data2 and its finished upload from upload2.
                            data2.remove(data);
                            slimAdapter2.updateData(data2);

                            if (upload2.containsKey(data.getPath())) {
                                upload2.remove(data.getPath());
                            }
                        });
                    }
                }).attachTo(mBinding.recycle2).updateData(data2);

        // Site-environment section: same binding rules, bound to data3 and upload3.
        slimAdapter3 = SlimAdapter.create()
                .register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
                    @Override
                    public void onInject(OrderDataBean data, IViewInjector viewInjector) {
                        switch (data.getType()) {
                            case 0:
                                viewInjector.image(R.id.icon_data, R.drawable.image_add_bg)
                                        .background(R.id.icon_data, null)
                                        .visibility(R.id.remove, View.GONE)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                            case 1://视频
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.VISIBLE);
                                if (data.getVideoId() != -1) {
                                    ImageUtil.setRoundImage(FileManager.getInstance(AddOrderInfoActivity.this).getVideoThumbnail(data.getVideoId()), viewInjector.findViewById(R.id.icon_data));
                                } else {
                                    ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                }
                                break;
                            case 2://图片
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .visibility(R.id.img_video, View.GONE);
                                ImageUtil.setRoundImage(data.getPath(), viewInjector.findViewById(R.id.icon_data));
                                break;
                            case 3://PDF
                                viewInjector.visibility(R.id.remove, View.VISIBLE)
                                        .image(R.id.icon_data, R.mipmap.icon_pdf)
                                        .visibility(R.id.img_video, View.GONE);
                                break;
                        }

                        viewInjector.clicked(R.id.icon_data, view -> {
                            switch (data.getType()) {
                                case 0:
                                    // Marks section 3 as the target for the files picked next.
                                    type = 3;
                                    showDataDialog();
                                    break;
                                case 1://视频
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("url", data.getPath());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, VideoPlayActivity.class, bundle1);
                                    break;
                                case 2://图片
                                    RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(AddOrderInfoActivity.this);
                                    Glide.with(AddOrderInfoActivity.this).asBitmap().load(data.getPath()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            rxDialogScaleView.setImage(resource);
                                            rxDialogScaleView.show();
                                        }
                                    });
                                    break;
                                case 3://PDF
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", data.getPath());
                                    bundle.putBoolean("isEdit", param.isEdit());
                                    RxActivityTool.skipActivity(AddOrderInfoActivity.this, PdfPreviewActivity.class, bundle);
                                    break;
                            }
                        }).clicked(R.id.remove, view -> {
                            // Removes the tile from data3 and its finished upload from upload3.
                            data3.remove(data);
                            slimAdapter3.updateData(data3);

                            if (upload3.containsKey(data.getPath())) {
                                upload3.remove(data.getPath());
                            }
                        });
                    }
                }).attachTo(mBinding.recycle3).updateData(data3);
    }

    /**
     * The section (1–3) last chosen through an add tile, read by onActivityResult. It starts at 1.
     * The parameter of initCustomTimePicker is also named type; it shadows this field and means 0
     * for start and 1 for end.
     */
    int type = 1;

    /**
     * Kept as a field because the custom layout's buttons are wired before build() returns. Their
     * listeners read the picker from here when clicked.
     */
    TimePickerView pickerView;

    /**
     * 显示自定义时间选择器
     */
    private void initCustomTimePicker(int type, Calendar sStartDate) {
        // Picking a start date invalidates any chosen end date, so the end text goes back to its
        // placeholder and the bean's end time is cleared.
        if (type == 0) {
            if (!mBinding.tvTimeEnd.getText().toString().equals("请选择结束时间")) {
                mBinding.tvTimeEnd.setText("请选择结束时间");
                param.setConstructEndTime(null);
            }
        }
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The upper bound is five years after the current moment, for both pickers.
        endDate.add(Calendar.YEAR, 5);

        String defaultDate = selectedDate.get(Calendar.YEAR) + "-" +
                (selectedDate.get(Calendar.MONTH) + 1 > 9 ? selectedDate.get(Calendar.MONTH) + 1 : "0" + (selectedDate.get(Calendar.MONTH) + 1));

        //时间选择器
        pickerView = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Dates are stored and shown as yyyy-MM-dd. A start pick also keeps the full Date,
            // which becomes the lower bound for the end picker.
            if (type == 0) {
                startDate = date;
                mBinding.tvTimeStart.setText(sdf.format(date));
                param.setConstructStartTime(sdf.format(date));
            } else {
                param.setConstructEndTime(sdf.format(date));
                mBinding.tvTimeEnd.setText(sdf.format(date));
            }
        }).setDate(selectedDate)
                .setRangDate(sStartDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.custom_pick_time_view, v -> {
                    //自定义布局中的控件初始化及事件处理
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    ImageView tv_cancel = v.findViewById(R.id.tv_cancel);
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    // The same layout serves both pickers, and only the title changes with the
                    // mode.
                    tv_title.setText(type == 0 ? "选择开始时间" : "选择结束时间");
                    tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires the selection callback above with the wheel's
                            // current date. The picker is then closed; cancel only closes it.
                            pickerView.returnData();
                            pickerView.dismiss();
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.dismiss();
                        }
                    });
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextColorCenter(Color.parseColor("#0A2463"))
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E5E5E6"))
                .build();
        // A new picker is built on every tap, so its range always reflects the current startDate.
        pickerView.show();
    }


    /**
     * Finished uploads per section, keyed by the tile's path: the local file path for new files,
     * or the URL for attachments loaded in edit mode. The key lets the remove button find the
     * entry.
     */
    Map<String, UploadFileBean> upload1 = new HashMap<>();
    Map<String, UploadFileBean> upload2 = new HashMap<>();
    Map<String, UploadFileBean> upload3 = new HashMap<>();

    /**
     * Scratch lists used when converting between the upload maps and the annex JSON, in initView
     * and on Next.
     */
    private List<UploadFileBean> result1;
    private List<UploadFileBean> result2;
    private List<UploadFileBean> result3;

    /**
     * 显示文件选择的弹窗
     */
    final void showDataDialog() {
        // Action sheet with three choices. Each launches a picker for a result only after
        // PermissionUtil.checkPermission runs its callback.
        new AlertView("请选择文件", null, "取消", null,
                new String[]{"图片", "视频", "PDF文件"}, this, AlertView.Style.ActionSheet,
                (o, position) -> {
                    Bundle bundle = new Bundle();
                    switch (position) {
                        case 0:
                            // Position 0 opens the photo picker, whose result returns with request
                            // code 10086.
                            PermissionUtil.checkPermission(this, () -> choicePhotoWrapper());
                            break;
                        case 1:
                            PermissionUtil.checkPermission(this, () -> {
                                // Videos come from DataListActivity under request code 10010.
                                RxActivityTool.skipActivityForResult(this, DataListActivity.class, 10010);
                            });
                            break;
                        case 2:
                            PermissionUtil.checkPermission(this, () -> {
                                // PDFs come from PdfListActivity under request code 10000.
                                RxActivityTool.skipActivityForResult(this, PdfListActivity.class, 10000);
                            });
                            break;
                    }
                }).show();
    }

    // 相册选择图片处理
    private void choicePhotoWrapper() {
        // Camera shots are saved in a folder under external storage. The picker opens with no
        // preselected photos and allows at most 8 per round.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // Request code 10086 routes the selected paths to the photo branch of onActivityResult.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(8) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合, 可以传 null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), 10086);
    }

    /**
     * 上传成功后记录文件
     *
     */
    public void uploadSuccess(String uploadPath, String fileType, String filePath) {
        // The section is the one whose tiles hold the file, whichever add tile was tapped since;
        // a tile removed while uploading records nothing.
        switch (sectionOf(filePath)) {
            // Stores the remote path with its file type under the local path, which is the same
            // key the remove button uses.
            case 1:
                upload1.put(filePath, new UploadFileBean(fileType, uploadPath));
                break;
            case 2:
                upload2.put(filePath, new UploadFileBean(fileType, uploadPath));
                break;
            case 3:
                upload3.put(filePath, new UploadFileBean(fileType, uploadPath));
                break;
        }
    }

    /** The section, 1 to 3, whose tiles hold this path; 0 once its tile is removed. */
    private int sectionOf(String path) {
        // Sections are searched in order 1, 2, 3, so a path present in more than one section is
        // reported for the lowest one.
        List<List<OrderDataBean>> sections = Arrays.asList(data1, data2, data3);
        for (int i = 0; i < sections.size(); i++) {
            for (OrderDataBean tile : sections.get(i)) {
                // Matches on the tile path. For photos that is the picker path, which composeFile
                // passes through unchanged as the third upload argument.
                if (path.equals(tile.getPath())) {
                    return i + 1;
                }
            }
        }
        // No tile holds the path, so uploadSuccess records nothing.
        return 0;
    }

    /**
     * 压缩文件
     *
     * @param url 文件路径
     */
    private void composeFile(String url) {
        // Compresses the image on the IO scheduler and delivers the result on the main thread.
        // Only the compressed file is uploaded.
        new Compressor(this)
                .compressToFileAsFlowable(new File(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    //上传文件
                    mPresenter.uploadFile(file.getPath(), "img", url);
                }, throwable -> {
                    // On a compression error nothing is uploaded: the tile stays but no map entry
                    // is made, so it does not count for its section.
                    throwable.printStackTrace();
                    RxToast.error("上传失败，请重新上传");
                });
    }

    /**
     * Adds files returned by the pickers to the section stored in type, puts each one just before
     * the add tile, and starts its upload. Only a null intent is skipped; resultCode is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000:
                if (data != null) {
                    // The PDF list returns an OrderDataBean under the "data" extra.
                    OrderDataBean model = (OrderDataBean) data.getExtras().getSerializable("data");
                    switch (type) {
                        case 1:
                            // Inserting at size - 1 keeps the add tile last. Example: with [pdf,
                            // add], size 2 gives index 1, producing [pdf, new, add].
                            data1.add(data1.size() - 1, model);
                            slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                            // The local path is sent both as the file to upload and as the key for
                            // uploadSuccess, which matches the tile path.
                            mPresenter.uploadFile(model.getPath(), "pdf", model.getPath());
                            mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                            break;
                        case 2:
                            data2.add(data2.size() - 1, model);
                            slimAdapter2.updateData(data2.size() > 15 ? data2.subList(0, 15) : data2);
                            mPresenter.uploadFile(model.getPath(), "pdf", model.getPath());
                            mBinding.recycle2.scrollToPosition(slimAdapter2.getItemCount() - 1);
                            break;
                        case 3:
                            data3.add(data3.size() - 1, model);
                            slimAdapter3.updateData(data3.size() > 15 ? data3.subList(0, 15) : data3);
                            mPresenter.uploadFile(model.getPath(), "pdf", model.getPath());
                            mBinding.recycle3.scrollToPosition(slimAdapter3.getItemCount() - 1);
                            break;
                    }
                }
                break;
            case 10010:
                if (data != null) {
                    // The video list also returns an OrderDataBean under "data", and the tile is
                    // added before uploading.
                    OrderDataBean model = (OrderDataBean) data.getExtras().getSerializable("data");
                    switch (type) {
                        case 1:
                            data1.add(data1.size() - 1, model);
                            slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                            mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                            // Videos go through presenter.upload with only the path and type,
                            // unlike images and PDFs, which use uploadFile.
                            mPresenter.upload(model.getPath(), "video");
                            break;
                        case 2:
                            data2.add(data2.size() - 1, model);
                            slimAdapter2.updateData(data2.size() > 15 ? data2.subList(0, 15) : data2);
                            mPresenter.upload(model.getPath(), "video");
                            mBinding.recycle2.scrollToPosition(slimAdapter2.getItemCount() - 1);
                            break;
                        case 3:
                            data3.add(data3.size() - 1, model);
                            slimAdapter3.updateData(data3.size() > 15 ? data3.subList(0, 15) : data3);
                            mPresenter.upload(model.getPath(), "video");
                            mBinding.recycle3.scrollToPosition(slimAdapter3.getItemCount() - 1);
                            break;
                    }
                }
                break;
            case 10086:
                if (data != null) {
                    // Every selected photo is inserted and compressed in turn. Each one refreshes
                    // the adapter and starts its own upload.
                    List<String> result = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    for (String url : result) {//逐张压缩并上传
                        switch (type) {
                            case 1:
                                // The tile is added first, so sectionOf can find the path when
                                // that photo's upload reports success.
                                data1.add(data1.size() - 1, new OrderDataBean(2, url));
                                slimAdapter1.updateData(data1.size() > 15 ? data1.subList(0, 15) : data1);
                                composeFile(url);
                                mBinding.recycle1.scrollToPosition(slimAdapter1.getItemCount() - 1);
                                break;
                            case 2:
                                data2.add(data2.size() - 1, new OrderDataBean(2, url));
                                slimAdapter2.updateData(data2.size() > 15 ? data2.subList(0, 15) : data2);
                                composeFile(url);
                                mBinding.recycle2.scrollToPosition(slimAdapter2.getItemCount() - 1);
                                break;
                            case 3:
                                data3.add(data3.size() - 1, new OrderDataBean(2, url));
                                slimAdapter3.updateData(data3.size() > 15 ? data3.subList(0, 15) : data3);
                                composeFile(url);
                                mBinding.recycle3.scrollToPosition(slimAdapter3.getItemCount() - 1);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the progress dialog once, from the upload layout, and keeps its binding for
     * showProgress.
     */
    private void initProgress() {
        dialog = new Dialog(this, R.style.Dialog_FS);
        View view = LayoutInflater.from(this).inflate(R.layout.item_upload_video, null);
        binding = ItemUploadVideoBinding.bind(view);
        dialog.setContentView(view);
    }

    /**
     * Opens the dialog on the first report of an upload and sets the gauge to a 0–100 scale before
     * writing the value.
     */
    public void showProgress(Progress progress) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        binding.progress.setMaxValue(100);
        binding.progress.setHint("当前进度");
        binding.progress.setUnit("%");
        Log.d("yds", "------------>" + ((float) progress.currentSize / progress.totalSize) * 100);
        // Percent done = currentSize / totalSize * 100 in float. Example: 512 of 2048 bytes shows
        // 25.
        binding.progress.setValue(((float) progress.currentSize / progress.totalSize) * 100);
        // When the byte counts are equal, the gauge is reset and the dialog is closed.
        if (progress.currentSize == progress.totalSize) {
            binding.progress.reset();
            dialog.dismiss();
        }
    }

    /**
     * An upload failed or was refused: its progress closes and the user is asked to try again.
     */
    public void uploadFailed() {
        // Closing the dialog here also covers a failure before any progress was shown.
        dialog.dismiss();
        RxToast.error("上传失败，请重试");
    }
}
