/*
 * Runs the phone login screen, which offers one-pass login through QuickLogin or WeChat
 * authorization, and both need the agreement checkbox ticked first. initData sets up WeChat,
 * builds QuickLogin with the page style from getUiConfig and starts a mobile-number prefetch whose
 * success sets prefetchResult. The login button then calls onePass at once, or it runs the
 * prefetch again and calls onePass from that success. A token from onePass goes to the presenter's
 * directLogin, and an authorized WxEvent on the "wx_login" LiveBus channel goes to its wxLogin.
 * The agreement links ask the presenter for protocol types 1 and 2, and showData shows a
 * ProtocolBean in a dialog.
 */
package com.talteto.cloudfactory.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.bean.ProtocolBean;
import com.talteto.cloudfactory.databinding.ActivityLoginDirectBinding;
import com.talteto.cloudfactory.databinding.ItemProtocolBinding;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.presenter.LoginDirectPresenter;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.utils.event.entity.WxEvent;
import com.luozm.captcha.Utils;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * description: 登录界面
 */
public class LoginDirectActivity extends BaseActivity<LoginDirectPresenter, ActivityLoginDirectBinding> {

    /**
     * Business id given to QuickLogin.getInstance in initData.
     */
    private static final String YD_APP_ID = "YOUR_QUICKLOGIN_BUSINESS_ID";

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always count as more than 2000 ms ago, so it only shows the hint.
     */
    private long exitTime = 0;

    QuickLogin quickLogin;
    /**
     * Set to true only inside a prefetch success callback and never reset in this class, so after
     * one successful prefetch every later tap goes straight to onePass.
     */
    boolean prefetchResult;

    @Override
    protected LoginDirectPresenter getPresenter() {
        return new LoginDirectPresenter();
    }

    @Override
    protected void initView() {
        // Without LinkMovementMethod the ClickableSpans below would draw but would not receive
        // taps.
        mBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds grey sentence text with two bold clickable spans: the first asks the presenter
        // for protocol type 1, the second for type 2.
        RxTextTool.getBuilder("")
                .append("登录即代表同意图牛工匠").setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("用户协议").setBold().setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                mPresenter.getProtocolData(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and link colour so each span reads as dark
                // grey bold text.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5C5959"));
            }
        })
                .append("和").setForegroundColor(Color.parseColor("#ACAAAA"))
                .append("隐私协议").setBold().setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                mPresenter.getProtocolData(2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#5C5959"));
            }
        }).into(mBinding.tvProtocol);
    }

    @Override
    protected void initData() {
        // Runs first so the WeChat button and the "wx_login" observer exist before the QuickLogin
        // setup.
        initWxLogin();
        quickLogin = QuickLogin.getInstance(this, YD_APP_ID);
        // The page style is set before any onePass call opens the QuickLogin authorization page.
        quickLogin.setUnifyUiConfig(getUiConfig(this));
        // The prefetch starts as soon as the screen loads so the number may be ready before the
        // first tap; a failure here is only logged.
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {

            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                //成功的回调
                prefetchResult = true;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                //失败后的回调
                Log.d("yds", "----->" + msg);
            }

        });
        // Order on tap: agreement check, then onePass if a prefetch already succeeded, otherwise a
        // new prefetch that chains onePass into its success callback.
        mBinding.spLogin.setOnClickListener(view -> {
            if (!mBinding.checkbox.isChecked()) {
                RxToast.info("请先阅读并同意用户协议");
                return;
            }
            if (prefetchResult) {
                //调用一键登录方法
                quickLogin.onePass(new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String YDToken, String accessCode) {
                        //成功的回调
                        quickLogin.quitActivity();
                        // The authorization page is closed before the YDToken and accessCode are
                        // handed to the presenter.
                        mPresenter.directLogin(YDToken, accessCode);
                    }

                    @Override
                    public void onGetTokenError(String YDToken, String msg) {
                        //失败后的回调
                        quickLogin.quitActivity();
                    }
                });
            } else {
                //重新调用预取号接口
                quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {

                    @Override
                    public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                        //预取号成功后再调用一键登录接口
                        prefetchResult = true;
                        //调用一键登录方法
                        quickLogin.onePass(new QuickLoginTokenListener() {

                            @Override
                            public void onGetTokenSuccess(String YDToken, String accessCode) {
                                //成功的回调
                                quickLogin.quitActivity();
                                // Same success handling as the direct onePass path above.
                                mPresenter.directLogin(YDToken, accessCode);
                            }

                            @Override
                            public void onGetTokenError(String YDToken, String msg) {
                                //失败后的回调
                                quickLogin.quitActivity();
                            }
                        });

                    }

                    @Override
                    public void onGetMobileNumberError(String YDToken, String msg) {
                        //失败后的回调
                        Log.d("yds", "----->" + msg);
                        // Only this retry path shows the prefetch error to the user; the first
                        // prefetch in initData just logs it.
                        RxToast.error(msg);
                    }
                });
            }
        });
        mBinding.tvLoginOther.setOnClickListener(view -> RxActivityTool.skipActivity(LoginDirectActivity.this, LoginActivity.class));
    }

    /**
     * The same id is used for createWXAPI and registerApp.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    public void initWxLogin() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        // 将该app注册到微信
        api.registerApp(APP_ID);
        mBinding.imgWx.setOnClickListener(view -> {
            // The install check comes before the agreement check, so a device without WeChat shows
            // the install hint even when the box is unchecked.
            if (!api.isWXAppInstalled()) {
                RxToast.info("您的设备未安装微信客户端，请先安装微信客户端");
                return;
            }
            if (!mBinding.checkbox.isChecked()) {
                RxToast.info("请先阅读并同意用户协议");
                return;
            }
            // Requests user-info scope authorization; no result comes back here, and this screen
            // acts only on WxEvents posted to "wx_login".
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        });
        // Observed with this activity as owner; events whose isAuth() is false are ignored, and an
        // authorized event passes its code to wxLogin.
        LiveBus.getInstance().with("wx_login", WxEvent.class).observe(this, new Observer<WxEvent>() {
            @Override
            public void onChanged(WxEvent o) {
                if (o.isAuth()) {
                    mPresenter.wxLogin(o.getCode());
                }
            }
        });
    }

    /**
     * Returns the style for the QuickLogin authorization page, with a white status bar and no
     * navigation bar. Items are stacked by top offset: logo 50, masked number 170, slogan 200,
     * login button 350, privacy row 510. The privacy box starts unchecked.
     */
    public UnifyUiConfig getUiConfig(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.icon_close);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(0);
        // LayoutParams sizes here are raw pixels, unlike the dp conversion used for customView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        params.topMargin = 30;
        params.rightMargin = 50;
        imageView.setLayoutParams(params);

        // 自定义控件Demo
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin is 130 dp, converted to pixels with Utils.dp2px, and the custom row is
        // centred horizontally against the bottom edge.
        params1.setMargins(0, 0, 0, Utils.dp2px(context, 130));
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView.setLayoutParams(params1);
        ImageView wxLogin = customView.findViewById(R.id.weixin);
        ImageView qqLogin = customView.findViewById(R.id.qq);
        ImageView wbLogin = customView.findViewById(R.id.weibo);

        // Each of the three icons only shows a short toast naming its channel.
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "微信登录", Toast.LENGTH_SHORT).show();
            }
        });

        qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "qq登录", Toast.LENGTH_SHORT).show();
            }
        });

        wbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "微博登录", Toast.LENGTH_SHORT).show();
            }
        });

        return new UnifyUiConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setStatusBarDarkColor(true)

                .setNavigationTitle("一键登录")
                .setNavigationTitleColor(Color.BLACK)
                .setNavigationBackgroundColor(Color.WHITE)
                .setNavigationIcon("yd_checkbox_checked2")

                .setNavigationBackIconWidth(25)
                .setNavigationBackIconHeight(25)
                .setHideNavigation(true)

                .setLogoIconName("ico_logo")
                .setLogoIconDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_logo))
                .setLogoWidth(72)
                .setLogoHeight(72)
                .setLogoXOffset(0)
                .setLogoTopYOffset(50)
                .setHideLogo(false)

                .setMaskNumberColor(Color.parseColor("#484545"))
                .setMaskNumberSize(20)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(170)
                .setMaskNumberBottomYOffset(0)

                // slogan
                .setSloganSize(10)
                .setSloganColor(Color.parseColor("#777777"))
                .setSloganXOffset(0)
                .setSloganTopYOffset(200)
                .setSloganBottomYOffset(0)

                // 登录按钮
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("btn_shape_login_onepass")
                .setLoginBtnWidth(300)
                .setLoginBtnHeight(45)
                .setLoginBtnTextSize(15)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(350)
                .setLoginBtnBottomYOffset(0)

                // 协议在授权页中的配置
                .setHidePrivacyCheckBox(false)
                .setPrivacyTextMarginLeft(6)    // 协议文本向左挤占的距离
                .setPrivacyMarginLeft(0)        // 协议最左侧距离授权页左侧距离
                .setPrivacyState(false)         // 是否默认勾选
                .setPrivacySize(10)             // 协议整体字体大小
                .setPrivacyTopYOffset(510)
                .setPrivacyBottomYOffset(30)
                .setPrivacyTextGravityCenter(true)

                .setPrivacyCheckBoxWidth(15)
                .setPrivacyCheckBoxHeight(15)
                .setCheckedImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_check_worker))
                .setUnCheckedImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_default))
                .build(context);
    }

    /**
     * Shows the protocol HTML in a full-screen style Dialog. Cancel closes every activity and ends
     * the process, while Ensure only dismisses the dialog.
     */
    public void showData(ProtocolBean bean) {
        Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_protocol, null);
        ItemProtocolBinding protocolBinding = ItemProtocolBinding.bind(inflate);
        dialog.setContentView(inflate);
        // The content string is rendered as HTML in UTF-8, sent as base64 so that a # or % in it
        // is kept. A null or empty content shows a blank page.
        protocolBinding.web.loadData(Base64.encodeToString(Objects.toString(bean.getProtocolContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        protocolBinding.spCancel.setOnClickListener(view -> {
            RxActivityTool.finishAllActivity();
            // System.exit ends the whole process after all activities are finished.
            System.exit(0);
            dialog.dismiss();
        });
        protocolBinding.spEnsure.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //双击退出，或者退出执行关闭
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When RxActivityTool reports a HomeActivity, back only closes this screen and does
            // not start the exit countdown.
            if (RxActivityTool.isExistActivity(this, getPackageName(), HomeActivity.class.getName())) {
                RxActivityTool.finishActivity(this);
                return true;
            }
            // Example: exitTime 0, press at 10000 gives 10000 > 2000, so the hint shows and
            // exitTime becomes 10000. A press at 11500 gives 1500, which exits; a press at 12500
            // gives 2500, which shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                RxToast.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                RxActivityTool.finishAllActivity();
                System.exit(0);
            }
            // A back ACTION_DOWN is always consumed here, so the default back behaviour never runs
            // for it.
            return true;
        }
        // All other keys and actions go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
