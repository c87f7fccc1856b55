package com.talteto.cloudfactory.ui.order;

import static com.talteto.cloudfactory.ui.order.Screens.intent;
import static com.talteto.cloudfactory.ui.order.Screens.order;
import static com.talteto.cloudfactory.ui.order.Screens.row;
import static com.talteto.cloudfactory.ui.order.Screens.run;
import static com.talteto.cloudfactory.ui.order.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;

import com.willy.ratingbar.ScaleRatingBar;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.Control;

/** Cancel (6), evaluate (10), arbitration (11), feedback (13), search (14) and the newest orders (15). */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
  private final Control control;
  private final AppHost host;

  public OrderActionsTest() throws Exception {
    control = TestServer.start();
    host = new AppHost();
  }

  private <T extends Activity> T open(Class<T> screen, String key, long value) throws InterruptedException {
    host.start(intent(screen, key, (int) value));
    run(host);
    return screen.cast(host.top());
  }

  @Test
  public void cancelsWithAReasonAndADescription() throws Exception {
    long id = order(control, TestServer.signIn(control, "13800006666").getId(), 2, 1);
    OrderCancelActivity screen = open(OrderCancelActivity.class, "id", id);
    screen.mBinding.tvTips.performClick();
    run(host);
    assertEquals(4, ((ProtocolActivity) host.top()).getIntent().getExtras().getInt("type"));
    host.top().finish();
    run(host);
    screen.mBinding.spEnsure.performClick();
    assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
    ((CheckBox) row(screen.mBinding.recycle, 2).findViewById(R.id.reason_check)).setChecked(true);
    screen.mBinding.spEnsure.performClick();
    assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
    screen.mBinding.editReason.setText("工期改了");
    screen.mBinding.spEnsure.performClick();
    Screens.click("确认");
    run(host);
    assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
    JsonObject o = control.get("order", id);
    assertEquals("5 长时间无人接单 工期改了", o.get("orderStatus") + " " + o.get("cancleReason").getAsString() + " "
        + o.get("otherReason").getAsString());
  }

  /** A tap on the bar's n-th star. */
  private static void rate(ScaleRatingBar bar, int stars) {
    float step = 30 * bar.getResources().getDisplayMetrics().density;
    bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getPaddingLeft() + (stars - 0.5f) * step, 1, 0));
  }

  @Test
  public void evaluatesTheWorkerWithFourRatingsAndAText() throws Exception {
    UserData me = TestServer.signIn(control, "13800006666");
    long worker = Screens.worker(control, "王师傅", "13900003333");
    long id = order(control, me.getId(), 2, 4, "workerId", worker);
    EvaluateActivity screen = open(EvaluateActivity.class, "id", id);
    screen.mBinding.spEnsure.performClick();
    assertEquals(screen.mBinding.editReason.getHint().toString(), ShadowToast.getTextOfLatestToast());
    rate(screen.mBinding.rating1, 5);
    rate(screen.mBinding.rating2, 4);
    rate(screen.mBinding.rating3, 5);
    rate(screen.mBinding.rating4, 4);
    screen.mBinding.editReason.setText("干活细致");
    screen.mBinding.spEnsure.performClick();
    run(host);
    assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
    assertEquals(1, control.get("order", id).get("companyEvaluateFlag").getAsInt());
    assertEquals("4.5", control.get("worker", worker).get("userScore").getAsString());
  }

  @Test
  public void appealsWithAVideoAndFollowsTheRuling() throws Exception {
    UserData me = TestServer.signIn(control, "13800006666");
    long id = order(control, me.getId(), 2, 1, "rewardMoney", 100.0);
    Screens.finish(control, id, Screens.worker(control, "王师傅", "13900003333"));
    host.start(new Intent().setClassName("com.talteto.cloudfactory", OrderSayActivity.class.getName())
        .putExtra("orderId", (int) id).putExtra("money", "1100.0"));
    run(host);
    OrderSayActivity screen = (OrderSayActivity) host.top();
    File video = File.createTempFile("site", ".mp4");
    Files.write(video.toPath(), new byte[]{1, 2, 3});
    row(screen.mBinding.recycle2, 0).findViewById(R.id.icon_data).performClick();
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().putExtra("data", new OrderDataBean(1, video.getPath())));
    ((RadioButton) screen.mBinding.raReason.getChildAt(1)).setChecked(true);
    screen.mBinding.editReason.setText("屋面还在漏水");
    screen.mBinding.r2.setChecked(true);
    screen.mBinding.editPrice.setText("2000");
    screen.mBinding.spEnsure.performClick();
    assertEquals("退款金额不能大于订单金额", ShadowToast.getTextOfLatestToast());
    screen.mBinding.editPrice.setText("300");
    screen.mBinding.spEnsure.performClick();
    run(host);
    assertTrue(screen.isFinishing());
    JsonObject appeal = control.list("appeal").get(0).getAsJsonObject();
    assertEquals("施工质量不达标 300.0 2", appeal.get("appealReason").getAsString() + " "
        + appeal.get("refundMoney") + " " + appeal.get("refundMethod"));
    assertTrue(appeal.get("appealAnnex").getAsString().contains("\"type\":\"video\""));

    OrderInfoDetailsActivity details = open(OrderInfoDetailsActivity.class, "id", id);
    assertEquals("售后仲裁", details.mBinding.tvTitle.getText().toString());
    control.post("control/order/rule", Map.of("orderId", "" + id, "actualRefundMoney", "200",
        "otherRefundMoney", "900", "refundRole", "1", "judgeDescribe", "<p>部分退款</p>"));
    details.mBinding.spEnd.performClick();
    run(host);
    ZcDetailsActivity result = (ZcDetailsActivity) host.top();
    assertEquals("已完成 ¥1100.00 ¥200.00 师傅", result.mBinding.zcType.getText() + " " + result.mBinding.price.getText()
        + " " + result.mBinding.price1.getText() + " " + result.mBinding.role.getText());
    assertEquals(200.0, control.get("company", me.getId()).get("accountBalance").getAsDouble(), 0);

    MyZcActivity mine = open(MyZcActivity.class, "unused", 0);
    View appealRow = row(mine.mBinding.recycle, 0);
    assertEquals("施工质量不达标 屋面还在漏水 已完成", ((TextView) appealRow.findViewById(R.id.zc_title)).getText() + " "
        + ((TextView) appealRow.findViewById(R.id.zc_content)).getText() + " "
        + ((TextView) appealRow.findViewById(R.id.zc_type)).getText());
  }

  @Test
  public void listsMyFeedbackAndOpensOne() throws Exception {
    UserData me = TestServer.signIn(control, "13800006666");
    for (int handled = 1; handled <= 2; handled++) {
      JsonObject f = new JsonObject();
      f.addProperty("userId", me.getId());
      f.addProperty("userType", 2);
      f.addProperty("feedbackType", handled == 1 ? "功能异常" : "产品建议");
      f.addProperty("feedbackContent", "反馈" + handled);
      f.addProperty("feedbackImg", "a.jpg,b.jpg");
      f.addProperty("handleFlag", handled);
      f.addProperty("handleContent", handled == 1 ? "" : "已修复");
      control.put("feedback", f);
    }
    MyFkActivity list = open(MyFkActivity.class, "unused", 0);
    View newest = row(list.mBinding.recycle, 0);
    assertEquals("产品建议 反馈2 已处理", ((TextView) newest.findViewById(R.id.zc_title)).getText() + " "
        + ((TextView) newest.findViewById(R.id.zc_content)).getText() + " "
        + ((TextView) newest.findViewById(R.id.zc_type)).getText());
    assertEquals("功能异常 处理中", ((TextView) row(list.mBinding.recycle, 1).findViewById(R.id.zc_title)).getText() + " "
        + ((TextView) row(list.mBinding.recycle, 1).findViewById(R.id.zc_type)).getText());
    newest.findViewById(R.id.root).performClick();
    run(host);
    MyFkDetailsActivity details = (MyFkDetailsActivity) host.top();
    assertEquals("已修复", details.mBinding.fkContent.getText().toString());
    assertEquals(2, details.mBinding.recycleVideo.getAdapter().getItemCount());
  }

  @Test
  public void searchesStoresTheWordAndClearsTheHistory() throws Exception {
    UserData me = TestServer.signIn(control, "13800006666");
    order(control, me.getId(), 2, 1, "orderTitle", "屋面防水");
    order(control, me.getId(), 2, 1, "orderTitle", "墙面贴砖");
    OrderSearchActivity screen = open(OrderSearchActivity.class, "unused", 0);
    screen.mBinding.editSearchActivity.setText("屋面");
    screen.mBinding.editSearchActivity.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    run(host);
    SearchResultFragment results = (SearchResultFragment) screen.getSupportFragmentManager()
        .findFragmentById(R.id.context_frame_activity);
    assertEquals(1, results.resultList.size());
    assertEquals("屋面防水", ((TextView) row(results.mBinding.recycleItemSearchResult, 0)
        .findViewById(R.id.tv_product_name)).getText().toString());
    screen.finish();

    screen = open(OrderSearchActivity.class, "unused", 0);
    SearchInfoFragment history = (SearchInfoFragment) screen.getSupportFragmentManager()
        .findFragmentById(R.id.context_frame_activity);
    assertEquals("屋面", String.join(",", texts(history.mBinding.tagHistoryContentActivity)));
    history.mBinding.textDeleteHistorySearch.performClick();
    Screens.click("删除");
    run(host);
    assertEquals(View.VISIBLE, history.mBinding.emptyHistoryActivity.getVisibility());
  }

  @Test
  public void newestOrdersAskAGuestToLogInAndShowOnesDetails() throws Exception {
    JsonObject company = new JsonObject();
    company.addProperty("userName", "13800007777");
    long other = control.put("company", company).get("id").getAsLong();
    order(control, other, 2, 1, "orderTitle", "屋面防水", "rewardMoney", 50.0);
    order(control, other, 2, 6, "orderTitle", "墙面贴砖");
    NewestOrderActivity list = open(NewestOrderActivity.class, "unused", 0);
    assertEquals(1, ((SlimAdapter) list.mBinding.recycleNewestOrder.getAdapter()).getItemCount());
    row(list.mBinding.recycleNewestOrder, 0).findViewById(R.id.item_root).performClick();
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    list.finish();

    TestServer.signIn(control, "13800006666");
    list = open(NewestOrderActivity.class, "unused", 0);
    row(list.mBinding.recycleNewestOrder, 0).findViewById(R.id.item_root).performClick();
    run(host);
    NewestOrderDetailsActivity details = (NewestOrderDetailsActivity) host.top();
    assertEquals("防水工程-卫生间防水 李* 悬赏¥ 50.00", details.mBinding.tvTitleOrder.getText() + " "
        + details.mBinding.tvMemberName.getText() + " " + details.mBinding.spSh.getText());
  }
}
