/*
 * Shows the user's profile from the first record of the local user store and lets the user change
 * the nickname and city on other screens, or replace the avatar. Changing the avatar goes through
 * several steps: a permission check, an action sheet, and then either the photo picker (request
 * code 10086) or the system camera (request code 10010). When onActivityResult comes back with
 * RESULT_OK, the image is previewed, compressed off the main thread and passed to the presenter
 * for upload. uploadSuccess then sends the new URL to the presenter and writes it into the stored
 * record. mCameraFilePath carries the camera file's path from the launch of the camera to the
 * result. userInfo must be loaded before uploadSuccess runs.
 */
package com.talteto.cloudfactory.ui.mine;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.alertview.lib.AlertView;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityUserDetailsBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.UserDetailsPresenter;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.talteto.cloudfactory.utils.PermissionUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料
 */
public class UserDetailsActivity extends BaseActivity<UserDetailsPresenter, ActivityUserDetailsBinding> {

    private File mCameraFileDir; // 拍照文件存放目录

    private static final SimpleDateFormat PHOTO_NAME_POSTFIX_SDF = new SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault());
    /**
     * Set by createCameraFile just before the camera starts, and read back when result 10010
     * arrives.
     */
    private String mCameraFilePath; // 拍照文件路径

    /**
     * Null until the user store first emits a non-empty list.
     */
    UserData userInfo;


    @Override
    protected UserDetailsPresenter getPresenter() {

        return new UserDetailsPresenter();
    }

    @Override
    protected void initView() {

        mBinding.title.iconTitle.setText("资料完善");

        // Runs again on every emission, so the local update in uploadSuccess refreshes these views
        // too. An empty list leaves the views unchanged.
        userRepository.getAllData().observe(this, userData -> {
            if(userData.size()>0){

                userInfo = userData.get(0);

                ImageUtil.setCircleImage(userInfo.getUserPhoto(),mBinding.spHead.getRightIconIV());
                mBinding.spNickName.setRightString(userInfo.getNickName());
                mBinding.spPhone.setRightString(RxDataTool.hideMobilePhone4(userInfo.getUserName()));
                mBinding.spCity.setRightString(userInfo.getCurrentCity());
            }
        });

    }

    @Override
    protected void initData() {

        mBinding.spNickName.setOnSuperTextViewClickListener(view -> RxActivityTool.skipActivity(this, ModifyNickNameActivity.class));

        mBinding.spCity.setOnSuperTextViewClickListener(view -> RxActivityTool.skipActivity(this, CityPickerActivity.class));

        // The action sheet is opened only from PermissionUtil's callback, never directly by the
        // click.
        mBinding.spHead.setOnSuperTextViewClickListener(view -> PermissionUtil.checkPermission(this, () -> initDialogChooseImage()));

    }

    private void initDialogChooseImage() {

        AlertView view = new AlertView(null, "修改头像", "取消",
                null, new String[]{"从相册中选", "拍照"}, mActivity,
                AlertView.Style.ActionSheet,
                (o, position) -> {
                    // position is the index into the button array: 0 opens the album picker and 1
                    // opens the camera.
                    if (position == 0) {

                        // Photos taken inside the picker's own camera are saved here. Only one
                        // photo can be chosen, so the result is read at index 0.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                                .maxChooseCount(1) // 图片选择张数的最大值
                                .selectedPhotos(null) // 当前已选中的图片路径集合
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build(), 10086);


                    } else if (position == 1) {
                        // If creating the temp file throws, the camera is not started and only the
                        // stack trace is printed.
                        try {
                            startActivityForResult(getTakePhotoIntent(), 10010);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
        view.show();
    }

    /**
     * The preview shows the original image, but only the compressed copy is uploaded. Compression
     * runs on the io scheduler and the upload call is made on the main thread. A compression error
     * shows a retry toast and uploads nothing.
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

    /**
     * Needs a non-null userInfo. Saving the record here triggers the store observer in initView,
     * which redraws the avatar from the new URL.
     */
    public void uploadSuccess(String url){

        mPresenter.updatePhoto(userInfo.getId(),url);

        userInfo.setUserPhoto(url);

        userRepository.update(userInfo);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Any other request code falls through to
        // default.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 10086:

                    List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);

                    // The picker was limited to one photo, so only the first path is used.
                    String photoUrl = selectedPhotos.get(0);

                    ImageUtil.setCircleImage(photoUrl, mBinding.spHead.getRightIconIV());

                    composeFile(photoUrl);

                    break;

                case 10010:

                    // The camera was given EXTRA_OUTPUT, so the photo is in the file created
                    // beforehand and data is not read.
                    ImageUtil.setCircleImage(mCameraFilePath, mBinding.spHead.getRightIconIV());

                    composeFile(mCameraFilePath);

                    break;

                default:
                    break;
            }
        }
    }

    public Intent getTakePhotoIntent() throws IOException {

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File takePhotoFile = createCameraFile();

        // With EXTRA_OUTPUT set, the camera app writes the full-size image to this URI.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, BGAPhotoHelper.createFileUri(takePhotoFile));

        return takePhotoIntent;
    }

    private File createCameraFile() throws IOException {

        // createTempFile inserts generated characters between the prefix and ".jpg", so two
        // captures in the same second still get different names. When the directory is null it
        // falls back to the default temporary-file directory.
        File file = File.createTempFile("Capture_" + PHOTO_NAME_POSTFIX_SDF.format(new Date()), ".jpg", mCameraFileDir);

        mCameraFilePath = file.getAbsolutePath();

        return file;
    }

    /**
     * 判断sdcard是否可用
     */
    public static boolean hasSdcard() {

        // Returns true only for MEDIA_MOUNTED, so a read-only mount (MEDIA_MOUNTED_READ_ONLY)
        // counts as unavailable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            return true;
        } else {

            return false;
        }
    }


}
