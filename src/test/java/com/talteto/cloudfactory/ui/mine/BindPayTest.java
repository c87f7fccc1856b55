/*
 * Tests payout binding from the withdraw screen against the test server. setUp signs a company in,
 * opens WithDrawActivity and keeps its binding, so each test can read the account row again after
 * a binding screen closes. The WeChat test gives the server a code that maps to an openid and
 * nickname and scripts the SDK to return that code. The Alipay test types a name and phone,
 * fetches an SMS code and submits it. Both check the bound value on the server's company row and
 * the row text read through Seen.text.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.databinding.ActivityBindZfbBinding;
import com.talteto.cloudfactory.databinding.ActivityWithDrawBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.tamsiree.rxkit.RxTool;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import stubserver.Control;

/** Binding WeChat and Alipay for payouts from the withdraw screen, which then shows the account. */
@RunWith(RobolectricTestRunner.class)
public class BindPayTest {
    private Control control;
    private AppHost host;
    private UserData user;
    private ActivityWithDrawBinding withdraw;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        host = new AppHost();
        user = TestServer.signIn(control, "13800007777");
        host.start(new Intent().setClassName("com.talteto.cloudfactory", WithDrawActivity.class.getName()));
        host.settle(500);
        // The withdraw binding is kept for the whole test; the binding screens open on top of this
        // activity and return to it.
        withdraw = ((WithDrawActivity) host.top()).mBinding;
    }

    @After
    public void tearDown() throws InterruptedException {
        // Closes every activity the host started, so none carries into the next test.
        host.closeAll();
    }

    @Test
    public void bindsWechatAfterItsAuthorisation() throws Exception {
        control.post("control/wechat/user", Map.of("code", "wx-code-1", "openid", "o-1", "nickName", "老李"));
        WXAPIFactory.setAnswer(0, "wx-code-1");
        // Before binding, the WeChat row shows the bind prompt instead of an account.
        assertEquals("提现至微信:|去绑定 >|", Seen.text(withdraw.spSp));

        withdraw.spSp.performClick();
        host.settle(500);
        // The bind screen shows the nickname the server mapped to the scripted code, so the WeChat
        // authorisation must already have run.
        BindWxPayActivity bind = (BindWxPayActivity) host.top();
        assertEquals("老李", bind.mBinding.tvWx.getText().toString());
        bind.mBinding.spEnsure.performClick();
        host.settle(500);
        // Confirming stores the openid as wechatOpenid on the company and returns to withdraw,
        // whose row now shows the nickname.
        assertEquals("o-1", control.get("company", user.getId()).get("wechatOpenid").getAsString());
        assertTrue(host.top() instanceof WithDrawActivity);
        assertEquals("提现至微信:|老李 >|", Seen.text(withdraw.spSp));

        // Tapping the bound row opens the bind screen again, so it has now been started twice.
        withdraw.spSp.performClick();
        host.settle(500);
        assertEquals(2, host.started(BindWxPayActivity.class));
    }

    @Test
    public void bindsAlipayWithTheSmsCode() throws Exception {
        // Choosing Alipay switches the same spSp row to its Alipay text and bind prompt.
        withdraw.spZfb.performClick();
        assertEquals("提现至支付宝:|去绑定 >|", Seen.text(withdraw.spSp));
        withdraw.spSp.performClick();
        host.settle(500);
        ActivityBindZfbBinding bind = ((BindZfbPayActivity) host.top()).mBinding;
        bind.edit1.setText("张三");
        bind.edit2.setText("13912345678");
        // the fast-click guard's last click is static: a click of an earlier test would hold this one back
        Field clicked = RxTool.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
        bind.tvGetCode.performClick();
        host.settle(500);
        // The code is typed before the server's code is read, so it can be refused; the two-second
        // idle clears the click guard before submitting.
        bind.edit4.setText("000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bind.spEnsure.performClick();
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first sms row on the server holds the code actually sent, and submitting it binds
        // the account.
        JsonObject sms = control.list("sms").get(0).getAsJsonObject();
        bind.edit4.setText(sms.get("code").getAsString());
        bind.spEnsure.performClick();
        host.settle(500);
        // The typed name is saved as aliName on the company and then shown in the withdraw row.
        assertEquals("张三", control.get("company", user.getId()).get("aliName").getAsString());
        assertTrue(host.top() instanceof WithDrawActivity);
        assertEquals("提现至支付宝:|张三 >|", Seen.text(withdraw.spSp));
    }
}
