/*
 * Tests the evaluation records list: put seeds the test server's tables from lenient JSON and
 * returns the new row's id, linking one worker, two orders and an evaluation of each by the
 * signed-in company. The screen must list both, newest first, each row showing the worker, score,
 * title, amount, order number, worker count, service label and evaluation text, and a tap must
 * start the order details with that order's id.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Control;

/** My evaluation records: the orders I evaluated, newest first; a row opens its order. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private AppHost host;

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }

    private static long put(Control control, String table, String json) {
        // JsonParser parses leniently, so the single-quoted, unquoted-key JSON used below is
        // accepted.
        return control.put(table, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsLong();
    }

    @Test
    public void listsMyEvaluationsAndOpensTheOrder() throws Exception {
        Control control = TestServer.start();
        UserData user = TestServer.signIn(control, "13800009999");
        // An empty userPhoto leaves the avatar blank.
        long worker = put(control, "worker", "{realName:'王师傅',userScore:'4.5',userPhoto:''}");
        for (String title : new String[]{"屋面防水", "墙面贴砖"}) {
            long order = put(control, "order", "{orderNo:'NO-" + title + "',orderTitle:'" + title
                    + "',serviceType:2,constructMoney:800.0,workerNum:3,companyId:" + user.getId() + "}");
            put(control, "evaluate", "{orderId:" + order + ",companyId:" + user.getId() + ",workerId:" + worker
                    + ",evaluate:'准时完工'}");
        }
        host = new AppHost();
        host.start(new Intent().setClassName("com.talteto.cloudfactory", RecordActivity.class.getName()));
        host.settle(500);

        String rows = Seen.text(host.top().getWindow().getDecorView());
        // 墙面贴砖, seeded second, comes before 屋面防水; serviceType 2 shows as 维护 and workerNum 3 as 3人.
        assertTrue(rows, rows.contains("王师傅|4.5|墙面贴砖|￥800.0|订单编号：NO-墙面贴砖|3人|维护|我的评价：准时完工|王师傅|4.5|屋面防水|"));
        Seen.tap(host.top().getWindow().getDecorView(), "屋面防水");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInfoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first order seeded, 屋面防水, has id 1 on the fresh server.
        assertEquals(1, next.getExtras().getInt("id"));
    }
}
