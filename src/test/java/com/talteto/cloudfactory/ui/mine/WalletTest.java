/*
 * Tests the wallet: the balance, a list of money records per record type, and the details each
 * type opens. credit posts a record of a type and amount for the signed-in company with every
 * detail field filled, so one helper serves all types and each type's screens read only their own
 * fields. The first test uses the default list, the last swaps a MineMoneyFragment for each type
 * into the viewpager container and opens each row's details.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.entity.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.Control;

/** The wallet: the balance, the records of a type, and each record type's details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Control control;
    private AppHost host;
    private UserData user;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        host = new AppHost();
        user = TestServer.signIn(control, "13800005555");
    }

    /**
     * Fields such as appealReason or inviteName are sent for every type; the assertions show which
     * ones each type displays.
     */
    private long credit(int type, String money) {
        return control.post("control/money/record", Map.of("companyId", String.valueOf(user.getId()),
                "recordType", String.valueOf(type), "recordMoney", money, "orderNo", "NO1",
                "orderTitle", "屋面防水", "appealReason", "施工质量不达标", "inviteName", "王五",
                "invitePhone", "13912345678", "rewardReason", "好评")).getAsJsonObject().get("id").getAsLong();
    }

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void walletShowsBalanceAndRefundsAndOpensARecord() throws Exception {
        credit(4, "1200.5");
        credit(5, "20");
        host.start(new Intent().setClassName("com.talteto.cloudfactory", MineMoneyActivity.class.getName()));
        host.settle(500);
        MineMoneyActivity wallet = (MineMoneyActivity) host.top();

        // The balance sums the credits, 1200.5 + 20 = 1220.5, shown with a thousands separator and
        // two decimals.
        assertEquals("¥1,220.50", wallet.mBinding.tvPrice.getText().toString());
        String rows = Seen.text(wallet.findViewById(R.id.viewpager));
        // The default list holds only type 4, labelled 仲裁退还 with its first character 仲 as the
        // badge; type 5 (拉新奖励) belongs to another list.
        assertTrue(rows, rows.contains("仲|仲裁退还|") && rows.contains("|+ 1200.50|"));
        assertTrue(rows, !rows.contains("拉新奖励"));

        Seen.tap(wallet.findViewById(R.id.viewpager), "仲裁退还");
        host.settle(500);
        String details = Seen.text(host.top().getWindow().getDecorView());
        // Arbitration refund details show the appeal reason.
        assertTrue(details, details.contains("收支类型|仲裁退还|金额|+ 1200.50|") && details.contains("仲裁原因|施工质量不达标|"));
    }

    @Test
    public void aPullWhileScrolledKeepsTheRecords() throws Exception {
        // Six records are enough to scroll the list before the pull.
        for (int i = 1; i <= 6; i++) {
            credit(4, String.valueOf(i));
        }
        host.start(new Intent().setClassName("com.talteto.cloudfactory", MineMoneyActivity.class.getName()));
        host.settle(500);
        MineMoneyFragment records = (MineMoneyFragment) ((MineMoneyActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.viewpager);
        // The pull starts while scrolled a screen down; when the reply arrives the list must still
        // hold all six records, none dropped or doubled.
        Seen.pullAndScroll(records.mBinding.refresh, records.mBinding.recycle);
        host.settle(300);
        assertEquals(6, records.mBinding.recycle.getAdapter().getItemCount());
    }

    @Test
    public void eachRecordTypeHasItsLabelAndSign() throws Exception {
        credit(5, "20");
        credit(6, "30");
        credit(10, "40");
        // Binding an Alipay account lets the cash-out below be accepted.
        JsonObject row = control.get("company", user.getId());
        row.addProperty("aliName", "张三");
        row.addProperty("aliPhone", "13912345678");
        control.put("company", row);
        // The withdrawal of 50 is listed under type 7, and refusing it, as id 1 on the fresh
        // server, adds a type 11 record returning the 50.
        control.post("svc/api/user/userCashOut", Map.of("workerId", String.valueOf(user.getId()), "userType", "2",
                "cashMoney", "50", "cashType", "2"));
        control.post("control/cash/refuse", Map.of("id", "1", "refuseReason", "账户信息有误"));
        host.start(new Intent().setClassName("com.talteto.cloudfactory", MineMoneyActivity.class.getName()));
        host.settle(500);
        MineMoneyActivity wallet = (MineMoneyActivity) host.top();
        // Each row: record type, badge and label as the list shows them, signed amount, and text
        // the details must hold; the invitee's phone is masked while the Alipay account shows in
        // full.
        String[][] expected = {{"5", "新|拉新奖励|", "|+ 20.00|", "邀请用户|王五|手机号码|139****5678|"},
                {"6", "服|服务奖励|", "|+ 30.00|", "奖励原因|好评|"}, {"10", "评|评分奖励|", "|+ 40.00|", "奖励原因|好评|"},
                {"7", "提|提现|", "|- 50.00|", "提现方式|支付宝|提现账户|13912345678|提现状态|已拒绝|"},
                {"11", "拒|提现拒绝|", "|+ 50.00|", "提现状态|已拒绝|处理时间|"}};
        for (String[] type : expected) {
            // commitNow swaps the fragment synchronously, so the list for this type starts loading
            // before settle.
            wallet.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.viewpager, MineMoneyFragment.newInstance(Integer.parseInt(type[0]))).commitNow();
            host.settle(300);
            String rows = Seen.text(wallet.findViewById(R.id.viewpager));
            assertTrue(rows, rows.contains(type[1]) && rows.contains(type[2]));
            // The label without badge and separators, e.g. "新|拉新奖励|" gives 拉新奖励.
            Seen.tap(wallet.findViewById(R.id.viewpager), type[1].substring(2, type[1].length() - 1));
            host.settle(300);
            String details = Seen.text(host.top().getWindow().getDecorView());
            // The details join label and amount: for type 5 the expected run is 拉新奖励|金额|+ 20.00|.
            assertTrue(details, details.contains(type[1].substring(2) + "金额" + type[2]) && details.contains(type[3]));
            // Closing the details returns to the wallet before the next type.
            host.top().finish();
            host.settle(300);
        }
    }
}
