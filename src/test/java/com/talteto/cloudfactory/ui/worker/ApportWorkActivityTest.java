/*
 * Robolectric tests of ApportWorkActivity, where a company picks one of an order's bidders. Each
 * test signs a company in, seeds an order waiting for assignment with three bidders through
 * Control, and opens the screen in AppHost. Rows are read as the RecyclerView's children, so only
 * laid-out rows count. The helpers tap a sort tab, choose a row and confirm in the dialog. The
 * tests then check the toast and the server's order, and for a sale order also the payment popup
 * and the payment notice that completes the assignment.
 */
package com.talteto.cloudfactory.ui.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.databinding.ActivityApportWorkBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import stubserver.Control;

/** Assigning a worker from the bids: sorting, choosing, confirming, and paying for a sale order. */
@RunWith(RobolectricTestRunner.class)
public class ApportWorkActivityTest {
    /**
     * orderId and view are set only by open, so every test calls open before it uses them.
     */
    private final Control control;
    private final AppHost host;
    private ActivityApportWorkBinding view;
    private long orderId;

    public ApportWorkActivityTest() throws Exception {
        // The server is started for each test instance, so each test sees only its own data.
        control = TestServer.start();
        host = new AppHost();
    }

    /** Closes the screens and signs the company out; no WeChat. */
    @After
    public void close() throws InterruptedException {
        host.closeAll();
    }

    /**
     * An order of this type waiting for assignment at (120, 30), bid on by 张 (4.2, 557 m away),
     * 李 (4.9, 5009 m) and 赵 (4.6, 2004 m); its assign screen, opened as the order's detail does.
     */
    private void open(int orderType) throws InterruptedException {
        UserData company = TestServer.signIn(control, "13800006666");
        JsonObject order = new JsonObject();
        order.addProperty("companyId", company.getId());
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", 2);
        order.addProperty("appealStatus", 0);
        order.addProperty("longitude", "120");
        order.addProperty("latitude", "30");
        order.addProperty("constructMoney", 800.0);
        order.addProperty("rewardMoney", 50.0);
        orderId = control.put("order", order).get("id").getAsLong();
        // Each entry is a name, a score and a latitude. Longitude stays at the order's 120, so the
        // distance depends on latitude alone.
        String[][] bidders = {{"张", "4.2", "30.005"}, {"李", "4.9", "30.045"}, {"赵", "4.6", "30.018"}};
        for (String[] b : bidders) {
            long worker = control.post("control/worker/add", Map.of("nickName", b[0], "userName", "13900001111",
                    "userScore", b[1], "longitude", "120", "latitude", b[2])).getAsJsonObject().get("id").getAsLong();
            control.post("control/order/bid", Map.of("orderId", "" + orderId, "workerId", "" + worker));
        }
        // The id goes as an int extra. isSale is true only for type 2, and money equals the
        // order's 800 plus its 50 reward.
        host.start(new Intent().setClassName("com.talteto.cloudfactory", ApportWorkActivity.class.getName())
                .putExtra("id", (int) orderId).putExtra("isSale", orderType == 2).putExtra("money", 850.0));
        host.settle(500);
        view = ((ApportWorkActivity) host.top()).mBinding;
    }

    private View row(int i) {
        // getChildAt counts laid-out children, so i is a position on screen, not in the adapter.
        return view.recycle.getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The names down the list. */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < view.recycle.getChildCount(); i++) {
            names.append(text(row(i), R.id.tv_name));
        }
        return names.toString();
    }

    /** A tap towards the end of the tab the navigator holds, not aimed at its title's letters. */
    private void tab(String title) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        view.indicator.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View tab = found.get(0);
        // Climbs from the matched text to the CommonPagerTitleView holding it.
        while (!(tab instanceof CommonPagerTitleView)) {
            tab = (View) tab.getParent();
        }
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends down then up at 90% of the width and mid-height, so the tab takes the tap
            // through its own touch handling, not through a direct click call.
            tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, tab.getWidth() * 0.9f, tab.getHeight() / 2f, 0));
        }
        TestView.await(() -> view.recycle.getAdapter().getItemCount() > 0); // the re-sorted bids are in
        host.settle(300);
    }

    private void choose(int i) throws InterruptedException {
        row(i).performClick();
        host.settle(100);
    }

    /** Chooses the bid in this row and confirms it in the dialog. */
    private void assign(int i) throws InterruptedException {
        choose(i);
        view.spNext.performClick();
        RxDialogSureCancel confirm = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        // The dialog names the chosen row's worker. Its cancel view is the button after which the
        // assignment goes ahead.
        assertEquals("确定指派" + text(row(i), R.id.tv_name) + "为您提供服务吗？", confirm.getContentView().getText().toString());
        confirm.getCancelView().performClick();
        host.settle(300);
    }

    @Test
    public void assignsTheChosenBidderOfAnOfflineOrder() throws Exception {
        open(1);
        // The default order is highest score first.
        assertEquals("李赵张", names());
        view.spNext.performClick();
        assertEquals("请选择指派师傅", ShadowToast.getTextOfLatestToast());

        tab("按距离排序");
        // Sorted by distance, nearest first.
        assertEquals("张赵李", names());
        // Under one kilometre shows a fixed phrase. Beyond that the distance is in kilometres with
        // two decimals, so 2004 m shows as 2.00.
        assertEquals("距离项目小于一公里", text(row(0), R.id.tv_distance));
        assertEquals("距离项目2.00公里", text(row(1), R.id.tv_distance));
        choose(1);
        // Choosing another row clears the earlier choice, so only one bid is checked at a time.
        choose(2);
        assertFalse(((CheckBox) row(1).findViewById(R.id.check_icon)).isChecked());
        assertTrue(((CheckBox) row(2).findViewById(R.id.check_icon)).isChecked());

        assign(2);
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof ApportWorkActivity);
        JsonObject order = control.get("order", orderId);
        assertEquals("李", control.get("worker", order.get("workerId").getAsLong()).get("nickName").getAsString());
        // An offline order moves to status 3 as soon as it is assigned.
        assertEquals(3, order.get("orderStatus").getAsInt());
    }

    @Test
    public void switchingTheSortDropsTheChoice() throws Exception {
        open(1);
        choose(0);
        assertTrue(((CheckBox) row(0).findViewById(R.id.check_icon)).isChecked());
        tab("按距离排序");
        // Switching the sort reloads the list and drops the choice, so next refuses again.
        view.spNext.performClick();
        assertEquals("请选择指派师傅", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row(0).findViewById(R.id.check_icon)).isChecked());
    }

    @Test
    public void aPullWhileScrolledKeepsTheBids() throws Exception {
        open(1);
        // Four more bidders make seven in all, so the list can be scrolled.
        for (String name : new String[]{"钱", "孙", "周", "吴"}) {
            long worker = control.post("control/worker/add", Map.of("nickName", name, "userName", "13900001111",
                    "userScore", "4.0", "longitude", "120", "latitude", "30.03")).getAsJsonObject().get("id").getAsLong();
            control.post("control/order/bid", Map.of("orderId", "" + orderId, "workerId", "" + worker));
        }
        tab("按距离排序");
        // the list is scrolled down as the refresh starts, before its reply
        view.refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Scrolling inside onRefresh moves the list while the reload is still in flight.
                view.recycle.scrollBy(0, view.recycle.getHeight());
            }
        });
        view.refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle(300);
        // All seven bids are still there after the reply, despite the scroll.
        assertEquals(7, view.recycle.getAdapter().getItemCount());
    }

    @Test
    public void paysForASaleOrderThenTheWorkerIsAssigned() throws Exception {
        open(2);
        assign(0);
        // A sale order is not assigned at once: confirming opens the payment popup, which shows
        // the money extra.
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("支付金额：￥850.0", text(pay, R.id.tv_pay));

        // Alipay: the SDK under Robolectric answers a failure, and the screen stays
        pay.findViewById(R.id.r2).performClick();
        pay.findViewById(R.id.sp_pay).performClick();
        host.settle(1000);
        assertEquals("您已取消支付操作", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof ApportWorkActivity);

        // Sets what the WeChat API factory answers before the second try, which pays through r1.
        WXAPIFactory.setAnswer(0, null);
        view.spNext.performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView().performClick();
        pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pay.findViewById(R.id.r1).performClick();
        pay.findViewById(R.id.sp_pay).performClick();
        host.settle(500);
        assertFalse(host.top() instanceof ApportWorkActivity);
        // The trade made by the second try is read at index 1 of the payment records.
        JsonObject trade = control.list("payment").get(1).getAsJsonObject();
        // Until the payment is reported, the order has no worker.
        assertFalse(control.get("order", orderId).has("workerId"));

        // the pay service reports the payment
        control.post("control/pay/notify", Map.of("outTradeNo", trade.get("outTradeNo").getAsString(), "amount", "850.00"));
        JsonObject order = control.get("order", orderId);
        assertEquals("李", control.get("worker", order.get("workerId").getAsLong()).get("nickName").getAsString());
        // A paid sale order ends at status 6, where an offline order stops at 3.
        assertEquals(6, order.get("orderStatus").getAsInt());
    }
}
