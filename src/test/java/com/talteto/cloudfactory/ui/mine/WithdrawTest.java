/*
 * Tests withdrawing from the company balance: setUp gives the company 1,500 and a bound Alipay
 * account, open starts WithDrawActivity, and submit enters an amount, presses submit and returns
 * the latest toast. The tests follow a withdrawal from the form to the server's cash table and
 * balance, then through MyTxActivity's list and details, including a refusal after which the
 * balance is back at 1,500 and a pull while scrolled that must keep every row.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.databinding.ActivityWithDrawBinding;
import com.talteto.cloudfactory.entity.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Control;

/** Withdrawing to a bound account, its checks, and the withdrawals with their state. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private Control control;
    private AppHost host;
    private UserData user;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        host = new AppHost();
        user = TestServer.signIn(control, "13800006666");
        JsonObject row = control.get("company", user.getId());
        // Set on the server row before the screen opens, so the form reads this balance.
        row.addProperty("accountBalance", 1500);
        row.addProperty("aliName", "张三");
        row.addProperty("aliPhone", "13912345678");
        control.put("company", row);
    }

    private ActivityWithDrawBinding open() throws InterruptedException {
        host.start(new Intent().setClassName("com.talteto.cloudfactory", WithDrawActivity.class.getName()));
        host.settle(500);
        return ((WithDrawActivity) host.top()).mBinding;
    }

    private String submit(ActivityWithDrawBinding screen, String amount) throws InterruptedException {
        screen.editPrice.setText(amount);
        screen.spAuthFailed.performClick();
        host.settle(300);
        // Each refused submit leaves a toast naming the first check that failed.
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void withdrawsToAlipayAndFollowsTheWithdrawal() throws Exception {
        ActivityWithDrawBinding screen = open();
        // spZfb selects Alipay; the bound account's name then shows as the target.
        screen.spZfb.performClick();
        assertEquals("提现至支付宝:|张三 >|", Seen.text(screen.spSp));
        assertEquals("可提现：1,500.00元", screen.tvAmont.getText().toString());

        screen.editPrice.setText("1234.5");
        // The field reformats as typed: 1234.5 gains a thousands separator while the decimal part
        // stays as entered.
        assertEquals("1,234.5", screen.editPrice.getText().toString());
        screen.spAuthFailed.performClick();
        host.settle(500);
        assertEquals("提现申请提交后，预计2个工作日到账，请及时关注到账信息", ShadowToast.getTextOfLatestToast());
        // The form closes after a successful submit, leaving no screen open.
        assertTrue(host.top() == null);
        // The amount leaves the balance at once: 1500 − 1234.5 = 265.5.
        assertEquals(265.5, control.get("company", user.getId()).get("accountBalance").getAsDouble(), 0);
        JsonObject cash = control.list("cash").get(0).getAsJsonObject();
        assertEquals("13912345678", cash.get("cashAccount").getAsString());

        host.start(new Intent().setClassName("com.talteto.cloudfactory", MyTxActivity.class.getName()));
        host.settle(500);
        // The new withdrawal is listed with state 待审核 (pending review); tapping the state opens
        // its details.
        Seen.tap(host.top().getWindow().getDecorView(), "待审核");
        host.settle(500);
        String details = Seen.text(host.top().getWindow().getDecorView());
        assertTrue(details, details.contains("提现金额|¥1234.5|") && details.contains("提现单号|" + cash.get("cashNo").getAsString()));
        // The progress shows submitted, then processing, with the result step still empty.
        assertTrue(details, details.contains("提交申请|处理中|处理结果|"));
    }

    @Test
    public void refusesEmptyZeroUnboundAndBeyondTheBalance() throws Exception {
        ActivityWithDrawBinding screen = open();
        // Empty is checked first, then a zero amount, then the binding, then the balance.
        assertEquals("请输入提现金额", submit(screen, ""));
        assertEquals("请输入有效提现金额", submit(screen, "0.00"));
        // Without a choice the target is WeChat, unbound here, so a valid amount stops at the
        // binding check.
        assertEquals("提现至微信:|去绑定 >|", Seen.text(screen.spSp));
        assertEquals("请先绑定微信", submit(screen, "10"));

        screen.spZfb.performClick();
        screen.tvAll.performClick();
        // tvAll fills in the whole balance, with a separator and one decimal.
        assertEquals("1,500.0", screen.editPrice.getText().toString());
        // One cent over the balance is refused.
        assertEquals("可提现余额不足", submit(screen, "1500.01"));
        assertEquals(0, control.list("cash").size());
        assertEquals(1500, control.get("company", user.getId()).get("accountBalance").getAsDouble(), 0);
    }

    @Test
    public void aPullWhileScrolledKeepsTheWithdrawals() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Each cash-out goes straight to the server's API path, creating eight rows without
            // the form.
            control.post("svc/api/user/userCashOut", Map.of("workerId", String.valueOf(user.getId()), "userType", "2",
                    "cashMoney", String.valueOf(i), "cashType", "2"));
        }
        host.start(new Intent().setClassName("com.talteto.cloudfactory", MyTxActivity.class.getName()));
        host.settle(500);
        MyTxActivity withdrawals = (MyTxActivity) host.top();
        Seen.pullAndScroll(withdrawals.mBinding.refresh, withdrawals.mBinding.recycle);
        host.settle(300);
        // Eight rows before the pull and eight after: none dropped or doubled.
        assertEquals(8, withdrawals.mBinding.recycle.getAdapter().getItemCount());
    }

    @Test
    public void refusedWithdrawalShowsItsReasonAndReturnsTheMoney() throws Exception {
        control.post("svc/api/user/userCashOut", Map.of("workerId", String.valueOf(user.getId()), "userType", "2",
                "cashMoney", "500", "cashType", "2"));
        // The id of the only withdrawal, which the refusal endpoint needs.
        long id = control.list("cash").get(0).getAsJsonObject().get("id").getAsLong();
        control.post("control/cash/refuse", Map.of("id", String.valueOf(id), "refuseReason", "账户信息有误"));

        host.start(new Intent().setClassName("com.talteto.cloudfactory", MyTxActivity.class.getName()));
        host.settle(500);
        // A refused withdrawal lists its negative amount and 已拒绝 (refused).
        assertTrue(Seen.text(host.top().getWindow().getDecorView()).contains("- 500.00|已拒绝|"));
        Seen.tap(host.top().getWindow().getDecorView(), "已拒绝");
        host.settle(500);
        String details = Seen.text(host.top().getWindow().getDecorView());
        assertTrue(details, details.contains("审核失败|") && details.contains("驳回原因|账户信息有误|"));
        // The balance ends at the 1500 set up, the amount the company held before withdrawing.
        assertEquals(1500, control.get("company", user.getId()).get("accountBalance").getAsDouble(), 0);
    }
}
