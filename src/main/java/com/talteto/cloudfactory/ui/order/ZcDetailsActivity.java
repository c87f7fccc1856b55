/*
 * Displays one appeal record. initView takes an integer id from the launching intent and hands it
 * to the presenter, and showData fills the screen from a ZcBean. showData switches the result
 * section on the appeal status and splits the attachment JSON into image and video lists, each
 * shown in a four-column grid. It also orders the refund amounts by the user's role and renders
 * the judgment text in a web view. Tapping an attachment either opens a video player activity or
 * shows the image in a zoomable dialog.
 */
package com.talteto.cloudfactory.ui.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.bean.ZcBean;
import com.talteto.cloudfactory.databinding.ActivityZcDetailsBinding;
import com.talteto.cloudfactory.ui.order.presenter.ZcDetailsPresenter;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ZcDetailsActivity extends BaseActivity<ZcDetailsPresenter, ActivityZcDetailsBinding> {
    @Override
    protected ZcDetailsPresenter getPresenter() {
        return new ZcDetailsPresenter();
    }

    @Override
    protected void initView() {
        // A missing id key reads as 0 from getInt, and that value is still sent to the presenter.
        int id = getIntent().getExtras().getInt("id");
        mPresenter.ZcDetails(id);
    }

    @Override
    protected void initData() {

    }

    public void showData(ZcBean bean){
        // A null bean is treated as a failed load: a toast is shown and nothing on screen changes.
        if (bean==null){
            RxToast.info("网络异常，稍后再试");
            return;
        }
        mBinding.zcTitle.setText(bean.getAppealReason());
        mBinding.zcContent.setText(bean.getOtherReason());
        // Status 1 gets the first label and every other value the second, while the branch below
        // tests for 2. So a status of, say, 3 shows the second label with the result views hidden.
        mBinding.zcType.setText(bean.getAppealStatus()==1?"仲裁中":"已完成");
        if (bean.getAppealStatus()==2){
            mBinding.lineSuccess.setVisibility(View.GONE);
            mBinding.img3.setImageResource(R.mipmap.icon_check_zc);
        }else {
            // Any status other than 2 hides the amount, time, role and creation-time views along
            // with the tt-named views, then shows lineSuccess with the default icon.
            mBinding.tt.setVisibility(View.GONE);
            mBinding.tt1.setVisibility(View.GONE);
            mBinding.tt2.setVisibility(View.GONE);
            mBinding.tt4.setVisibility(View.GONE);
            mBinding.tt5.setVisibility(View.GONE);
            mBinding.tt7.setVisibility(View.GONE);
            mBinding.price.setVisibility(View.GONE);
            mBinding.price1.setVisibility(View.GONE);
            mBinding.price2.setVisibility(View.GONE);
            mBinding.tt8.setVisibility(View.GONE);
            mBinding.time.setVisibility(View.GONE);

            mBinding.ttrole.setVisibility(View.GONE);
            mBinding.ttctime.setVisibility(View.GONE);
            mBinding.role.setVisibility(View.GONE);
            mBinding.cTime.setVisibility(View.GONE);
            mBinding.lineSuccess.setVisibility(View.VISIBLE);
            mBinding.img3.setImageResource(R.mipmap.icon_check_default);

        }

        Gson gson=new Gson();

        // appealAnnex must hold a JSON array; the TypeToken keeps the generic element type so Gson
        // builds UploadFileBean objects instead of maps.
        List<UploadFileBean> fileBeans=gson.fromJson(bean.getAppealAnnex(),new TypeToken<List<UploadFileBean>>(){}.getType());
        List<UploadFileBean> imgFile=new ArrayList<>();
        List<UploadFileBean> videoFile=new ArrayList<>();

        for (UploadFileBean uploadFileBean:fileBeans){
            // Only the exact type string video goes to the video grid; anything else, including
            // unknown types, is treated as an image.
            if (uploadFileBean.getType().equals("video")){
                videoFile.add(uploadFileBean);
            }else {
                imgFile.add(uploadFileBean);
            }

        }
        // An empty list leaves its grid without a layout manager or adapter, so nothing is drawn
        // there.
        if (imgFile.size()!=0){
            mBinding.recycleImage.setLayoutManager(new GridLayoutManager(this,4));

            // Both grids use the same item layout and binding code; the type check inside still
            // picks the icon and click action per item.
            SlimAdapter.create()
                    .register(R.layout.item_vides_images, new SlimInjector<UploadFileBean>() {
                        @Override
                        public void onInject(UploadFileBean data, IViewInjector injector) {
                            // The thumbnail is loaded from the attachment URL for both kinds of
                            // file.
                            ImageUtil.setImage(data.getUrl(),injector.findViewById(R.id.video));
                            injector.image(R.id.img_type,data.getType().equals("video")?R.mipmap.icon_video_11:R.mipmap.icon_image_11);
                            injector.clicked(R.id.video, view -> {
                                if (data.getType().equals("video")){
                                    Bundle bundle=new Bundle();
                                    bundle.putString("url",data.getUrl());
                                    RxActivityTool.skipActivity(ZcDetailsActivity.this, VideoPlayActivity.class,bundle);
                                }else {
                                   // A new dialog is made per tap and shown only once Glide
                                   // delivers the decoded bitmap, so a failed load shows nothing.
                                   RxDialogScaleView rxDialogScaleView=new RxDialogScaleView(ZcDetailsActivity.this) ;
                                   Glide.with(ZcDetailsActivity.this).asBitmap().load(data.getUrl()).into(new SimpleTarget<Bitmap>() {
                                       @Override
                                       public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                           rxDialogScaleView.setImage(resource);
                                           rxDialogScaleView.show();
                                       }
                                   });

                                }
                            });
                        }
                    }).attachTo(mBinding.recycleImage)
                    .updateData(imgFile);
        }
        if (videoFile.size() != 0) {
            mBinding.recycleVideo.setLayoutManager(new GridLayoutManager(this,4));
            // Same setup as the image grid, attached to the video list and its RecyclerView.
            SlimAdapter.create()
                    .register(R.layout.item_vides_images, new SlimInjector<UploadFileBean>() {
                        @Override
                        public void onInject(UploadFileBean data, IViewInjector injector) {
                            ImageUtil.setImage(data.getUrl(),injector.findViewById(R.id.video));
                            injector.image(R.id.img_type,data.getType().equals("video")?R.mipmap.icon_video_11:R.mipmap.icon_image_11);
                            injector.clicked(R.id.video, view -> {
                                if (data.getType().equals("video")){
                                    Bundle bundle=new Bundle();
                                    bundle.putString("url",data.getUrl());
                                    RxActivityTool.skipActivity(ZcDetailsActivity.this, VideoPlayActivity.class,bundle);
                                }else {
                                    RxDialogScaleView rxDialogScaleView=new RxDialogScaleView(ZcDetailsActivity.this) ;
                                    Glide.with(ZcDetailsActivity.this).asBitmap().load(data.getUrl()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            rxDialogScaleView.setImage(resource);
                                            rxDialogScaleView.show();
                                        }
                                    });

                                }
                            });
                        }
                    }).attachTo(mBinding.recycleVideo).updateData(videoFile);
        }

        // The headline amount combines the other-party and actual refund values with + and formats
        // the result behind a ¥ sign.
        mBinding.price.setText("¥"+RxDataTool.getAmountValue(bean.getOtherRefundMoney()+bean.getActualRefundMoney()));


        // userRole 2 puts the actual refund in price1 and the other refund in price2; any other
        // role swaps the two.
        if (bean.getUserRole().equals("2")){
            mBinding.price1.setText("¥"+RxDataTool.getAmountValue(bean.getActualRefundMoney()));
            mBinding.price2.setText("¥"+RxDataTool.getAmountValue(bean.getOtherRefundMoney()));
        }else {
            mBinding.price2.setText("¥"+RxDataTool.getAmountValue(bean.getActualRefundMoney()));
            mBinding.price1.setText("¥"+RxDataTool.getAmountValue(bean.getOtherRefundMoney()));
        }
        mBinding.time.setText(bean.getHandleTime());
        // refundRole 2 selects the first label and any other value the second.
        mBinding.role.setText(bean.getRefundRole().equals("2")?"企业":"师傅");
        mBinding.cTime.setText(bean.getCreateTime());
        // A null judgment becomes an empty string. The HTML is sent as Base64 with the base64
        // encoding flag, so the web view decodes it and characters such as # or % in the markup
        // are not read as URL syntax.
        mBinding.tt4.loadData(Base64.encodeToString(Objects.toString(bean.getJudgeDescribe(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),"text/html; charset=UTF-8","base64");
    }

}
