/*
 * Collects an arbitration request for one order and sends it through OrderSayPresenter. initView
 * reads the extras, takes the user id from the repository, wires the nine-photo grid and the video
 * strip, and builds the progress dialog. initData asks the presenter for the reasons, which come
 * back through showReasons, and validates the form on submit. submit starts one upload per photo
 * (after compression) and one per picked video. Each result returns through uploadSuccess, which
 * stores it in uploads and calls addAppeal once the count reaches fileCount; showProgress and
 * uploadFailed receive the presenter's progress and error reports.
 */
package com.talteto.cloudfactory.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.CancelReasons;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.databinding.ActivityOrderSayBinding;
import com.talteto.cloudfactory.databinding.ItemUploadVideoBinding;
import com.talteto.cloudfactory.ui.order.presenter.OrderSayPresenter;
import com.talteto.cloudfactory.ui.util.DataListActivity;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.FileManager;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.PermissionUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 申请仲裁: extras "orderId" (int) and "money" (String, the order's construction plus reward money,
 * the most that can be refunded). A reason from the server, a description, photos and videos, the
 * refund method and amount. On submit every photo is compressed and uploaded and every video
 * uploaded; once all are back the appeal is sent with them as the annex.
 */
public class OrderSayActivity extends BaseActivity<OrderSayPresenter, ActivityOrderSayBinding> implements BGASortableNinePhotoLayout.Delegate {
    private int orderId;
    /**
     * Kept as the string from the extras and parsed with Double.parseDouble on each submit to cap
     * the refund.
     */
    private String money;
    /**
     * Zero until the repository observer delivers a row; addAppeal sends whatever value it holds.
     */
    private long userId;
    /**
     * recycle_1 is a BGASortableNinePhotoLayout in the layout.
     */
    private BGASortableNinePhotoLayout photoLayout;
    /**
     * Video tiles, with the add tile always last.
     */
    private final List<OrderDataBean> videos = new ArrayList<>();
    /**
     * Kept so that the remove handler and onActivityResult can push the changed videos list back
     * into the strip.
     */
    private SlimAdapter videoAdapter;
    /**
     * Files uploaded for the current submit, keyed by the local path each came from, so an upload
     * that answers twice is counted once.
     */
    private final Map<String, UploadFileBean> uploads = new LinkedHashMap<>();
    /**
     * One full-screen dialog built by initProgress, reused for every progress report; binding
     * holds its views.
     */
    private Dialog dialog;
    private ItemUploadVideoBinding binding;

    @Override
    protected OrderSayPresenter getPresenter() {
        return new OrderSayPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // requireNonNull makes a start without extras fail here rather than later; a missing
        // orderId reads as 0.
        orderId = Objects.requireNonNull(bundle).getInt("orderId");
        money = bundle.getString("money");
        // For example, money "120.5" gives the hint "最多可退120.5元". The same hint is the toast when
        // the amount is left empty.
        mBinding.editPrice.setHint(String.format("最多可退%s元", money));

        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userId = userData.get(0).getId();
            }
        });

        photoLayout = (BGASortableNinePhotoLayout) mBinding.recycle1;
        photoLayout.setDelegate(this);
        initVideoRecycle();
        // Must run before any showProgress or uploadFailed call, since both use dialog without a
        // null check.
        initProgress();

        // The clear button starts hidden, and the watcher below shows it only while the
        // description has text.
        mBinding.imgClose1.setVisibility(View.GONE);
        mBinding.editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.imgClose1.setVisibility(RxDataTool.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.imgClose1.setOnClickListener(view -> {
            mBinding.editReason.setText("");
            RxKeyboardTool.hideSoftInput(this);
        });
    }

    @Override
    protected void initData() {
        // The reasons load asynchronously. Until showReasons fills raReason no button can be
        // checked, so submit stops at the first check.
        mPresenter.CancelReasons();

        mBinding.iconRight.setOnClickListener(v -> RxActivityTool.skipActivity(this, MyZcActivity.class));

        mBinding.spEnsure.setOnClickListener(v -> {
            String price = mBinding.editPrice.getText().toString().trim();
            double refund;
            try {
                refund = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                // Unparsable input becomes -1, so "abc" falls into the "请输入有效退款金额" branch. Empty
                // input is caught one branch earlier, with the hint as its message.
                refund = -1;
            }
            if (mBinding.raReason.getCheckedRadioButtonId() == View.NO_ID) {
                RxToast.info("请选择仲裁原因");
            } else if (RxDataTool.isEmpty(mBinding.editReason.getText().toString())) {
                RxToast.info("请填写问题描述");
            } else if (RxDataTool.isEmpty(price)) {
                RxToast.info(mBinding.editPrice.getHint().toString());
            } else if (refund < 0) {
                RxToast.info("请输入有效退款金额");
            } else if (refund > Double.parseDouble(money)) {
                RxToast.info("退款金额不能大于订单金额");
            } else {
                submit();
            }
        });
    }

    /**
     * One radio button a reason, in the server's order.
     */
    public void showReasons(List<CancelReasons> list) {
        mBinding.raReason.removeAllViews();
        for (CancelReasons reason : list) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(reason.getCancleReason());
            radioButton.setTextColor(color(R.color.text_main));
            mBinding.raReason.addView(radioButton);
        }
    }

    /**
     * Starts every upload; with nothing to upload the appeal goes at once.
     */
    private void submit() {
        // Clears results left by an earlier submit so they aren't counted toward this one.
        uploads.clear();
        // The add tile is not counted, so a form with no photos and only the add tile sends the
        // appeal directly.
        if (fileCount() == 0) {
            addAppeal();
            return;
        }
        for (String path : photoLayout.getData()) {
            composeFile(path);
        }
        for (OrderDataBean video : videos) {
            // Only type 1 entries are picked videos; the type 0 add tile is skipped.
            if (video.getType() == 1) {
                mPresenter.upload(new File(video.getPath()), "video");
            }
        }
    }

    private int fileCount() {
        // Subtracts the add tile. For example, 3 photos and videos [v1, add] give 3 + 2 - 1 = 4
        // expected uploads.
        return photoLayout.getData().size() + videos.size() - 1;
    }

    /**
     * Records one uploaded file; the appeal is sent when every photo and video is uploaded.
     */
    public void uploadSuccess(String url, String type, String path) {
        // Keyed by path, so a second report for the same path replaces the entry and the size does
        // not grow.
        uploads.put(path, new UploadFileBean(type, url));
        // Equality fires once, when the last expected upload arrives. If an upload never reports,
        // the appeal is not sent until the user submits again, and that submit starts over from an
        // empty map.
        if (uploads.size() == fileCount()) {
            addAppeal();
        }
    }

    private void addAppeal() {
        // Looked up by the checked id; submit is reached only after the check that a reason is
        // chosen.
        RadioButton reason = findViewById(mBinding.raReason.getCheckedRadioButtonId());
        // The annex is a JSON array of the UploadFileBeans in arrival order, which the
        // LinkedHashMap keeps. The refund method is 1 when r1 is checked, otherwise 2.
        mPresenter.addAppeal(userId,
                reason.getText().toString(),
                mBinding.editReason.getText().toString(),
                new Gson().toJson(new ArrayList<>(uploads.values())),
                mBinding.r1.isChecked() ? 1 : 2,
                mBinding.editPrice.getText().toString().trim(),
                orderId);
    }

    /**
     * Compression runs on the io scheduler and the upload starts on the main thread. A failed
     * compression only shows a toast.
     */
    private void composeFile(String path) {
        new Compressor(this)
                .compressToFileAsFlowable(new File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> mPresenter.uploadFile(file, "img"), throwable -> {
                    throwable.printStackTrace();
                    RxToast.error("上传失败，请重新上传");
                });
    }

    private void initVideoRecycle() {
        mBinding.recycle2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The add tile goes in first; picked videos are inserted before it, so it stays last.
        videos.add(new OrderDataBean(0, "", ""));
        videoAdapter = SlimAdapter.create()
                .register(R.layout.item_order_info, new SlimInjector<OrderDataBean>() {
                    @Override
                    public void onInject(OrderDataBean data, IViewInjector viewInjector) {
                        if (data.getType() == 0) {
                            // The add tile opens DataListActivity with request 10010 once
                            // PermissionUtil's check passes.
                            viewInjector.image(R.id.icon_data, R.drawable.image_add_bg)
                                    .visibility(R.id.remove, View.GONE)
                                    .background(R.id.icon_data, null)
                                    .visibility(R.id.img_video, View.GONE)
                                    .clicked(R.id.icon_data, view -> PermissionUtil.checkPermission(OrderSayActivity.this,
                                            () -> RxActivityTool.skipActivityForResult(OrderSayActivity.this, DataListActivity.class, 10010)));
                        } else {
                            viewInjector.visibility(R.id.remove, View.VISIBLE)
                                    .visibility(R.id.img_video, View.VISIBLE)
                                    .clicked(R.id.icon_data, view -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", data.getPath());
                                        RxActivityTool.skipActivity(OrderSayActivity.this, VideoPlayActivity.class, bundle);
                                    })
                                    .clicked(R.id.remove, view -> {
                                        // Removes by object, then refreshes the strip so positions
                                        // and fileCount follow.
                                        videos.remove(data);
                                        videoAdapter.updateData(videos);
                                    });
                            // The tile shows a rounded frame of the video, loaded from its
                            // MediaStore id.
                            ImageUtil.setRoundImage(FileManager.getInstance(OrderSayActivity.this).getVideoThumbnail(data.getVideoId()), viewInjector.findViewById(R.id.icon_data));
                        }
                    }
                }).attachTo(mBinding.recycle2).updateData(videos);
    }

    private void choicePhotoWrapper() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // The grid holds nine photos in all.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(9 - photoLayout.getData().size())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), 10086);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        PermissionUtil.checkPermission(mActivity, () -> choicePhotoWrapper());
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid only changes here, so a submit made after a delete uploads only the photos that
        // are left.
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 10086 is the photo picker, 10010 the video list.
        if (requestCode == 10086) {
            // Copies the current photos and then appends the new picks, so earlier photos keep
            // their order.
            ArrayList<String> photos = new ArrayList<>(photoLayout.getData());
            photos.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            photoLayout.setData(photos);
        } else if (requestCode == 10010) {
            OrderDataBean model = (OrderDataBean) Objects.requireNonNull(data.getExtras()).getSerializable("data");
            // Inserts before the add tile: [v1, add] has size 2, so the new video goes to index 1,
            // giving [v1, new, add].
            videos.add(videos.size() - 1, model);
            videoAdapter.updateData(videos);
            // Scrolls to the last item, the add tile, so the new video is in view beside it.
            mBinding.recycle2.scrollToPosition(videoAdapter.getItemCount() - 1);
        }
    }

    private void initProgress() {
        dialog = new Dialog(this, R.style.Dialog_FS);
        View view = LayoutInflater.from(this).inflate(R.layout.item_upload_video, null);
        binding = ItemUploadVideoBinding.bind(view);
        dialog.setContentView(view);
    }

    /**
     * The dialog opens on the first report of a video upload and closes when its last byte is
     * sent.
     */
    public void showProgress(Progress progress) {
        // Shown on the first report only; later reports just update the gauge.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        binding.progress.setMaxValue(100);
        binding.progress.setHint("当前进度");
        binding.progress.setUnit("%");
        // The float cast keeps the division from truncating. For example, 2500 of 10000 bytes
        // gives 25.0.
        binding.progress.setValue(((float) progress.currentSize / progress.totalSize) * 100);
        if (progress.currentSize == progress.totalSize) {
            // Reset before dismissing, so the next upload's gauge starts from zero.
            binding.progress.reset();
            dialog.dismiss();
        }
    }

    /**
     * An upload failed or was refused: its progress closes and the user is asked to try again.
     */
    public void uploadFailed() {
        // Closing the dialog is all that happens here; results already in uploads stay until the
        // next submit clears them.
        dialog.dismiss();
        RxToast.error("上传失败，请重试");
    }
}
