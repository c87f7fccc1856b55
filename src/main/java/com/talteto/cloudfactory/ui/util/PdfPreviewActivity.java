/*
 * Shows a PDF in pdfView once storage write permission is granted. initData reads "url" and
 * "isEdit" from the intent extras. When isEdit is true, url is downloaded with OkGo and the
 * downloaded file is loaded. Otherwise url is opened directly as a local file path. If permission
 * is denied, an alert offers to go back or to open the app's settings.
 */
package com.talteto.cloudfactory.ui.util;

import com.alertview.lib.AlertView;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.databinding.ActivityPdfPreviewBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxIntentTool;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

public class PdfPreviewActivity extends BaseActivity<BaseDefaultPresenter, ActivityPdfPreviewBinding> {

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initView() {
        mBinding.title.iconTitle.setText("PDF阅读器");

    }

    @Override
    protected void initData() {

          String url = getIntent().getExtras().getString("url");
          // Bundle.getBoolean gives false when "isEdit" is missing, so url is then treated as a
          // local path.
          boolean isEdit = getIntent().getExtras().getBoolean("isEdit");
        AndPermission.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(p -> {
            if (isEdit) {
                OkGo.<File>get(url).execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The viewer loads the File that OkGo's FileCallback saved.
                        mBinding.pdfView.fromFile(response.body()).load();
                    }
                });
            } else {
                mBinding.pdfView.fromFile(new File(url)).load();
            }
        }).onDenied(p -> {

            new AlertView("权限申请", "使用PDF阅读功能需要优先申请手机存储权限", "返回上级", null, new String[]{"申请权限"}, this, AlertView.Style.Alert, (Object o, int position) -> {
                // Position -1 is treated as the back choice and finishes. Any other position opens
                // this app's details screen in system settings, where the permission can be
                // granted.
                if (position == -1) {
                    RxActivityTool.finishActivity(this);
                } else {
                    startActivity(RxIntentTool.getAppDetailsSettingsIntent(this));
                }
            }).show();
        }).start();

    }
}
