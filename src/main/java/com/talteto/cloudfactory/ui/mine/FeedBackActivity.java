/*
 * Collects a feedback form: a reason chosen from radio buttons, a text description and up to nine
 * screenshots picked through BGAPhotoPicker. On submit, each screenshot is compressed on an io
 * thread and handed to the presenter for upload. uploadSuccess gathers the returned URLs, and once
 * their count matches the number of selected screenshots it sends the reason, the description, the
 * URLs joined with commas and userId. userId comes from the first stored user row.
 */
package com.talteto.cloudfactory.ui.mine;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityFeedBackBinding;
import com.talteto.cloudfactory.ui.mine.presenter.FeedBackPresenter;
import com.talteto.cloudfactory.ui.order.MyFkActivity;
import com.talteto.cloudfactory.utils.PermissionUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter, ActivityFeedBackBinding> implements BGASortableNinePhotoLayout.Delegate {
    private RadioButton radioButton;
    /**
     * Stays 0 until the user observer delivers a row.
     */
    long userId;
    /**
     * URLs returned in the current round; comparing its size with the selected count decides when
     * to submit.
     */
    private List<String> resultImage = new ArrayList<>();
    /**
     * Every path picked over all picker sessions; each result is appended and the whole list is
     * set on the layout again.
     */
    private ArrayList<String> currentList = new ArrayList<>();
    /**
     * Each URL is added with a leading comma, which uploadSuccess drops with substring(1).
     */
    StringBuilder stringBuilder = new StringBuilder();
    @Override
    protected FeedBackPresenter getPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void initView() {
        mBinding.iconTitle.setText("意见反馈");
        mBinding.selectFeed.setDelegate(this);

        userRepository.getAllData().observe(this, userData -> {
            if (userData.size() > 0) {
                userId = userData.get(0).getId();
            }
        });
        // Tracks the checked reason button, the layout's first until the user picks another;
        // uploadSuccess reads its text.
        radioButton = findViewById(mBinding.recycleReason.getCheckedRadioButtonId());
        mBinding.recycleReason.setOnCheckedChangeListener((group, checkedId) -> radioButton = findViewById(checkedId));

    }

    @Override
    protected void initData() {
        mBinding.iconRight.setOnClickListener(v -> {
            RxActivityTool.skipActivity(this, MyFkActivity.class);
        });
        // The description is checked first, then at least one screenshot. Only after both checks
        // does each selected path start its own compress-and-upload; the URLs of an earlier round
        // are dropped first, so a round after a failed one collects only its own.
        mBinding.spEnsure.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mBinding.editReason.getText().toString())) {
                RxToast.info("请输入详细问题描述");
                return;
            } else if (mBinding.selectFeed.getData().size() == 0) {
                RxToast.info("请上传反馈截图");
            } else {
                resultImage.clear();
                stringBuilder.setLength(0);
                // The uploads run side by side, so URLs are added in the order uploadSuccess is
                // called, which need not match the order of the photos in the layout.
                for (String s : mBinding.selectFeed.getData()) {
                    composeFile(s);
                }
            }
        });

    }

    /**
     * Opens the picker with request code 0; onActivityResult checks only the result code.
     */
    private void choicePhotoWrapper() {
        // Directory where photos taken with the camera are stored
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(9)
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, 0);

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The picker opens only through the callback PermissionUtil runs.
        PermissionUtil.checkPermission(mActivity, () -> choicePhotoWrapper());
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mBinding.selectFeed.removeItem(position);
        // Dropping the round's URLs means the URLs already collected no longer count toward the
        // size check in uploadSuccess.
        resultImage.clear();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Compresses on an io thread and delivers on the main thread; a failure only shows a toast and
     * never reaches uploadSuccess, so that round does not submit.
     */
    private void composeFile(String path) {
        new Compressor(this)
                .compressToFileAsFlowable(new File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    mPresenter.uploadFile(file);
                }, throwable -> {
                    throwable.printStackTrace();
                    RxToast.error("上传失败，请重新上传");
                });
    }

    public void uploadSuccess(String url) {
        resultImage.add(url);
        stringBuilder.append("," + url);
        // Example: three screenshots produce URLs a, b and c; after the third arrives the sizes
        // are 3 and 3, and ",a,b,c" is sent as "a,b,c".
        if (resultImage.size() == mBinding.selectFeed.getData().size()) {
            mPresenter.feedBack(radioButton.getText().toString(),
                    mBinding.editReason.getText().toString(),
                    stringBuilder.toString().substring(1),
                    userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker is opened with selectedPhotos(null), so each session's picks are added
            // after those already held.
            currentList.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            mBinding.selectFeed.setData(currentList);
        }
    }
}
