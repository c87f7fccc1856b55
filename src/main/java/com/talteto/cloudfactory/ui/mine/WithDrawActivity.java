/*
 * Runs the withdrawal screen. It shows the balance, lets the user choose WeChat (type 1) or Alipay
 * (type 2) as the target, formats the typed amount with thousands commas, and submits it through
 * the presenter. Each non-empty emission from the user store replaces info, redraws the target row
 * and asks the presenter for company info. showBalance is public and can later replace info and
 * show the balance. The type field is shared by showData, the bind action and the withdraw call.
 * Binding WeChat sends an auth request and waits on the "wx_login" bus for the code.
 */
package com.talteto.cloudfactory.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.databinding.ActivityWithDrawBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.mine.presenter.WithDrawPresenter;
import com.talteto.cloudfactory.utils.StringUtils;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.utils.event.entity.WxEvent;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity<WithDrawPresenter, ActivityWithDrawBinding> {

    private UserData info;
    /**
     * Controls the target label, the highlighted option, what the bind row opens, and the type
     * sent with the withdrawal.
     */
    private int type = 1;// 1 微信 2 支付宝

    private final static String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected WithDrawPresenter getPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    protected void initView() {

        mBinding.iconTitle.setText("金额提现");

        userRepository.getAllData().observe(this, userData -> {
            if(userData.size()>0){
                info = userData.get(0);

                showData(type);

                mPresenter.getCompanyInfo(info.getId(),false);
            }
        });

        mBinding.iconRight.setOnClickListener(v -> RxActivityTool.skipActivity(this,MyTxActivity.class));


        mBinding.editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // setText below fires this watcher again. Returning when the comma-free text
                // matches StringUtils.lastCommaFreeAmount is what ends that re-entry.
                if ((StringUtils.lastCommaFreeAmount.equals(mBinding.editPrice.getText().toString().trim().replaceAll(",", "")))) {

                    return;
                }

                mBinding.editPrice.setText(StringUtils.addComma(mBinding.editPrice.getText().toString().trim().replaceAll(",", ""), mBinding.editPrice));

                // addComma is run again only to get the formatted length, which moves the cursor
                // to the end of the field.
                mBinding.editPrice.setSelection(StringUtils.addComma(mBinding.editPrice.getText().toString().trim().replaceAll(",", ""), mBinding.editPrice).length());

            }
        });


        // Writes the raw balance into the field, and the watcher then adds commas. Needs info to
        // be loaded.
        mBinding.tvAll.setOnClickListener(v -> mBinding.editPrice.setText(info.getAccountBalance()+""));

        mBinding.spWx.setOnClickListener(v -> {
            type = 1;
            showData(type);
        });

        mBinding.spZfb.setOnClickListener(v -> {
            type = 2;
            showData(type);
        });


        // For WeChat this starts authorization. For Alipay it opens the binding screen with no
        // extras.
        mBinding.spSp.setOnClickListener(v -> {

            if(type==1){

                initWxLogin();

            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("code",0);
                RxActivityTool.skipActivity(this,BindZfbPayActivity.class);

            }

        });




    }

    public void showBalance(UserData info){
        this.info = info;
        // The amount text is formatted by StringUtils.num2thousand00 before display.
        mBinding.tvAmont.setText(String.format("可提现：%s元",StringUtils.num2thousand00(info.getAccountBalance())));
    }

    public void initWxLogin(){
        // The app is registered with the same APP_ID before any request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(this,APP_ID,false);
        api.registerApp(APP_ID);

        if (!api.isWXAppInstalled()) {
            RxToast.info("您的设备未安装微信客户端，请先安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat for authorization to read the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);

            // The auth result arrives on the "wx_login" bus; only successful auth passes its code
            // on to BindWxPayActivity. The observer of an earlier tap is removed first.
            LiveBus.getInstance().with("wx_login", WxEvent.class).removeObservers(this);
            LiveBus.getInstance().with("wx_login", WxEvent.class).observe(this, wxEvent -> {
                if(wxEvent.isAuth()){
                    Log.d("yds","-->auth code received");
                    Bundle bundle = new Bundle();
                    bundle.putString("code",wxEvent.getCode());
                    RxActivityTool.skipActivity(this,BindWxPayActivity.class,bundle);
                }
            });
        }
    }

    private void showData(int type){

        mBinding.spSp.setLeftString(String.format("提现至%s:",type==1? "微信":"支付宝"));
        // A nested ternary picks the text. For WeChat, an empty openid shows "去绑定 >" and otherwise
        // the nickname is shown. For Alipay, aliName is used both for the check and for the
        // displayed text.
        mBinding.spSp.setRightString(type==1? RxDataTool.isEmpty(info.getWechatOpenid())? "去绑定 >":info.getWechatNickName()+" >" :RxDataTool.isEmpty(info.getAliName())? "去绑定 >":info.getAliName()+" >");


        // Only the selected option gets the highlighted background, and the other gets the default
        // drawable.
        mBinding.spWx.setBackgroundResource(type==1? R.mipmap.sp_select_pay :R.drawable.drawable_pay_default );
        mBinding.spZfb.setBackgroundResource(type==2? R.mipmap.sp_select_pay :R.drawable.drawable_pay_default );


    }

    @Override
    protected void initData() {

        // Empty input shows the field's hint as a toast. Input that parses to zero after commas
        // are removed, such as "0.00", is rejected. "1,200" parses to 1200 and passes, but the
        // presenter receives the text with its commas still in it.
        mBinding.spAuthFailed.setOnClickListener(v -> {

            if(RxDataTool.isEmpty(mBinding.editPrice.getText().toString())){
                RxToast.info(mBinding.editPrice.getHint().toString());
                return;
            }

            if(Double.parseDouble(mBinding.editPrice.getText().toString().replaceAll(",","")) == 0){
                RxToast.info("请输入有效提现金额");
                return;
            }


            mPresenter.withDraw(info.getId(),mBinding.editPrice.getText().toString(),type);
        });

    }
}
