/*
 * Exercises the home screen's order tab end to end under Robolectric. The constructor starts a
 * stub server, signs a user in and creates an AppHost. Each test seeds orders through Control,
 * opens HomeActivity, switches to the order tab, and finds the OrderDetailsFragment lists by their
 * orderStatus and type arguments. Every action that reaches the server or posts an event is
 * followed by run(host), so that answers land on the main looper before the assertions read the
 * views or the server's stored records.
 */
package com.talteto.cloudfactory.ui.order;

import static com.talteto.cloudfactory.ui.order.Screens.order;
import static com.talteto.cloudfactory.ui.order.Screens.row;
import static com.talteto.cloudfactory.ui.order.Screens.run;
import static com.talteto.cloudfactory.ui.order.Screens.text;
import static com.talteto.cloudfactory.ui.order.Screens.texts;
import static com.talteto.cloudfactory.ui.order.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.home.OrderFragment;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;

import stubserver.Control;

/** The order tab and its lists, and the rules of a list row. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
  /**
   * Handle on the stub server, used both to seed records and to read back what the app wrote.
   */
  private final Control control;
  private final AppHost host;
  private final UserData me;

  /**
   * JUnit builds a new instance for every test, so each test gets its own server, host and
   * signed-in user.
   */
  public OrderListTest() throws Exception {
    control = TestServer.start();
    host = new AppHost();
    me = TestServer.signIn(control, "13800004444");
  }

  /**
   * The first run lets HomeActivity settle before showOrder is called, and the second lets the
   * tab's fragment attach. Only then does the fragment manager hold the OrderFragment searched for
   * below.
   */
  private OrderFragment openOrderTab() throws InterruptedException {
    host.start(new Intent().setClassName("com.talteto.cloudfactory", HomeActivity.class.getName()));
    run(host);
    ((HomeActivity) host.top()).showOrder();
    run(host);
    for (Fragment f : ((HomeActivity) host.top()).getSupportFragmentManager().getFragments()) {
      if (f instanceof OrderFragment) {
        return (OrderFragment) f;
      }
    }
    throw new AssertionError("no order tab");
  }

  /** The tab's list for this order status of the type shown. */
  private static OrderDetailsFragment page(OrderFragment tab, int status) {
    // The status group contains "待支付" only after the tab switches to type 1 (the first test shows
    // this), so the group's texts decide which type's pages to search.
    int type = texts(tab.mBinding.groupOrder).contains("待支付") ? 1 : 2;
    for (Fragment f : tab.getChildFragmentManager().getFragments()) {
      // Pages of both types can sit in the child manager at once, so a page must be added and
      // match both arguments.
      if (f.isAdded() && f.getArguments().getInt("orderStatus") == status && f.getArguments().getInt("type") == type) {
        return (OrderDetailsFragment) f;
      }
    }
    throw new AssertionError("no page for status " + status);
  }

  /** The tab's list at this index, shown as the user swipes to it. */
  private OrderDetailsFragment show(OrderFragment tab, int index, int status) throws InterruptedException {
    // Selecting the pager item and running the looper lets the page at that index attach and load
    // before page looks it up by status.
    tab.mBinding.viewpagerHome.setCurrentItem(index);
    run(host);
    return page(tab, status);
  }

  /** Taps a button of the list's first row. */
  private static void tap(OrderDetailsFragment list, String button) {
    Screens.click(row(list.mBinding.recycleContent, 0), button);
  }

  /**
   * Closing every screen after each test keeps one test's activities from still being on top in
   * the next.
   */
  @After
  public void closeScreens() throws InterruptedException {
    host.closeAll();
  }

  @Test
  public void orderTabCountsEachStatusAndFollowsNewOrders() throws Exception {
    // The arguments are user, order type, order status, then extra field pairs. Here there are two
    // waiting type 2 orders, one in service waiting for an appointment, one in service under
    // appeal, and one unpaid type 1 order. The appealed order is counted under "售后仲裁", not "服务中".
    order(control, me.getId(), 2, 1);
    order(control, me.getId(), 2, 1);
    order(control, me.getId(), 2, 6, "appointStatus", 1);
    order(control, me.getId(), 2, 6, "appealStatus", 1);
    order(control, me.getId(), 1, 0);
    OrderFragment tab = openOrderTab();
    // A count follows a status label only when it is nonzero, and the type 1 order does not show
    // in the type 2 counts.
    assertEquals(List.of("待接单", "2", "待指派", "服务中", "1", "待确认", "交易完成", "交易失败", "售后仲裁", "1"),
        texts(tab.mBinding.groupOrder));
    OrderDetailsFragment online = page(tab, 1);
    assertEquals(2, online.resultList.size());

    order(control, me.getId(), 2, 1);
    // The refresh event makes the open list reload from the server, which picks up the third
    // waiting order.
    LiveBus.getInstance().with("event_home_refresh_order").postValue("refresh");
    run(host);
    assertEquals(3, online.resultList.size());

    // Posting 1 switches the group to type 1: "待支付" appears with the unpaid order's count of 1,
    // and "服务中" and "售后仲裁" drop out.
    LiveBus.getInstance().with("event_home_add_order").postValue(1);
    run(host);
    assertEquals(List.of("待支付", "1", "待接单", "待指派", "待确认", "交易完成", "交易失败"), texts(tab.mBinding.groupOrder));
    assertEquals(1, page(tab, 0).resultList.size());
  }

  @Test
  public void listLoadsMorePagesShowsEmptyAndOpensARow() throws Exception {
    // With 21 orders, the first load holds 20, newest first, so 订单20 is on top. Loading more adds
    // the 21st.
    for (int i = 0; i < 21; i++) {
      order(control, me.getId(), 2, 1, "orderTitle", "订单" + i);
    }
    OrderFragment tab = openOrderTab();
    OrderDetailsFragment waiting = page(tab, 1);
    assertEquals(20, waiting.resultList.size());
    assertEquals("订单20", waiting.resultList.get(0).getOrderTitle());
    waiting.mBinding.refresh.autoLoadMore();
    run(host);
    assertEquals(21, waiting.resultList.size());
    // The empty status 2 list's adapter holds a single item, 1, which is the list's empty marker.
    assertEquals(Collections.singletonList(1), ((SlimAdapter)
        page(tab, 2).mBinding.recycleContent.getAdapter()).getData());

    // Row 20 is the oldest order. Clicking its root view opens the details screen with that
    // order's id as the "id" extra.
    row(waiting.mBinding.recycleContent, 20).findViewById(R.id.root_view).performClick();
    run(host);
    assertTrue(host.top() instanceof OrderInfoDetailsActivity);
    assertEquals(waiting.resultList.get(20).getId(), host.top().getIntent().getExtras().getInt("id"));
  }

  @Test
  public void addsAFeeDirectlyAndPaysOneAddedInService() throws Exception {
    long waiting = order(control, me.getId(), 2, 1);
    // The in-service order is type 2, status 6, appointStatus 2, and its sheet asks for payment.
    long inService = order(control, me.getId(), 2, 6, "appointStatus", 2, "biddingId", 0);
    OrderFragment tab = openOrderTab();
    tap(page(tab, 1), "增加费用");
    View sheet = Screens.top();
    // For a waiting order the sheet offers no payment choice. The fee is checked for a price
    // first, then for a remark, and is then saved directly into rewardMoney.
    assertEquals(List.of("增加费用", "费用（元）", "确认增加"), texts(sheet)); // no payment method to choose
    Screens.click("确认增加");
    assertEquals("请填写费用", toast());
    ((TextView) sheet.findViewById(R.id.edit_price)).setText("200");
    Screens.click("确认增加");
    assertEquals("请填写备注信息", toast());
    ((TextView) sheet.findViewById(R.id.edit_remark)).setText("加急");
    Screens.click("确认增加");
    run(host);
    assertEquals("新增费用成功", toast());
    assertEquals(200.0, control.get("order", waiting).get("rewardMoney").getAsDouble(), 0);

    // Primes the stubbed WeChat API so that paying from the in-service sheet starts
    // WXPayEntryActivity once.
    WXAPIFactory.setAnswer(0, null);
    tap(show(tab, 2, 6), "增加费用");
    sheet = Screens.top();
    ((TextView) sheet.findViewById(R.id.edit_price)).setText("100");
    ((TextView) sheet.findViewById(R.id.edit_remark)).setText("材料");
    Screens.click("立即支付");
    run(host);
    assertEquals(1, host.started(WXPayEntryActivity.class));
    JsonObject pay = control.list("payment").get(0).getAsJsonObject();
    assertEquals(inService, pay.get("orderId").getAsLong());
    // Posting the pay notify for that payment's outTradeNo settles it. The pulled list then shows
    // the 100 in rewardMoney.
    control.post("control/pay/notify", Map.of("outTradeNo", pay.get("outTradeNo").getAsString(), "amount", "100"));
    page(tab, 6).mBinding.refresh.autoRefresh();
    run(host);
    assertEquals(100.0, page(tab, 6).resultList.get(0).getRewardMoney(), 0);
  }

  @Test
  public void confirmsCompletionOnceTheWorkerHasFinished() throws Exception {
    long id = order(control, me.getId(), 1, 1);
    // Screens.assign returns the bidding id that the worker's finish call needs later.
    long bid = Screens.assign(control, id, Screens.worker(control));
    OrderFragment tab = openOrderTab();
    // Tapping "线下匹配" switches the tab to type 1. Index 3 of that pager is the status 3 list.
    Screens.click("线下匹配");
    run(host);
    OrderDetailsFragment waiting = show(tab, 3, 3);
    tap(waiting, "确认完成");
    // Before the worker finishes, the button only toasts. After the finish and a pull, it asks for
    // a confirmation.
    assertEquals("请先等待师傅确认完成", toast());

    control.post("control/order/finish", Map.of("biddingId", "" + bid));
    waiting.mBinding.refresh.autoRefresh();
    run(host);
    tap(waiting, "确认完成");
    Screens.click("确认");
    run(host);
    // Confirming moves the order to status 4 and stores one collect record. The list then holds
    // only the empty marker.
    assertEquals(4, control.get("order", id).get("orderStatus").getAsInt());
    assertEquals(1, control.list("collect").size());
    assertEquals(Collections.singletonList(1), ((SlimAdapter) page(tab, 3).mBinding.recycleContent.getAdapter()).getData());
  }

  @Test
  public void showsAndCopiesTheConfirmationCode() throws Exception {
    order(control, me.getId(), 2, 6, "appointStatus", 4, "signTime", "2026-12-20 09:30", "confirmCode", "472962");
    OrderFragment tab = openOrderTab();
    tap(show(tab, 2, 6), "确认码");
    // The code is shown with two spaces between digits, but the clipboard receives the bare
    // digits.
    assertEquals("4  7  2  9  6  2", text(Screens.top(), R.id.code));
    Screens.click("复制确认码");
    assertEquals("复制成功", toast());
    ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("472962", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void deletesRecyclesAndEmptiesTheRecycleBin() throws Exception {
    // One unpaid type 1 order and one finished, already evaluated type 2 order.
    order(control, me.getId(), 1, 0);
    long done = order(control, me.getId(), 2, 4, "companyEvaluateFlag", 1);
    OrderFragment tab = openOrderTab();
    tap(show(tab, 4, 4), "删除");
    Screens.click("确认");
    run(host);
    // Deleting a finished order only sets recoveryFlag to 1, so the record stays and moves to the
    // bin.
    assertEquals(1, control.get("order", done).get("recoveryFlag").getAsInt());
    assertEquals(0, page(tab, 4).resultList.size());

    Screens.click("线下匹配");
    run(host);
    tap(page(tab, 0), "删除订单");
    Screens.click("确认");
    run(host);
    // Deleting an unpaid order removes its record outright. The one record left is the binned
    // order.
    assertEquals(1, control.list("order").size());
    assertEquals(0, page(tab, 0).resultList.size());

    tab.mBinding.imgHsz.performClick();
    run(host);
    HuiSActivity bin = (HuiSActivity) host.top();
    assertEquals(1, bin.resultList.size());
    Screens.click(row(bin.mBinding.recycle, 0), "删除");
    Screens.click("确认");
    run(host);
    // Deleting from the bin removes the record for good, and the bin's list falls back to its
    // empty marker.
    assertEquals(0, control.list("order").size());
    assertEquals(Collections.singletonList(1), ((SlimAdapter) bin.mBinding.recycle.getAdapter()).getData());
  }

  @Test
  public void theRecycleBinPagesByTwentyAndReloadsOnAPull() throws Exception {
    List<Long> binned = new ArrayList<>();
    // 23 binned orders: the bin's first page holds 20 and loading more adds the other 3.
    for (int i = 0; i < 23; i++) {
      binned.add(order(control, me.getId(), 2, 5, "recoveryFlag", 1));
    }
    host.start(new Intent().setClassName("com.talteto.cloudfactory", HuiSActivity.class.getName()));
    run(host);
    HuiSActivity bin = (HuiSActivity) host.top();
    assertEquals(20, bin.resultList.size());
    bin.mBinding.refresh.autoLoadMore();
    run(host);
    assertEquals(23, bin.resultList.size());

    // four are restored elsewhere: a pull shows the bin as it is now
    for (long id : binned.subList(0, 4)) {
      JsonObject o = control.get("order", id);
      o.addProperty("recoveryFlag", 0);
      control.put("order", o);
    }
    // The pull replaces the list instead of appending to it: 23 minus the 4 restored gives 19.
    bin.mBinding.refresh.autoRefresh();
    run(host);
    assertEquals(19, bin.resultList.size());
  }

  @Test
  public void aGuestsRecycleBinIsEmptyAndTakesAPull() throws Exception {
    // Deleting the stored users on a background thread leaves no one signed in. A pull and a
    // load-more then leave the bin's adapter with no items at all, not even the empty marker.
    TestServer.inBackground(() -> UserDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().deleteAll());
    openOrderTab().mBinding.imgHsz.performClick();
    run(host);
    HuiSActivity bin = (HuiSActivity) host.top();
    bin.mBinding.refresh.autoRefresh();
    run(host);
    bin.mBinding.refresh.autoLoadMore();
    run(host);
    assertEquals(0, bin.mBinding.recycle.getAdapter().getItemCount());
  }

  /** The status badge, notes and buttons a row shows for each order type, status and appeal. */
  @Test
  public void rowButtonsFollowTypeStatusAndAppeal() throws Exception {
    // 60 hours is 60 × 60 × 60 × 1000 = 216,000,000 ms, or 2.5 days. With that completeTime the
    // row is expected to show 5 days left, against 7 with no completeTime.
    String twoAndHalfDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .format(new Date(System.currentTimeMillis() - 60L * 60 * 60 * 1000));
    // Each case pairs a state, "type,status" with optional field pairs that Screens.state turns
    // into JSON, with the texts of the row's visible views joined by "|".
    String[][] cases = {
        {"1,0", "删除订单|支付"},
        {"1,1", "修改订单|取消订单"},
        {"1,2", "已有2位师傅抢单|指派师傅|取消订单"},
        {"1,3", "待确认|确认完成"},
        {"1,4", "删除|评价"},
        {"1,4,companyEvaluateFlag:1", "删除"},
        {"1,5", "已取消|删除"},
        {"2,1", "增加费用|修改订单|取消订单"},
        {"2,2", "已有2位师傅抢单|指派师傅|取消订单"},
        {"2,3", "验收剩余7天|更多|确认完成"},
        {"2,3,completeTime:'" + twoAndHalfDaysAgo + "'", "验收剩余5天|更多|确认完成"},
        {"2,4", "删除|评价"},
        {"2,5", "删除"},
        {"2,6,appointStatus:1", "待预约|暂无预约时间|增加费用|申请仲裁"},
        {"2,6,appointStatus:2,appointTime:'12-20 09:00'", "已预约|预约时间12-20 09:00|增加费用|申请仲裁"},
        {"2,6,appointStatus:3,signTime:'12-20 09:30'", "已上门|上门时间12-20 09:30|增加费用|申请仲裁"},
        {"2,6,appointStatus:4,signTime:'12-20 09:30',rewardMoney:50", "待完成|上门时间12-20 09:30|增加费用|确认码|申请仲裁"},
        {"2,6,appealStatus:1", "审核中"},
        {"2,4,appealStatus:2", "已审核"},
    };
    List<OrderInfoBean> beans = new ArrayList<>();
    for (int i = 0; i < cases.length; i++) {
      // Gson accepts these unquoted keys. Every bean shares the base fields, gets a distinct id,
      // and its case's fields are appended last.
      beans.add(new Gson().fromJson("{id:" + (i + 1) + ",constructMoney:1000,rewardMoney:0,companyEvaluateFlag:0,"
          + "biddingNum:2," + Screens.state(cases[i][0]) + "}", OrderInfoBean.class));
    }
    OrderDetailsFragment list = page(openOrderTab(), 1);
    // refreshData feeds the beans straight into the list without the server. The status 1 page
    // only serves as a host for the rows.
    list.refreshData(beans);
    for (int i = 0; i < cases.length; i++) {
      View row = row(list.mBinding.recycleContent, i);
      // Measuring at the list's exact width with unspecified height, then laying out, gives the
      // views real widths for the crowding checks.
      row.measure(View.MeasureSpec.makeMeasureSpec(list.mBinding.recycleContent.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
      row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
      // the title is not crowded out by the badges, nor the notes by the buttons
      assertTrue(cases[i][0], width(row, R.id.tv_product_name) > Math.max(width(row, R.id.sp_xh), width(row, R.id.sp_sh)));
      assertTrue(cases[i][0], ((View) row.findViewById(R.id.tv_yy).getParent()).getWidth() > width(row, R.id.sp_right));
      List<String> shown = new ArrayList<>();
      // Views are read in this fixed order, and only visible ones are kept, so the joined string
      // matches the case's expected order.
      for (int id : new int[]{R.id.sp_sh, R.id.tv_clock, R.id.tv_yy, R.id.tv_more, R.id.sp_left, R.id.sp_center, R.id.sp_right}) {
        TextView v = row.findViewById(id);
        if (v.getVisibility() == View.VISIBLE) {
          shown.add(v.getText().toString());
        }
      }
      assertEquals(cases[i][0], cases[i][1], String.join("|", shown));
    }
  }

  /**
   * Width after the layout above; it is 0 for a view that was not laid out.
   */
  private static int width(View row, int id) {
    return row.findViewById(id).getWidth();
  }
}
