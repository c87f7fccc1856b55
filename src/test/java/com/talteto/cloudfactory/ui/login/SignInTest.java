/*
 * Drives each sign-in path through clicks on the screens' data-bound views under Robolectric:
 * one-click, WeChat, SMS code, password, registration, password change and the agreement texts.
 * Control seeds rows on the test server and lists what the app sent there, such as sms and company
 * rows. The main measure of success is the local UserData list, which setUp keeps in the stored
 * field through a LiveData observer, together with the activity that ends on top. Screens are
 * opened with open, waited for with awaitTop and tapped with click, which first advances the main
 * looper past each screen's click throttle. QuickLogin and WXAPIFactory are cleared in setUp and
 * scripted per test with a phone number or a WeChat answer.
 */
package com.talteto.cloudfactory.ui.login;

import static android.os.Looper.getMainLooper;
import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nis.quicklogin.QuickLogin;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.mine.MineMoneyActivity;
import com.talteto.cloudfactory.ui.mine.SettingActivity;
import com.talteto.cloudfactory.widget.RxSwipeCaptcha;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTool;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.Control;

/** The sign-in jobs from the screen the user opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Eleven digits; the seven-digit value used in the refusal tests is the one that trips the
     * format check.
     */
    private static final String PHONE = "13800000001";
    /**
     * Toast that every login button shows while the agreement checkbox is unchecked; the tests
     * expect it before any other check.
     */
    private static final String AGREE = "请先阅读并同意用户协议";
    private Control control;
    private AppHost host;
    /**
     * Written by the observer set in setUp; it is null until the first emission, which is why the
     * waits check for null first.
     */
    private List<UserData> stored;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        host = new AppHost();
        // With no number and no WeChat answer scripted, the one-click and WeChat buttons refuse
        // unless a test sets them.
        QuickLogin.setPhoneNumber(null);
        WXAPIFactory.setAnswer(null, null);
        // Finishes every activity RxActivityTool tracks, so none from an earlier test stays open.
        RxActivityTool.finishAllActivity();
        // the fast-click guard's last click is static: a click of an earlier test would hold this one back
        Field clicked = RxTool.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
        // observeForever has no lifecycle owner, so the observer stays attached for the whole test
        // and stored follows every change to the table.
        new UserRepository(RuntimeEnvironment.getApplication()).getAllData().observeForever(list -> stored = list);
    }

    @Test
    public void aDisabledCompanyIsLoggedOut() throws Exception {
        UserData user = TestServer.signIn(control, PHONE);
        // Waits until the signed-in row reaches the local table before disabling, so the later
        // empty list proves a deletion and not an empty start.
        await(() -> stored != null && stored.size() == 1);
        control.disableCompany(user.getId());

        // Opening the money screen makes the app meet the disabled company. It must finish itself,
        // hand over to direct login and clear the local row.
        MineMoneyActivity money = open(MineMoneyActivity.class);

        awaitTop(LoginDirectActivity.class);
        assertTrue(money.isFinishing());
        await(() -> stored.isEmpty());
    }

    @Test
    public void oneClickLoginSignsTheNumberIn() throws Exception {
        // The company exists only on the server, so the local list can hold its id only if login
        // fetched it.
        long id = company(PHONE, null);
        // Scripts one-click login to report this number as the device's own.
        QuickLogin.setPhoneNumber(PHONE);
        LoginDirectActivity login = open(LoginDirectActivity.class);

        // Ticking the agreement first keeps the click from stopping at the agreement toast.
        login.mBinding.checkbox.setChecked(true);
        click(login.mBinding.spLogin);

        awaitTop(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertSignedIn(id);
    }

    @Test
    public void oneClickLoginRefusalsAndTheWayOut() throws Exception {
        LoginDirectActivity login = open(LoginDirectActivity.class);

        // The refusals come in order: agreement unchecked, then no SIM (no number scripted), then
        // WeChat not installed (no answer scripted).
        click(login.mBinding.spLogin);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        login.mBinding.checkbox.setChecked(true);
        click(login.mBinding.spLogin);
        assertEquals("未检测到SIM卡，无法使用本机号码一键登录", ShadowToast.getTextOfLatestToast());
        click(login.mBinding.imgWx);
        assertEquals("您的设备未安装微信客户端，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        click(login.mBinding.tvLoginOther);
        // Finishing the other-login screen must uncover the same direct login screen underneath
        // it.
        awaitTop(LoginActivity.class).finish();
        awaitTop(LoginDirectActivity.class);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only warns with a toast and leaves the screen open. The second press
        // comes without idling, so it falls inside the double-press window and calls System.exit,
        // which assertExits catches.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertExits(() -> login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginBindsANewUserThenSignsItIn() throws Exception {
        // Tells the server that the code wx-code belongs to openid wx-user. setAnswer then makes
        // the WeChat call return that code with 0 as its first value.
        control.post("control/wechat/code", Map.of("code", "wx-code", "openid", "wx-user"));
        WXAPIFactory.setAnswer(0, "wx-code");
        LoginDirectActivity login = open(LoginDirectActivity.class);
        login.mBinding.checkbox.setChecked(true);

        click(login.mBinding.imgWx);
        // No company has this openid yet, so WeChat login must ask for a phone to bind.
        WxBindActivity bind = awaitTop(WxBindActivity.class);
        bind.mBinding.editPhone.setText(PHONE);
        click(bind.mBinding.spGetCode);
        slide(true);
        bind.mBinding.editCode.setText(smsCode(bind, PHONE));
        click(bind.mBinding.spLogin);

        awaitTop(HomeActivity.class);
        // The first company row must carry both the typed phone and the WeChat openid, which
        // proves the bind created it.
        JsonObject company = control.list("company").get(0).getAsJsonObject();
        assertEquals(PHONE, company.get("userName").getAsString());
        assertEquals("wx-user", company.get("openid").getAsString());
        assertSignedIn(company.get("id").getAsLong());

        // signed out, the same WeChat user signs the bound company in at once
        TestServer.inBackground(() -> new UserRepository(RuntimeEnvironment.getApplication()).delete());
        LoginDirectActivity again = open(LoginDirectActivity.class);
        again.mBinding.checkbox.setChecked(true);
        click(again.mBinding.imgWx);
        // The openid is now bound, so WeChat login must go straight to Home without the bind
        // screen.
        awaitTop(HomeActivity.class);
        assertTrue(again.isFinishing());
        assertSignedIn(company.get("id").getAsLong());
    }

    @Test
    public void smsLoginSignsInWithTheSentCode() throws Exception {
        long id = company(PHONE, null);
        LoginActivity login = open(LoginActivity.class);

        login.mBinding.editPhone.setText(PHONE);
        // Asking for a code opens the slide check. Only a successful slide sends the SMS and shows
        // the sent toast checked below.
        click(login.mBinding.spGetCode);
        slide(true);
        assertEquals("短信验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        login.mBinding.editCode.setText(smsCode(login, PHONE));
        login.mBinding.checkbox.setChecked(true);
        click(login.mBinding.spLogin);

        awaitTop(HomeActivity.class);
        assertSignedIn(id);
    }

    @Test
    public void smsLoginRefusals() throws Exception {
        LoginActivity login = open(LoginActivity.class);

        // Get-code checks the phone before showing the slide: first an empty phone, then the
        // format.
        click(login.mBinding.spGetCode);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText("1380000");
        click(login.mBinding.spGetCode);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText(PHONE);
        click(login.mBinding.spGetCode);
        // A failed slide must not send anything, which the empty sms list confirms.
        slide(false);
        assertEquals("验证失败:拖动滑块将悬浮头像正确拼合", ShadowToast.getTextOfLatestToast());
        assertEquals(0, control.list("sms").size());

        // Login checks run in order: agreement, empty phone, then phone. A bad phone gives the
        // combined phone-or-code toast here, not the format toast that get-code gives.
        click(login.mBinding.spLogin);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        login.mBinding.checkbox.setChecked(true);
        login.mBinding.editPhone.setText("");
        click(login.mBinding.spLogin);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText("1380000");
        click(login.mBinding.spLogin);
        assertEquals("手机号或验证码错误", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText(PHONE);
        click(login.mBinding.spLogin);
        assertEquals("验证码不可为空", ShadowToast.getTextOfLatestToast());
        // A successful slide now sends a real code, so the toast below tests a wrong code, not a
        // missing one.
        slide(true);
        String code = smsCode(login, PHONE);
        // Types whichever of the two values differs from the sent code, so the entry is always
        // wrong: if the code is 000000 it types 111111.
        login.mBinding.editCode.setText(code.equals("000000") ? "111111" : "000000");
        click(login.mBinding.spLogin);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        // None of the refusals may create a company on the server.
        assertEquals(0, control.list("company").size());
    }

    @Test
    public void passwordLoginChecksInOrderThenAsksTheServer() throws Exception {
        long id = company(PHONE, "secret1");
        LoginPwdActivity login = open(LoginPwdActivity.class);

        // The password screen checks in order: agreement, empty phone, phone format, empty
        // password. Each step fixes one field and expects the next toast.
        click(login.mBinding.spLogin);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        login.mBinding.checkbox.setChecked(true);
        click(login.mBinding.spLogin);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText("1380000");
        click(login.mBinding.spLogin);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        login.mBinding.editPhone.setText(PHONE);
        click(login.mBinding.spLogin);
        assertEquals("密码不可为空", ShadowToast.getTextOfLatestToast());

        // Tapping the eye icon must swap the field's TransformationMethod; assertNotSame proves
        // only that it is a different object, not which mode is set.
        Object hidden = login.mBinding.editPwd.getTransformationMethod();
        click(login.mBinding.imgPwdState);
        assertNotSame(hidden, login.mBinding.editPwd.getTransformationMethod());

        login.mBinding.editPwd.setText("secret2");
        click(login.mBinding.spLogin);
        // The password is checked by the server, so the toast arrives later and is awaited, not
        // asserted at once.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.mBinding.editPwd.setText("secret1");
        click(login.mBinding.spLogin);
        awaitTop(HomeActivity.class);
        assertSignedIn(id);
    }

    @Test
    public void registerRefusesAKnownPhoneAndOpensANewCompany() throws Exception {
        company(PHONE, null);
        String phone = "13900000002";
        RegisterActivity register = open(RegisterActivity.class);

        // A phone already on the server is refused only after the slide, by a toast that comes
        // from the server's answer.
        register.mBinding.editPhone.setText(PHONE);
        click(register.mBinding.spGetCode);
        slide(true);
        await(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        register.mBinding.editPhone.setText(phone);
        click(register.mBinding.spGetCode);
        slide(true);
        register.mBinding.editCode.setText(smsCode(register, phone));
        assertEquals("短信验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // Next leads to ResetPwdActivity, where the new company's password is set before Home
        // opens.
        click(register.mBinding.spNext);

        ResetPwdActivity password = awaitTop(ResetPwdActivity.class);
        password.mBinding.editPwd.setText("secret1");
        password.mBinding.editPwdReplay.setText("secret1");
        click(password.mBinding.spLogin);

        awaitTop(HomeActivity.class);
        // Index 1 because index 0 is the company seeded with PHONE; the new row must hold the
        // phone and the password set on the reset screen.
        JsonObject company = control.list("company").get(1).getAsJsonObject();
        assertEquals(phone, company.get("userName").getAsString());
        assertEquals("secret1", company.get("password").getAsString());
        assertSignedIn(company.get("id").getAsLong());
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() throws Exception {
        UserData user = TestServer.signIn(control, PHONE);
        JsonObject row = control.get("company", user.getId());
        row.addProperty("password", "secret1");
        control.put("company", row);
        SettingActivity settings = open(SettingActivity.class);
        // Waits until the logout entry is visible before clicking, so settings has loaded before
        // the password change starts.
        await(() -> settings.mBinding.tvLogout.getVisibility() == View.VISIBLE);

        click(settings.mBinding.sp1);
        ResetPwdActivity change = awaitTop(ResetPwdActivity.class);
        change.mBinding.editPwd.setText("secret2");
        change.mBinding.editPwdReplay.setText("secret2");
        click(change.mBinding.spLogin);

        // A successful change ends at SMS login with a toast and closes settings. The login that
        // follows proves the old password is refused and only the new one works.
        awaitTop(LoginActivity.class);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(settings.isFinishing());
        LoginPwdActivity login = open(LoginPwdActivity.class);
        login.mBinding.checkbox.setChecked(true);
        login.mBinding.editPhone.setText(PHONE);
        login.mBinding.editPwd.setText("secret1");
        click(login.mBinding.spLogin);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.mBinding.editPwd.setText("secret2");
        click(login.mBinding.spLogin);
        awaitTop(HomeActivity.class);
    }

    @Test
    public void agreementsShowTheServersTexts() throws Exception {
        // Seeds protocol rows 1 and 2 with a name, content from protocolText and a createTime
        // built from the type. The page test reads back the name, time and content of row 1.
        for (int type = 1; type <= 2; type++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", type);
            p.addProperty("protocolName", type == 1 ? "用户协议" : "隐私协议");
            p.addProperty("protocolContent", protocolText(type));
            p.addProperty("createTime", "2024-01-0" + type);
            control.put("protocol", p);
        }
        LoginActivity sms = open(LoginActivity.class);
        // On the SMS screen span 1 must open the dialog for protocol 2.
        clickSpan(sms.mBinding.tvProtocol, 1);
        Dialog dialog = awaitAgreement(2);
        // Each dialog button must be fully on screen: getGlobalVisibleRect is true and the visible
        // height equals the view height. A dialog that pushes its buttons off screen fails here.
        for (int id : new int[]{R.id.sp_cancel, R.id.sp_ensure}) {
            Rect seen = new Rect();
            View button = dialog.findViewById(id);
            assertTrue(button.getGlobalVisibleRect(seen) && seen.height() == button.getHeight()); // all of it on the screen
        }
        dialog.findViewById(R.id.sp_ensure).performClick();
        assertFalse(dialog.isShowing());

        LoginPwdActivity pwd = open(LoginPwdActivity.class);
        // On the password screen span 0 opens a full ProtocolActivity page instead of a dialog;
        // its title is loaded later, so it is awaited.
        clickSpan(pwd.mBinding.tvProtocol, 0);
        ProtocolActivity page = awaitTop(ProtocolActivity.class);
        await(() -> "用户协议".contentEquals(page.mBinding.title.getText()));
        assertEquals("用户协议", page.mBinding.tvProtocolTitle.getText().toString());
        assertEquals("2024-01-01", page.mBinding.time.getText().toString());
        assertEquals(protocolText(1), shown(page.mBinding.tvProtocolContent));

        // declining the agreement quits the app
        LoginDirectActivity direct = open(LoginDirectActivity.class);
        // On direct login span 0 opens the agreement dialog for protocol 1, and there cancel must
        // quit the app.
        clickSpan(direct.mBinding.tvProtocol, 0);
        Dialog decline = awaitAgreement(1);
        assertExits(() -> decline.findViewById(R.id.sp_cancel).performClick());
        assertTrue(direct.isFinishing());
    }

    /**
     * Starts the screen by explicit intent and returns it only once it is on top, so a screen that
     * redirects elsewhere at start times out.
     */
    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        host.start(new Intent(RuntimeEnvironment.getApplication(), type));
        return awaitTop(type);
    }

    /** Runs the app until an activity of this type is the one the user sees. */
    private <T extends Activity> T awaitTop(Class<T> type) throws InterruptedException {
        // Polls in 50 ms settles for up to ten seconds of wall-clock time and fails with the
        // missing type's name.
        long end = System.currentTimeMillis() + 10_000;
        while (!type.isInstance(host.top())) {
            assertTrue("no " + type.getSimpleName() + " on top", System.currentTimeMillis() < end);
            host.settle(50);
        }
        return type.cast(host.top());
    }

    /** Lets the clock pass the screens' fast-click guards, then taps. */
    private static void click(View view) {
        // Five simulated seconds on the main looper clear any throttle window; the idle afterwards
        // runs what the click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertSignedIn(long id) throws InterruptedException {
        // Exactly one stored row with the expected id; a second row or a different company keeps
        // waiting until the await fails.
        await(() -> stored != null && stored.size() == 1 && stored.get(0).getId() == id);
    }

    /** A company on the stand-in only, with its password when given. */
    private long company(String phone, String password) {
        // Always sets accountBalance to 0 and returns the id the server gave in its reply to put.
        JsonObject row = new JsonObject();
        row.addProperty("userName", phone);
        row.addProperty("accountBalance", 0);
        if (password != null) {
            row.addProperty("password", password);
        }
        return control.put("company", row).get("id").getAsLong();
    }

    /** The user drags the bar of the slide check: the piece onto the gap, or not at all. */
    private static void slide(boolean onGap) throws Exception {
        // Idles first so the dialog the last click posted is showing and is the latest one.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RxSwipeCaptcha captcha = dialog.findViewById(R.id.swipe_captcha_view);
        SeekBar bar = dialog.findViewById(R.id.drag_bar);
        // gapX is private, so reflection reads where the gap lies. Setting the progress to it
        // lines up the piece, while 0 leaves it at the start.
        Field gap = RxSwipeCaptcha.class.getDeclaredField("gapX");
        gap.setAccessible(true);
        // The listener's start and stop tracking callbacks are called by hand around setProgress
        // to reproduce a drag.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(onGap ? gap.getInt(captcha) : 0);
        drag.onStopTrackingTouch(bar);
    }

    /** The code the stand-in texted to the phone, once the screen has it too. */
    private String smsCode(Activity screen, String phone) throws Exception {
        String[] code = new String[1];
        // MsgCode is the screen's private field for the code it expects. The wait ends only when
        // the last SMS to this phone equals that field, so typing the code cannot race the
        // server's reply.
        Field held = screen.getClass().getDeclaredField("MsgCode");
        held.setAccessible(true);
        await(() -> {
            // The loop overwrites code[0] on each match, so the last SMS to this phone wins.
            for (JsonElement sms : control.list("sms")) {
                if (phone.equals(sms.getAsJsonObject().get("phone").getAsString())) {
                    code[0] = sms.getAsJsonObject().get("code").getAsString();
                }
            }
            try {
                return code[0] != null && code[0].equals(held.get(screen));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return code[0];
    }

    /**
     * Calls the index-th ClickableSpan of the text directly, as a tap on that part would; the
     * index follows the order getSpans returns.
     */
    private static void clickSpan(TextView text, int index) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[index].onClick(text);
    }

    /** The agreement dialog, once it shows the text of this protocol. */
    private static Dialog awaitAgreement(int type) throws InterruptedException {
        // Polls the latest dialog until its web view has loaded exactly this protocol's text, so
        // an older dialog or a load still pending keeps the wait going.
        Dialog[] dialog = new Dialog[1];
        await(() -> {
            dialog[0] = ShadowDialog.getLatestDialog();
            WebView web = dialog[0] == null ? null : dialog[0].findViewById(R.id.web);
            return web != null && protocolText(type).equals(shown(web));
        });
        return dialog[0];
    }

    /** A protocol's text from the server: Chinese, with a # and a %. */
    private static String protocolText(int type) {
        // The app must load this text so that shown restores it exactly, # and % included. For
        // example, an unescaped # would cut the text before it on the URL path.
        return "<p>协议正文" + type + "：第#1条，费率10%</p>";
    }

    /** The text a web view shows from its loadData: base64 decoded, or else read as a URL, up to a '#'. */
    private static String shown(WebView web) {
        // Returns null when nothing was loaded. Non-base64 data is split at the first '#' with
        // limit -1, and only the part before it is URL-decoded.
        ShadowWebView.LoadData page = shadowOf(web).getLastLoadData();
        if (page == null) {
            return null;
        }
        return "base64".equals(page.encoding) ? new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8)
                : Uri.decode(page.data.split("#", -1)[0]);
    }

    /** The action ends the process: System.exit is refused here, and the refusal caught. */
    private static void assertExits(Runnable action) {
        // The installed manager allows every permission but refuses exit, so System.exit throws
        // inside the action instead of ending the test JVM. The earlier manager is always put back
        // in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the app did not quit");
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
    }
}
