/*
 * Drives the three-screen order wizard in Robolectric: step one picks the category and order type,
 * step two the work details, and step three the contact, site and price. Each test clicks and
 * types into real views and reads the AddOrderBean that a screen serializes into the next intent
 * it starts. Server-side results are checked through the Control handle. setUp must start the
 * server and sign a company in before any screen is built, and start() additionally waits until
 * UserRepository holds that user. Helpers chain the steps, so stepOne's intent feeds stepTwo and
 * stepTwo's feeds step three, and every controller built along the way is destroyed in tearDown.
 */
package com.talteto.cloudfactory.ui.order;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talteto.cloudfactory.MediaStoreProvider;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.bean.AddOrderBean;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.util.DataListActivity;
import com.talteto.cloudfactory.ui.util.MapActivity;
import com.talteto.cloudfactory.ui.util.PdfListActivity;
import com.talteto.cloudfactory.ui.util.PdfPreviewActivity;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Control;

/** Publishing and editing an order through the wizard's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishOrderTest {
  /**
   * Produces the year-month-day text that the date fields show and the bean's start and end times
   * carry, so days() results can be compared to both directly.
   */
  private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
  private final Application app = RuntimeEnvironment.getApplication();
  private Control control;
  private long companyId;
  /**
   * Every controller made by build(), including picker and viewer screens, so tearDown can destroy
   * all of them whatever the test opened.
   */
  private final List<ActivityController<?>> screens = new ArrayList<>();
  /**
   * Registered under MediaStore.AUTHORITY so picker screens that query the media store list
   * whatever files a test scans into it.
   */
  private MediaStoreProvider media;

  @Before
  public void setUp() throws Exception {
    control = TestServer.start();
    // The signed-in account's id; step one copies it into the bean as companyId.
    companyId = TestServer.signIn(control, "13800000001").getId();
    // Granted before any screen starts so the camera and storage checks in the attachment pickers
    // pass without a prompt.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
  }

  @After
  public void tearDown() throws InterruptedException {
    // Clears the answer the offline-payment test installs through WXAPIFactory.setAnswer, so later
    // tests start without it.
    WXAPIFactory.setAnswer(null, null);
    screens.forEach(ActivityController::destroy);
    // Emptying the user table means the next test's start() cannot be satisfied by a user left
    // over from this one.
    TestServer.inBackground(() -> UserDataBase.getInstance(app).getUserDao().deleteAll());
  }

  @Test
  public void stepOnePicksTheCategoryFromThePopupAndMapsTheTypes() throws Exception {
    AddOrderActivity one = start(AddOrderActivity.class, stepOneExtras());
    // With no category chosen, the first check refuses before anything else is read.
    click(one, R.id.tv_next);
    assertEquals("请选择服务类目", ShadowToast.getTextOfLatestToast());
    click(one, R.id.tv_question);
    assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).contains("固定信息服务费"));

    // After this the category row shows parent and child joined by a dash, as asserted next.
    pickCategory(one);
    assertEquals("防水工程-屋面防水", ((com.allen.library.SuperTextView) one.findViewById(R.id.sp_type)).getLeftString());
    // These choices show up in the bean as serviceType 2, workerType 2 and orderType 2.
    click(one, R.id.r2);
    click(one, R.id.r5);
    click(one, R.id.r7);
    click(one, R.id.tv_next);
    AddOrderBean param = param(next(one, AddOrderInfoActivity.class));
    assertEquals(2, param.getCategoryId());
    assertEquals(1, param.getParentCategoryId());
    assertEquals("防水工程", param.getParentCategoryName());
    assertEquals(2, param.getServiceType());
    assertEquals(2, param.getWorkerType());
    assertEquals(2, param.getOrderType());
    assertEquals(companyId, param.getCompanyId());
    // 7 comes from the TypeBean(7) that stepOneExtras puts in the intent.
    assertEquals(7, param.getWorkerId());
  }

  @Test
  public void stepTwoChecksEachFieldInOrderAndOffersDatesAfterToday() throws Exception {
    // stepOne(1) builds an offline order; only its extras are reused to start step two afresh.
    AddOrderInfoActivity two = start(AddOrderInfoActivity.class, stepOne(1).getExtras());
    // refusals and fills pair by index: each click on next must stop at the first field still
    // missing, and that field alone is then filled, so the loop also proves the screen checks
    // fields in exactly this order.
    String[] refusals = {"请输入施工数量", "请输入施工人数", "请输入备注信息", "请选择施工开始时间", "请选择施工结束时间",
        "请完善施工图或者填写施工描述", "请完善验收标准或者填写验收描述", "请完善现场环境或者填写现场环境描述"};
    Runnable[] fills = {() -> type(two, R.id.edit_area, "120"), () -> type(two, R.id.edit_people, "3"),
        () -> type(two, R.id.edit_tips, "带工具"), () -> pickStart(two), () -> pickEnd(two),
        () -> type(two, R.id.edit_recycle1, "屋面卷材"), () -> type(two, R.id.edit_recycle2, "闭水试验"),
        () -> type(two, R.id.edit_recycle3, "六层平顶")};
    // The end picker refuses to open until a start time exists.
    click(two, R.id.tv_time_end);
    assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
    for (int i = 0; i < refusals.length; i++) {
      click(two, R.id.tv_next);
      assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
      fills[i].run();
    }
    // r2 sets the construct unit to 2, asserted below.
    click(two, R.id.r2);
    click(two, R.id.tv_next);
    AddOrderBean param = param(next(two, AddOrderPersonActivity.class));
    assertEquals(2, param.getConstructUnit());
    assertEquals(120, param.getConstructNum());
    // pickStart and pickEnd spin to today plus 3 and plus 10 days, so the bean holds those dates
    // as yyyy-MM-dd text.
    assertEquals(days(3), param.getConstructStartTime());
    assertEquals(days(10), param.getConstructEndTime());
    // No attachment was added, so the annex is an empty JSON array.
    assertEquals("[]", param.getConstructAnnex());
    assertEquals("闭水试验", param.getCheckStandardDescribe());
  }

  @Test
  public void stepThreeChecksEachFieldAndPublishesAnOnlineOrder() throws Exception {
    // stepOne(2) makes this an online order, for which step three shows the tv_tips notice.
    AddOrderPersonActivity three = start(AddOrderPersonActivity.class, stepTwo(stepOne(2)).getExtras());
    assertEquals(View.VISIBLE, three.findViewById(R.id.tv_tips).getVisibility());
    // Same index pairing as step two; the phone is first filled with a short number so the next
    // refusal is the format check, then with a full one.
    String[] refusals = {"请输入联系人姓名", "请输入联系方式", "请输入正确的手机号码", "请先选择省市区", "请先选择施工地址",
        "请输入详细地址", "请输入工程费用", "请完善报价单"};
    Runnable[] fills = {() -> type(three, R.id.edit_name, "王工"), () -> type(three, R.id.edit_phone, "1390000"),
        () -> type(three, R.id.edit_phone, "13900000002"), () -> pickRegion(three), () -> pickSite(three),
        () -> type(three, R.id.edit_tips, "3号楼"), () -> type(three, R.id.edit_price, "1234567.891"),
        () -> attachPdf(three)};
    for (int i = 0; i < refusals.length; i++) {
      click(three, R.id.tv_next);
      assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
      fills[i].run();
    }
    // The price field reformats input to two decimals with grouping: 1234567.891 is shown as
    // 1,234,567.89, and that rounded value is what is stored.
    assertEquals("1,234,567.89", text(three.findViewById(R.id.edit_price)));
    type(three, R.id.edit_price_other, "2000");
    // The reward field groups digits but adds no decimals.
    assertEquals("2,000", text(three.findViewById(R.id.edit_price_other)));
    List<Object> events = new ArrayList<>();
    TestView home = new TestView();
    // A TestView serves as lifecycle owner so the observer can be removed by destroying it once
    // the event is checked.
    LiveBus.getInstance().with("event_home_refresh_order").observe(home, events::add);
    click(three, R.id.tv_next);
    // Publishing goes through the server, so the test polls until step three has started
    // HomeActivity.
    await(() -> next(three, HomeActivity.class) != null);
    // Runs the main looper so the posted refresh event reaches the observer before it is removed.
    shadowOf(Looper.getMainLooper()).idle();
    home.destroy();
    assertTrue(events.contains("refresh"));
    assertTrue(ShadowToast.showedToast("免费发布，您需要支付工程款1234567.89元，如未有师傅抢单，您可以取消订单"));

    JsonObject order = control.get("order", 1);
    assertEquals(1, order.get("orderStatus").getAsInt());
    // Online orders carry no message fee, and the order is stored straight away with status 1.
    assertEquals(0.0, order.get("messageFee").getAsDouble(), 0);
    assertEquals(1234567.89, order.get("constructMoney").getAsDouble(), 0.001);
    assertEquals(2000.0, order.get("rewardMoney").getAsDouble(), 0.001);
    assertEquals("北京市东城区", order.get("address").getAsString());
    assertEquals(7, order.get("inviteWorkerId").getAsInt());
    // offerAnnex is stored as a JSON string, so it is parsed again to reach the attached file's
    // type.
    JsonArray offer = JsonParser.parseString(order.get("offerAnnex").getAsString()).getAsJsonArray();
    assertEquals("pdf", offer.get(0).getAsJsonObject().get("type").getAsString());
  }

  @Test
  public void anOfflineOrderAsksForItsFeeAndPaysItByWeChatOrAlipay() throws Exception {
    // stepOne(1) makes this an offline order, which needs a fee paid before it counts as
    // published.
    AddOrderPersonActivity three = start(AddOrderPersonActivity.class, stepTwo(stepOne(1)).getExtras());
    fillStepThree(three);
    click(three, R.id.tv_next);
    // Submitting stores the order with status 0 and then shows the payment popup asynchronously,
    // hence the wait.
    await(() -> popup() != null);
    assertEquals("支付金额：￥50.0", text(popup().getContentView().findViewById(R.id.tv_pay)));
    assertTrue(ShadowToast.showedToast("您本次需要支付信息发布费50.0元，如未有师傅抢单，您可以取消订单，资金原路退回"));
    assertEquals(0, control.get("order", 1).get("orderStatus").getAsInt());

    // With the r2 choice and no answer set, payment ends in the cancelled toast and the order
    // stays unpaid.
    click(popup().getContentView(), R.id.r2);
    click(popup().getContentView(), R.id.sp_pay);
    await(() -> "您已取消支付操作".equals(ShadowToast.getTextOfLatestToast()));

    // Once an answer is set through WXAPIFactory, paying with r1 leads to WXPayEntryActivity; its
    // launch comes after asynchronous work, so awaitNext polls for it.
    WXAPIFactory.setAnswer(0, null);
    click(three, R.id.tv_next);
    click(popup().getContentView(), R.id.r1);
    click(popup().getContentView(), R.id.sp_pay);
    Intent answer = awaitNext(three, WXPayEntryActivity.class);
    // Building WXPayEntryActivity with the captured intent lets it handle the answer, after which
    // step three moves on to HomeActivity.
    build(WXPayEntryActivity.class, answer);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(next(three, HomeActivity.class));

    // Index 1 is the second payment record, the one made by the r1 attempt, whose payType is 1.
    JsonObject trade = control.list("payment").get(1).getAsJsonObject();
    assertEquals(1, trade.get("payType").getAsInt());
    // Only the payment notification, carrying that trade number and the amount, moves the order
    // from status 0 to 1.
    control.post("control/pay/notify", Map.of("outTradeNo", trade.get("outTradeNo").getAsString(), "amount", "50"));
    assertEquals(1, control.get("order", 1).get("orderStatus").getAsInt());
  }

  @Test
  public void theMapFindsAPlaceByKeywordOrTapAndSendsItBack() throws Exception {
    // The city and area extras seed the map; idling lets its asynchronous startup finish.
    Intent intent = new Intent(app, MapActivity.class).putExtra("city", "北京市").putExtra("area", "北京市东城区");
    MapActivity map = build(MapActivity.class, intent);
    shadowOf(Looper.getMainLooper()).idle();
    EditText search = map.findViewById(R.id.edit_search);
    search.setText("王府井");
    // The editor action runs the keyword search, whose hits appear in a popup list.
    search.onEditorAction(0);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView tips = popup().getContentView().findViewById(R.id.recycle_map);
    assertEquals("王府井", text(row(tips, 0).findViewById(R.id.tv_name)));
    // Selecting the hit's radio and confirming sets the result intent, which carries the area name
    // and coordinates as strings.
    row(tips, 0).findViewById(R.id.radio).performClick();
    click(map, R.id.sp_pay);
    Intent result = shadowOf(map).getResultIntent();
    assertEquals("王府井", result.getStringExtra("area"));
    // Only a loose tolerance of 1 is checked on the latitude.
    assertTrue(Math.abs(Double.parseDouble(result.getStringExtra("lat")) - 39.9) < 1);

    // With an empty city and nothing picked, confirming is refused with a toast.
    map = build(MapActivity.class, new Intent(app, MapActivity.class).putExtra("city", ""));
    click(map, R.id.sp_pay);
    assertEquals("请选择施工地点", ShadowToast.getTextOfLatestToast());
    View mapView = map.findViewById(R.id.map_view);
    // A down event (action 0) and an up event (action 1) at the same point 10 ms apart form a tap,
    // which picks a place on the map.
    mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 40, 60, 0));
    mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, 1, 40, 60, 0));
    shadowOf(Looper.getMainLooper()).idle();
    click(map, R.id.sp_pay);
    Intent tapped = shadowOf(map).getResultIntent();
    assertNotNull(tapped.getStringExtra("lon"));
    assertFalse(tapped.getStringExtra("area").isEmpty());
    // The picked area is also written into the search box, ending its text.
    assertTrue(text(map.findViewById(R.id.edit_search)).endsWith(tapped.getStringExtra("area")));
  }

  @Test
  public void attachmentsUploadOpenTheirViewersAndGoIntoTheAnnexJson() throws Exception {
    AddOrderInfoActivity two = start(AddOrderInfoActivity.class, stepOne(1).getExtras());
    RecyclerView strip = two.findViewById(R.id.recycle_1);
    // file() writes header bytes first; ImageIO then replaces them with a real 64 by 48 JPEG so
    // the photo picker can decode it.
    File photo = file("site.jpg");
    ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    media.scan(photo, "image/jpeg");
    // The add tile's action sheet offers image, video and PDF choices; each opens its own picker
    // screen.
    addTile(strip, "图片");
    Intent asked = next(two, BGAPhotoPickerActivity.class);
    BGAPhotoPickerActivity picker = build(BGAPhotoPickerActivity.class, asked);
    ViewGroup grid = find(picker.getWindow().getDecorView(), android.widget.GridView.class);
    ((android.widget.GridView) grid).performItemClick(grid.getChildAt(1), 1, 1);
    find(picker.getWindow().getDecorView(), "完成(1/8)").performClick();
    // The picked file is uploaded asynchronously; the success toast marks when it is done.
    deliver(two, asked, picker);
    await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

    // The video file holds only the header bytes; the list needs just the media-store row the scan
    // creates.
    File video = file("flat.mp4");
    media.scan(video, "video/mp4");
    addTile(strip, "视频");
    asked = next(two, DataListActivity.class);
    Activity videos = build(DataListActivity.class, asked);
    RecyclerView videoGrid = videos.findViewById(R.id.recycle);
    await(() -> videoGrid.getAdapter().getItemCount() == 1);
    row(videoGrid, 0).performClick();
    deliver(two, asked, videos);
    // Each upload adds one server record, so the count tells when this one has finished.
    await(() -> control.list("upload").size() == 2);

    File pdf = file("drawing.pdf");
    media.scan(pdf, "application/pdf");
    addTile(strip, "PDF文件");
    asked = next(two, PdfListActivity.class);
    Activity pdfs = build(PdfListActivity.class, asked);
    RecyclerView pdfList = pdfs.findViewById(R.id.rv_pdf);
    await(() -> pdfList.getAdapter().getItemCount() == 1);
    row(pdfList, 0).performClick();
    deliver(two, asked, pdfs);
    await(() -> control.list("upload").size() == 3);

    // Three attachments plus the trailing add tile.
    assertEquals(4, strip.getAdapter().getItemCount());
    row(strip, 1).findViewById(R.id.icon_data).performClick();
    // Tapping an attachment opens its viewer with the local file path, not the uploaded URL.
    assertEquals(video.getPath(), next(two, VideoPlayActivity.class).getStringExtra("url"));
    row(strip, 2).findViewById(R.id.icon_data).performClick();
    assertEquals(pdf.getPath(), next(two, PdfPreviewActivity.class).getStringExtra("url"));
    row(strip, 1).findViewById(R.id.remove).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Removing the video leaves two attachments and the add tile.
    assertEquals(3, strip.getAdapter().getItemCount());

    fillStepTwo(two);
    click(two, R.id.tv_next);
    // The annex JSON holds one map per remaining attachment, with its type and uploaded URL.
    List<Map<String, String>> annex = new Gson().fromJson(param(next(two, AddOrderPersonActivity.class)).getConstructAnnex(),
        new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() {}.getType());
    assertEquals(2, annex.size());
    for (Map<String, String> file : annex) {
      assertTrue(file.get("type").equals("img") || file.get("type").equals("pdf"));
      // Uploaded URLs sit under the server base named by the cloudfactory.server system property.
      assertTrue(file.get("url").startsWith(System.getProperty("cloudfactory.server") + "files/"));
    }
  }

  @Test
  public void aPendingOrderIsEditedThroughTheThreeStepsFilledFromIt() throws Exception {
    // Publishes an online order first, so the edit starts from a stored order with id 1.
    AddOrderPersonActivity three = start(AddOrderPersonActivity.class, stepTwo(stepOne(2)).getExtras());
    fillStepThree(three);
    click(three, R.id.tv_next);
    await(() -> next(three, HomeActivity.class) != null);

    OrderInfoBean saved = new Gson().fromJson(control.get("order", 1), OrderInfoBean.class);
    // createParam turns the stored order back into an edit bean, with money values kept as Double
    // text such as 12000.0 and 0.0.
    AddOrderBean edit = AddOrderBean.createParam(saved);
    assertTrue(edit.isEdit());
    assertEquals(1, edit.getId());
    assertEquals(120, edit.getConstructNum());
    assertEquals("12000.0", edit.getConstructMoney());
    assertEquals("0.0", edit.getRewardMoney());
    Bundle extras = new Bundle();
    extras.putSerializable("typeBean", edit);
    extras.putBoolean("isEdit", true);
    AddOrderActivity one = start(AddOrderActivity.class, extras);
    assertEquals("修改订单", text(one.findViewById(R.id.icon_title)));
    // In edit mode the r6 choice is disabled, so the order type cannot be switched.
    assertFalse(one.findViewById(R.id.r6).isEnabled());
    click(one, R.id.tv_next);
    // next() only returns the intent, so each step is started by hand from the previous step's
    // extras.
    AddOrderInfoActivity two = start(AddOrderInfoActivity.class, next(one, AddOrderInfoActivity.class).getExtras());
    assertEquals("120", text(two.findViewById(R.id.edit_area)));
    assertEquals(days(3), text(two.findViewById(R.id.tv_time_start)));
    type(two, R.id.edit_people, "5");
    click(two, R.id.tv_next);
    AddOrderPersonActivity again = start(AddOrderPersonActivity.class, next(two, AddOrderPersonActivity.class).getExtras());
    // The stored 12000.0 comes back formatted as 12,000.00, and a zero reward shows as an empty
    // field.
    assertEquals("12,000.00", text(again.findViewById(R.id.edit_price)));
    assertEquals("", text(again.findViewById(R.id.edit_price_other)));
    // The adapter count minus the add tile leaves the one PDF attached when the order was
    // published.
    assertEquals(1, ((RecyclerView) again.findViewById(R.id.recycle_1)).getAdapter().getItemCount() - 1);
    type(again, R.id.edit_price, "15000");
    click(again, R.id.tv_next);
    await(() -> next(again, HomeActivity.class) != null);
    assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    JsonObject order = control.get("order", 1);
    assertEquals(15000.0, order.get("constructMoney").getAsDouble(), 0);
    assertEquals(5, order.get("workerNum").getAsInt());
    // Still one order on the server: the edit updates it rather than publishing a second one.
    assertEquals(1, control.list("order").size());
  }

  // ---- the steps as a user fills them ----

  private Bundle stepOneExtras() {
    // workerId 7 in every step-one bean comes from this TypeBean; isEdit false makes it a new
    // order.
    Bundle extras = new Bundle();
    extras.putSerializable("typeBean", new TypeBean(7));
    extras.putBoolean("isEdit", false);
    return extras;
  }

  /** Step one with a category and the order type (1 offline, 2 online); answers step two's intent. */
  private Intent stepOne(int orderType) throws Exception {
    // Starting through start() waits for the signed-in user before the category list is loaded.
    AddOrderActivity one = start(AddOrderActivity.class, stepOneExtras());
    pickCategory(one);
    // r6 selects the offline order type and r7 the online one.
    click(one, orderType == 1 ? R.id.r6 : R.id.r7);
    click(one, R.id.tv_next);
    return next(one, AddOrderInfoActivity.class);
  }

  private Intent stepTwo(Intent intent) throws Exception {
    // Fills every step-two field and returns the intent that step two starts for step three.
    AddOrderInfoActivity two = start(AddOrderInfoActivity.class, intent.getExtras());
    fillStepTwo(two);
    click(two, R.id.tv_next);
    return next(two, AddOrderPersonActivity.class);
  }

  private void fillStepTwo(AddOrderInfoActivity two) {
    // Same values and order as the refusal loop in the step-two test, so the dates are today plus
    // 3 and 10 days.
    type(two, R.id.edit_area, "120");
    type(two, R.id.edit_people, "3");
    type(two, R.id.edit_tips, "带工具");
    pickStart(two);
    pickEnd(two);
    type(two, R.id.edit_recycle1, "屋面卷材");
    type(two, R.id.edit_recycle2, "闭水试验");
    type(two, R.id.edit_recycle3, "六层平顶");
  }

  private void fillStepThree(AddOrderPersonActivity three) {
    // Fills every field step three requires; the price 12000 is what the edit test later finds
    // stored.
    type(three, R.id.edit_name, "王工");
    type(three, R.id.edit_phone, "13900000002");
    pickRegion(three);
    pickSite(three);
    type(three, R.id.edit_tips, "3号楼");
    type(three, R.id.edit_price, "12000");
    attachPdf(three);
  }

  private void pickCategory(AddOrderActivity one) throws Exception {
    // The popup first lists three parent categories; clicking the first replaces the list with its
    // children.
    click(one, R.id.sp_type);
    RecyclerView list = popup().getContentView().findViewById(R.id.recycle_type_list);
    await(() -> list.getAdapter().getItemCount() == 3);
    row(list, 0).performClick();
    // The wait ends when the first row shows the child name, proving the list was swapped.
    await(() -> "屋面防水".equals(text(row(list, 0))));
    // Confirming closes the popup and writes the chosen category into the step-one screen.
    click(popup().getContentView(), R.id.sp_type_ensure);
  }

  /** The start picker, three days from today: a date after today must be on offer. */
  private void pickStart(AddOrderInfoActivity two) {
    // Opening the start picker also enables the end picker, which refuses while no start is set.
    click(two, R.id.tv_time_start);
    spinDays(3);
  }

  private void pickEnd(AddOrderInfoActivity two) {
    click(two, R.id.tv_time_end);
    spinDays(10);
  }

  /** Turns the latest date picker's wheels to today plus the days, then confirms. */
  private void spinDays(int days) {
    // Wheels are collected depth-first, which yields year, month and day in that order.
    Dialog picker = ShadowDialog.getLatestDialog();
    Calendar day = Calendar.getInstance();
    // Calendar.add rolls month and year forward, so a day near month end still gives a valid date.
    day.add(Calendar.DAY_OF_MONTH, days);
    List<NumberPicker> wheels = new ArrayList<>();
    collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
    // Calendar months count from 0, while the wheel shows months from 1.
    int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
    for (int i = 0; i < 3; i++) {
      NumberPicker wheel = wheels.get(i);
      // Fails if the wheel cannot reach the target, which is how the test proves future dates are
      // offered.
      assertTrue("the wheel offers " + values[i], values[i] <= wheel.getMaxValue());
      int old = wheel.getValue();
      wheel.setValue(values[i]);
      // NumberPicker.setValue does not notify its listener, so the change is reported by hand, as
      // a user's scroll would.
      shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
    }
    // Confirming writes the chosen date into the field that opened the picker.
    picker.findViewById(R.id.tv_finish).performClick();
  }

  private void pickRegion(AddOrderPersonActivity three) {
    // Accepts the region dialog's default choice, which the map later receives as its city.
    click(three, R.id.sp_province);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
  }

  /** The site as MapActivity answers it, after it is asked with the picked city and region. */
  private void pickSite(AddOrderPersonActivity three) {
    click(three, R.id.sp_address);
    // The map must be asked with the city chosen by pickRegion, so a wrong region fails here.
    Intent asked = next(three, MapActivity.class);
    assertEquals("北京市", asked.getStringExtra("city"));
    MapActivity map = build(MapActivity.class, asked);
    // Idling lets the map finish loading its default place, which confirming then returns.
    shadowOf(Looper.getMainLooper()).idle();
    click(map, R.id.sp_pay);
    deliver(three, asked, map);
  }

  private void attachPdf(AddOrderPersonActivity three) {
    // Checked exceptions are rethrown as AssertionError so the method fits the Runnable lambdas in
    // the fills arrays.
    try {
      File pdf = file("quote.pdf");
      media.scan(pdf, "application/pdf");
      // The step-three strip uses the same add-tile action sheet as step two.
      addTile(three.findViewById(R.id.recycle_1), "PDF文件");
      Intent asked = next(three, PdfListActivity.class);
      Activity pdfs = build(PdfListActivity.class, asked);
      RecyclerView list = pdfs.findViewById(R.id.rv_pdf);
      await(() -> list.getAdapter().getItemCount() == 1);
      row(list, 0).performClick();
      deliver(three, asked, pdfs);
      // Step three refuses to submit until the offer file has finished uploading.
      await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Taps the strip's add tile and picks the choice from the action sheet. */
  private void addTile(RecyclerView strip, String choice) {
    // Idling first lets the adapter reflect earlier changes, so the last row is really the add
    // tile.
    shadowOf(Looper.getMainLooper()).idle();
    row(strip, strip.getAdapter().getItemCount() - 1).findViewById(R.id.icon_data).performClick();
    find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  // ---- plumbing ----

  private <T extends Activity> T build(Class<T> type, Intent intent) {
    // setup() takes the activity through create, start and resume before it is returned.
    ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
    screens.add(screen);
    return screen.get();
  }

  private <T extends Activity> T start(Class<T> type, Bundle extras) throws InterruptedException {
    // The intent targets the class itself, so the extras arrive as if the previous step had
    // started it.
    T activity = build(type, new Intent(app, type).putExtras(extras));
    boolean[] seen = {false};
    TestView owner = new TestView();
    // An array holds the flag because the lambda cannot assign a local variable.
    new UserRepository(app).getAllData().observe(owner, users -> seen[0] = !users.isEmpty());
    await(() -> seen[0]);
    owner.destroy();
    // Idles after the wait so work posted while the user loaded has run before the test clicks.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The result the picker screen set, handed to the screen that asked for it. */
  private static void deliver(Activity asker, Intent asked, Activity picker) {
    // Robolectric does not route results on its own, so the picker's code and data are handed to
    // the asking screen explicitly.
    shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent next(Activity from, Class<?> to) {
    // Peeks first so an intent for another screen stays queued; a match is then consumed, so a
    // second call for the same launch returns null.
    Intent intent = shadowOf(from).peekNextStartedActivity();
    return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(to.getName())
        ? shadowOf(from).getNextStartedActivity() : null;
  }

  private static Intent awaitNext(Activity from, Class<?> to) throws InterruptedException {
    Intent[] found = {null};
    // The assignment inside the condition keeps the matched intent, since next() consumes it.
    await(() -> (found[0] = next(from, to)) != null);
    return found[0];
  }

  private static AddOrderBean param(Intent intent) {
    // Every step passes its bean under the param key.
    return (AddOrderBean) intent.getExtras().getSerializable("param");
  }

  private static PopupWindow popup() {
    // Returns null once the latest popup has been dismissed, so tests can wait for a fresh one.
    PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return window != null && window.isShowing() ? window : null;
  }

  private static void click(Activity activity, int id) {
    click(activity.getWindow().getDecorView(), id);
  }

  private static void click(View root, int id) {
    // Idling after each click lets work the click posted run before the next assertion.
    root.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  private static View row(RecyclerView list, int position) {
    // Robolectric does not lay views out by itself, and without a layout pass no view holder is
    // bound; the 2000 by 4000 bounds are large enough for every row these tests query.
    list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static View find(View root, String text) {
    // Depth-first search for a TextView whose whole text matches; returns null when none does.
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
      return root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = find(((ViewGroup) root).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static <T extends View> T find(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    collect(root, type, found);
    // Returns the first match in depth-first order and throws if there is none.
    return found.get(0);
  }

  private static <T extends View> void collect(View root, Class<T> type, List<T> into) {
    // Pre-order, so a parent comes before its children and siblings keep their layout order.
    if (type.isInstance(root)) {
      into.add(type.cast(root));
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      collect(((ViewGroup) root).getChildAt(i), type, into);
    }
  }

  private static String days(int days) {
    // Same arithmetic as spinDays, so these strings match what the pickers set.
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, days);
    return DAY.format(day.getTime());
  }

  private File file(String name) throws Exception {
    // Lives in the app's external files directory, where the scanned media rows point; the bytes
    // begin with a PDF header followed by the name.
    File file = new File(app.getExternalFilesDir(null), name);
    Files.write(file.toPath(), ("%PDF-1.4 " + name).getBytes());
    return file;
  }
}
