/*
 * Tests the order screens reached outside the tab: cancel, evaluate, appeal and its ruling, my
 * appeals and feedback, search, newest orders, details with payment and acceptance, and acceptance
 * photos. A test calls me() only when it needs a signed-in company, which lets the guest cases
 * simply skip it. Records are seeded on the stub server, and open starts a screen with one int
 * extra. run(host) drains the main looper so server answers arrive before the views and the stored
 * records are checked.
 */
package com.talteto.cloudfactory.ui.order;

import static com.talteto.cloudfactory.ui.order.Screens.intent;
import static com.talteto.cloudfactory.ui.order.Screens.order;
import static com.talteto.cloudfactory.ui.order.Screens.row;
import static com.talteto.cloudfactory.ui.order.Screens.run;
import static com.talteto.cloudfactory.ui.order.Screens.text;
import static com.talteto.cloudfactory.ui.order.Screens.texts;
import static com.talteto.cloudfactory.ui.order.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;
import com.talteto.cloudfactory.ui.order.presenter.FinishOrderFragment;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.ratingbar.ScaleRatingBar;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Control;

/**
 * Details, paying the information fee, cancel, acceptance, evaluate, arbitration, acceptance photos, feedback,
 * search, newest orders, and the details' status titles.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
  /**
   * Stub server handle for seeding records and reading back what the screens wrote.
   */
  private final Control control;
  private final AppHost host;

  public OrderScreensTest() throws Exception {
    control = TestServer.start();
    host = new AppHost();
  }

  /**
   * Signs in on every call and returns the company's id.
   */
  private long me() throws InterruptedException {
    return TestServer.signIn(control, "13800005555").getId();
  }

  /**
   * The id goes in as an int extra, matching the getInt read of "id" in the list tests. After the
   * looper runs, the top screen is cast to the requested class.
   */
  private <T extends Activity> T open(Class<T> screen, String key, long value) throws InterruptedException {
    host.start(intent(screen, key, (int) value));
    run(host);
    return screen.cast(host.top());
  }

  @After
  public void closeScreens() throws InterruptedException {
    host.closeAll();
  }

  @Test
  public void cancelsWithAReasonAndADescription() throws Exception {
    long id = order(control, me(), 2, 1);
    OrderCancelActivity screen = open(OrderCancelActivity.class, "id", id);
    // The tips link opens ProtocolActivity with type 4. It is finished so that the cancel screen
    // is on top again.
    screen.mBinding.tvTips.performClick();
    run(host);
    assertEquals(4, ((ProtocolActivity) host.top()).getIntent().getExtras().getInt("type"));
    host.top().finish();
    run(host);
    // Checks come in order: a reason must be ticked, then a description written, and only then
    // does a confirm dialog appear.
    screen.mBinding.spEnsure.performClick();
    assertEquals("请选择取消原因", toast());
    ((CheckBox) row(screen.mBinding.recycle, 2).findViewById(R.id.reason_check)).setChecked(true);
    screen.mBinding.spEnsure.performClick();
    assertEquals("请填写问题描述", toast());
    screen.mBinding.editReason.setText("工期改了");
    screen.mBinding.spEnsure.performClick();
    Screens.click("确认");
    run(host);
    assertEquals("订单取消成功", toast());
    assertTrue(screen.isFinishing());
    JsonObject o = control.get("order", id);
    // Concatenating JsonElements prints numbers bare and strings with their quotes. The expected
    // text is status 5, then the third row's reason, then the description.
    assertEquals("5\"长时间无人接单\"\"工期改了\"", "" + o.get("orderStatus") + o.get("cancleReason") + o.get("otherReason"));
  }

  /** A tap on the bar's n-th star. */
  private static void rate(ScaleRatingBar bar, int stars) {
    // The helper takes each star to be 30dp wide and lifts a touch at the centre of the n-th star.
    // At density 1, five stars gives an x of paddingLeft + 4.5 × 30 = paddingLeft + 135.
    float step = 30 * bar.getResources().getDisplayMetrics().density;
    bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getPaddingLeft() + (stars - 0.5f) * step, 1, 0));
  }

  @Test
  public void evaluatesTheWorkerWithFourRatingsAndAText() throws Exception {
    long me = me();
    long worker = Screens.worker(control);
    long id = order(control, me, 2, 4, "workerId", worker);
    EvaluateActivity screen = open(EvaluateActivity.class, "id", id);
    screen.mBinding.spEnsure.performClick();
    // With nothing filled in, the toast repeats the text field's hint.
    assertEquals(screen.mBinding.editReason.getHint().toString(), toast());
    rate(screen.mBinding.rating1, 5);
    rate(screen.mBinding.rating2, 4);
    rate(screen.mBinding.rating3, 5);
    rate(screen.mBinding.rating4, 4);
    screen.mBinding.editReason.setText("干活细致");
    screen.mBinding.spEnsure.performClick();
    run(host);
    assertEquals("评价成功", toast());
    assertTrue(screen.isFinishing());
    assertEquals(1, control.get("order", id).get("companyEvaluateFlag").getAsInt());
    // The worker's score is the mean of the four ratings: (5 + 4 + 5 + 4) / 4 = 4.5.
    assertEquals("4.5", control.get("worker", worker).get("userScore").getAsString());
  }

  @Test
  public void evaluatingWithNoStoredCompanyAsksToLogIn() throws Exception {
    // No one is signed in, so even with a text the screen asks to log in.
    EvaluateActivity screen = open(EvaluateActivity.class, "id", 1);
    screen.mBinding.editReason.setText("干活细致");
    screen.mBinding.spEnsure.performClick();
    assertEquals("请先登录", toast());
  }

  @Test
  public void appealsWithAVideoAndFollowsTheRuling() throws Exception {
    long me = me();
    // rewardMoney 100 on top of the default 1000 construction money gives the 1100.0 passed as
    // "money", the cap for a refund.
    long id = order(control, me, 2, 1, "rewardMoney", 100.0);
    Screens.finish(control, id, Screens.worker(control));
    host.start(intent(OrderSayActivity.class, "orderId", (int) id).putExtra("money", "1100.0"));
    run(host);
    OrderSayActivity screen = (OrderSayActivity) host.top();
    // A three-byte temp video stands in for a picked file. The picker's result is fed back through
    // the shadow activity as an OrderDataBean.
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
    assertEquals("退款金额不能大于订单金额", toast());
    screen.mBinding.editPrice.setText("300");
    screen.mBinding.spEnsure.performClick();
    run(host);
    assertTrue(screen.isFinishing());
    JsonObject appeal = control.list("appeal").get(0).getAsJsonObject();
    // refundMoney 300.0 and refundMethod 2 print side by side, which is why the expected text ends
    // "300.02".
    assertEquals("\"施工质量不达标\"300.02", "" + appeal.get("appealReason") + appeal.get("refundMoney") + appeal.get("refundMethod"));
    assertTrue(appeal.get("appealAnnex").getAsString().contains("\"type\":\"video\""));

    OrderInfoDetailsActivity details = open(OrderInfoDetailsActivity.class, "id", id);
    assertEquals("售后仲裁", details.mBinding.tvTitle.getText().toString());
    // The ruling refunds 200 to the company, gives the other 900 out, and sets refundRole 1. The
    // ruling screen then shows these amounts, and the company's balance becomes 200.
    control.post("control/order/rule", Map.of("orderId", "" + id, "actualRefundMoney", "200",
        "otherRefundMoney", "900", "refundRole", "1", "judgeDescribe", "<p>部分退款</p>"));
    details.mBinding.spEnd.performClick();
    run(host);
    ZcDetailsActivity result = (ZcDetailsActivity) host.top();
    assertEquals("已完成 ¥1100.00 ¥200.00 师傅", text(result.mBinding.getRoot(), R.id.zc_type, R.id.price, R.id.price1, R.id.role));
    assertEquals(200.0, control.get("company", me).get("accountBalance").getAsDouble(), 0);

    MyZcActivity mine = open(MyZcActivity.class, "unused", 0);
    assertEquals("施工质量不达标 屋面还在漏水 已完成", text(row(mine.mBinding.recycle, 0), R.id.zc_title, R.id.zc_content, R.id.zc_type));
  }

  @Test
  public void myAppealsRowsReusedOrRefreshedShowTheirOwnRecords() throws Exception {
    long me = me();
    // Twelve appeals are seeded. Only the last, the newest, carries a photo and a video.
    for (int i = 0; i < 12; i++) {
      JsonObject a = JsonParser.parseString("{userRole:'2',appealReason:'工期严重延误',otherReason:'说明',appealStatus:1}").getAsJsonObject();
      a.addProperty("userId", me);
      a.addProperty("appealAnnex", i < 11 ? "[]" : "[{type:'img',url:'a.jpg'},{type:'video',url:'b.mp4'}]");
      control.put("appeal", a);
    }
    MyZcActivity mine = open(MyZcActivity.class, "unused", 0);
    RecyclerView list = mine.mBinding.recycle;
    // the row of the newest, with a photo and a video, scrolled off and reused for one without files
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    // Binding row 0 (with files) and then row 1 into the same holder mimics a reused view. Row 1's
    // file grids must then be empty or have no adapter.
    RecyclerView.ViewHolder reused = adapter.createViewHolder(list, adapter.getItemViewType(0));
    adapter.bindViewHolder(reused, 0);
    adapter.bindViewHolder(reused, 1);
    for (int grid : new int[]{R.id.recycle_image, R.id.recycle_video}) {
      RecyclerView.Adapter<?> files = ((RecyclerView) reused.itemView.findViewById(grid)).getAdapter();
      assertEquals(0, files == null ? 0 : files.getItemCount());
    }
    // a pull, and the list scrolled before its answer
    ((OnRefreshListener) ReflectionHelpers.getField(mine.mBinding.refresh, "mRefreshListener")).onRefresh(mine.mBinding.refresh);
    list.scrollBy(0, 400);
    run(host);
    assertEquals(10, list.getAdapter().getItemCount());
  }

  @Test
  public void listsMyFeedbackAndOpensOne() throws Exception {
    long me = me();
    // Two feedback records: handleFlag 2 shows "已处理" and handleFlag 1 shows "处理中". The newest
    // comes first, and its details show handleContent and both comma-separated images.
    for (String f : new String[]{"feedbackType:'功能异常',feedbackContent:'反馈1',handleFlag:1",
        "feedbackType:'产品建议',feedbackContent:'反馈2',handleFlag:2,handleContent:'已修复'"}) {
      control.put("feedback", JsonParser.parseString("{userId:" + me + ",userType:2,feedbackImg:'a.jpg,b.jpg',"
          + f + "}").getAsJsonObject());
    }
    MyFkActivity list = open(MyFkActivity.class, "unused", 0);
    View newest = row(list.mBinding.recycle, 0);
    assertEquals("产品建议 反馈2 已处理", text(newest, R.id.zc_title, R.id.zc_content, R.id.zc_type));
    assertEquals("功能异常 处理中", text(row(list.mBinding.recycle, 1), R.id.zc_title, R.id.zc_type));
    newest.findViewById(R.id.root).performClick();
    run(host);
    MyFkDetailsActivity details = (MyFkDetailsActivity) host.top();
    assertEquals("已修复", details.mBinding.fkContent.getText().toString());
    assertEquals(2, details.mBinding.recycleVideo.getAdapter().getItemCount());
  }

  @Test
  public void searchesStoresTheWordAndClearsTheHistory() throws Exception {
    long me = me();
    order(control, me, 2, 1, "orderTitle", "屋面防水");
    order(control, me, 2, 1, "orderTitle", "墙面贴砖");
    // Searching stores the word. Reopening the search screen lists it in the history, and deleting
    // the history shows the empty view.
    SearchResultFragment results = search("屋面");
    assertEquals(1, results.resultList.size());
    assertEquals("屋面防水", text(row(results.mBinding.recycleItemSearchResult, 0), R.id.tv_product_name));
    results.requireActivity().finish();

    OrderSearchActivity screen = open(OrderSearchActivity.class, "unused", 0);
    SearchInfoFragment history = (SearchInfoFragment) screen.getSupportFragmentManager()
        .findFragmentById(R.id.context_frame_activity);
    assertEquals("屋面", String.join(",", texts(history.mBinding.tagHistoryContentActivity)));
    history.mBinding.textDeleteHistorySearch.performClick();
    Screens.click("删除");
    run(host);
    assertEquals(View.VISIBLE, history.mBinding.emptyHistoryActivity.getVisibility());
  }

  @Test
  public void aSearchResultScrolledIntoARecycledRowShowsItsOwnButtons() throws Exception {
    long me = me();
    // Ten orders: the five newest are type 1 and the rest type 2. Each 330px scroll moves type 2
    // rows into views left by type 1 rows, and sp_center must be visible exactly for type 2
    // orders.
    for (int i = 0; i < 10; i++) {
      order(control, me, i < 5 ? 1 : 2, 1, "orderTitle", "屋面防水" + i); // the newest five, on top, are online orders
    }
    SearchResultFragment results = search("屋面");
    RecyclerView list = results.mBinding.recycleItemSearchResult;
    for (int i = 0; i < 8; i++) {
      list.scrollBy(0, 330); // the offline orders' rows take the views the online orders' rows left
      for (int c = 0; c < list.getChildCount(); c++) {
        View row = list.getChildAt(c);
        OrderInfoBean o = results.resultList.get(list.getChildAdapterPosition(row));
        assertEquals(o.getOrderTitle(), o.getOrderType() == 2, row.findViewById(R.id.sp_center).getVisibility() == View.VISIBLE);
      }
    }
  }

  /** The results of a search for this word, from the search screen. */
  private SearchResultFragment search(String word) throws InterruptedException {
    // Editor action IME_ACTION_SEARCH starts the search, and the results fragment takes over
    // context_frame_activity.
    OrderSearchActivity screen = open(OrderSearchActivity.class, "unused", 0);
    screen.mBinding.editSearchActivity.setText(word);
    screen.mBinding.editSearchActivity.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    run(host);
    return (SearchResultFragment) screen.getSupportFragmentManager().findFragmentById(R.id.context_frame_activity);
  }

  @Test
  public void newestOrdersAskAGuestToLogInAndShowOnesDetails() throws Exception {
    // Another company owns one open order with a reward of 50 and one in-service order. Only the
    // open order, which has a bid, is listed. A guest's tap asks to log in, and after sign-in the
    // details show the single bidder.
    long other = control.put("company", JsonParser.parseString("{userName:'13800007777'}").getAsJsonObject()).get("id").getAsLong();
    long open = order(control, other, 2, 1, "orderTitle", "屋面防水", "rewardMoney", 50.0);
    order(control, other, 2, 6, "orderTitle", "墙面贴砖");
    control.post("control/order/bid", Map.of("orderId", "" + open, "workerId", "" + Screens.worker(control)));
    NewestOrderActivity list = open(NewestOrderActivity.class, "unused", 0);
    assertEquals(1, ((SlimAdapter) list.mBinding.recycleNewestOrder.getAdapter()).getItemCount());
    row(list.mBinding.recycleNewestOrder, 0).findViewById(R.id.item_root).performClick();
    assertEquals("请先登录", toast());
    list.finish();

    me();
    list = open(NewestOrderActivity.class, "unused", 0);
    row(list.mBinding.recycleNewestOrder, 0).findViewById(R.id.item_root).performClick();
    run(host);
    NewestOrderDetailsActivity details = (NewestOrderDetailsActivity) host.top();
    assertEquals("防水工程-卫生间防水 李* 悬赏¥ 50.00", text(details.mBinding.getRoot(), R.id.tv_title_order, R.id.tv_member_name, R.id.sp_sh));
    assertEquals(1, details.mBinding.recycleUser.getAdapter().getItemCount()); // its bidder
  }

  @Test
  public void newestOrdersScrollWhileAPullReloadsThem() throws Exception {
    // Ten open orders from another company fill the newest list.
    long other = control.put("company", JsonParser.parseString("{userName:'13800007777'}").getAsJsonObject()).get("id").getAsLong();
    for (int i = 0; i < 10; i++) {
      order(control, other, 2, 1);
    }
    NewestOrderActivity list = open(NewestOrderActivity.class, "unused", 0);
    RecyclerView rows = list.mBinding.recycleNewestOrder;
    list.mBinding.refresh.autoRefresh();
    // Looper tasks run one at a time, at most 1000, until the pull empties the list. The scroll
    // then happens mid-reload, and all 10 rows must come back.
    for (int i = 0; i < 1000 && rows.getAdapter().getItemCount() > 0; i++) { // until the pull asks for the orders again
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    rows.scrollBy(0, 1000);
    run(host);
    assertEquals(10, rows.getAdapter().getItemCount());
  }

  @Test
  public void showsTheOrderItsFilesTipsAndTimelineAndReloadsOnReturn() throws Exception {
    long me = me();
    long worker = Screens.worker(control);
    // offerAnnex holds an image and a video. After the assign and appoint calls the title is
    // "工人已预约", and the timeline shows the appointment time.
    long id = order(control, me, 2, 1, "constructRemark", "注意防水层",
        "offerAnnex", "[{\"type\":\"img\",\"url\":\"a.jpg\"},{\"type\":\"video\",\"url\":\"b.mp4\"}]");
    String bid = "" + Screens.assign(control, id, worker);
    control.post("control/order/appoint", Map.of("biddingId", bid, "appointTime", "2026-12-20 09:00"));
    OrderInfoDetailsActivity screen = open(OrderInfoDetailsActivity.class, "id", id);
    assertEquals("工人已预约", screen.mBinding.tvTitle.getText().toString());
    assertEquals("订单编号：2026121512 工程款：￥1,000.00 王师傅 13900002222 注意防水层", text(screen.mBinding.getRoot(),
        R.id.tv_order_content, R.id.tv_order_price, R.id.tv_worker_name, R.id.tv_worker_mobile, R.id.tv_order_tips));
    // img41 opens a tips sheet, which icon_close dismisses.
    screen.mBinding.img41.performClick();
    assertTrue(texts(Screens.top()).contains("请认真阅读报价单，有助于精准高效施工，避免纠纷"));
    Screens.top().findViewById(R.id.icon_close).performClick();
    OrderInfoFragment timeline = (OrderInfoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_);
    assertEquals("预约时间：2026-12-20 09:00", timeline.mBinding.tv22.getText().toString());

    // Row 1 of the file grid is the video. It opens VideoPlayActivity with the video's url.
    row(screen.mBinding.recycle1, 1).findViewById(R.id.icon_data).performClick();
    run(host);
    assertEquals("b.mp4", ((VideoPlayActivity) host.top()).getIntent().getStringExtra("url"));
    // The worker signs while the video screen is open. Returning to the details reloads them, so
    // the title moves to "工人已上门".
    control.post("control/order/sign", Map.of("biddingId", bid));
    host.top().finish();
    run(host);
    assertEquals("工人已上门", screen.mBinding.tvTitle.getText().toString());
  }

  @Test
  public void paysTheInformationFeeByAlipayOrWeChat() throws Exception {
    long me = me();
    // An unpaid type 1 order. spEnd toasts the 50.0 information fee and opens a sheet with the
    // amount. Under the test's stubs, paying with r2 ends in the cancelled toast.
    long id = order(control, me, 1, 0);
    OrderInfoDetailsActivity screen = open(OrderInfoDetailsActivity.class, "id", id);
    screen.mBinding.spEnd.performClick();
    assertEquals("您本次需要支付信息发布费50.0元，如未有师傅抢单，您可以取消订单，资金原路退回", toast());
    assertEquals("支付金额：¥50.0", text(Screens.top(), R.id.tv_pay));
    ((RadioButton) Screens.top().findViewById(R.id.r2)).setChecked(true);
    Screens.top().findViewById(R.id.sp_pay).performClick();
    run(host);
    assertEquals("您已取消支付操作", toast());

    WXAPIFactory.setAnswer(0, null);
    screen.mBinding.spEnd.performClick();
    ((RadioButton) Screens.top().findViewById(R.id.r1)).setChecked(true);
    Screens.top().findViewById(R.id.sp_pay).performClick();
    // The first, cancelled attempt also stored a payment, so the WeChat one is the second record.
    // Notifying it marks the order paid.
    TestView.await(() -> control.list("payment").size() == 2);
    JsonObject pay = control.list("payment").get(1).getAsJsonObject();
    control.post("control/pay/notify", Map.of("outTradeNo", pay.get("outTradeNo").getAsString(), "amount", "50"));
    run(host);
    assertEquals(1, host.started(WXPayEntryActivity.class));
    assertEquals("待接单", screen.mBinding.tvTitle.getText().toString());
    assertEquals(List.of("取消订单"), texts(screen.mBinding.spStart)); // the paid order can be cancelled
  }

  @Test
  public void acceptingCollectsTheWorker() throws Exception {
    long me = me();
    long worker = Screens.worker(control);
    long id = order(control, me, 2, 1);
    // Screens.finish returns the bidding id, whose record gains a confirmTime on acceptance.
    long bid = Screens.finish(control, id, worker);
    OrderInfoDetailsActivity screen = open(OrderInfoDetailsActivity.class, "id", id);
    assertEquals("待确认", screen.mBinding.tvTitle.getText().toString());
    // check8 asks to collect the worker. Confirming sets the title to "交易成功" and stores a collect
    // record for that worker.
    screen.mBinding.check8.setChecked(true);
    screen.mBinding.spEnd.performClick();
    Screens.click("确认");
    run(host);
    assertEquals("交易成功", screen.mBinding.tvTitle.getText().toString());
    assertEquals(worker, control.list("collect").get(0).getAsJsonObject().get("workerId").getAsLong());
    assertTrue(control.get("bidding", bid).has("confirmTime"));
  }

  @Test
  public void acceptancePhotosShowMaterialsAndCompletionWithTheirEmptyGroups() throws Exception {
    long me = me();
    long worker = Screens.worker(control);
    long bid = Screens.finish(control, order(control, me, 2, 1), worker);
    // This screen takes the bidding id, not the order id, as "id".
    host.start(intent(FinishOrderInfoActivity.class, "id", (int) bid));
    run(host);
    List<String> tabs = new ArrayList<>();
    for (Fragment f : ((FinishOrderInfoActivity) host.top()).getSupportFragmentManager().getFragments()) {
      if (!(f instanceof FinishOrderFragment)) {
        continue;
      }
      List<Object> grid = new ArrayList<>();
      for (Object item : ((SlimAdapter) ((FinishOrderFragment) f).mBinding.recycle1.getAdapter()).getData()) {
        // Files are reduced to their urls. Headings and empty-group markers stay as they are: an
        // empty image group shows 1 and an empty video group shows 2.
        grid.add(item instanceof UploadFileBean ? ((UploadFileBean) item).getUrl() : item);
      }
      tabs.add(grid.toString());
    }
    assertEquals(List.of("[图片, m.jpg, 视频, 2]", "[图片, 1, 视频, c.mp4]"), tabs);
    assertEquals(List.of("现场物料", "完成照片"), texts(((FinishOrderInfoActivity) host.top()).mBinding.indicator));
  }

  @Test
  public void titleFollowsTypeStatusAppointmentAndAppeal() throws Exception {
    long me = me();
    // One details screen is reused. showInfo receives each state directly, so no server round trip
    // is involved.
    OrderInfoDetailsActivity screen = open(OrderInfoDetailsActivity.class, "id", order(control, me, 1, 0));
    // An open appeal ("appealStatus:1") sets the title to "售后仲裁" whatever the order status.
    String[][] cases = {
        {"1,0", "未支付"}, {"1,1", "待接单"}, {"1,2", "待指派"}, {"1,3", "待确认"}, {"1,4", "交易成功"},
        {"1,5", "交易失败"}, {"2,1", "待接单"}, {"2,2", "待指派"}, {"2,6,appointStatus:1", "工人待预约"},
        {"2,6,appointStatus:2", "工人已预约"}, {"2,6,appointStatus:3", "工人已上门"},
        {"2,6,appointStatus:4", "待工人确认完成"}, {"2,3", "待确认"}, {"2,4", "交易成功"}, {"2,5", "交易失败"},
        {"2,6,appealStatus:1", "售后仲裁"},
    };
    for (String[] c : cases) {
      screen.showInfo(new Gson().fromJson("{id:1,orderNo:'1',constructStartTime:'a',constructEndTime:'b',constructMoney:1000,rewardMoney:0,"
          + "messageFee:50,companyEvaluateFlag:0,"
          + Screens.state(c[0]) + "}", OrderInfoBean.class));
      assertEquals(c[0], c[1], screen.mBinding.tvTitle.getText().toString());
    }
  }
}
