package com.talteto.cloudfactory.ui.order;

import static com.talteto.cloudfactory.ui.order.Screens.intent;
import static com.talteto.cloudfactory.ui.order.Screens.order;
import static com.talteto.cloudfactory.ui.order.Screens.row;
import static com.talteto.cloudfactory.ui.order.Screens.run;
import static com.talteto.cloudfactory.ui.order.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.bean.OrderInfoBean;
import com.talteto.cloudfactory.bean.UploadFileBean;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.presenter.FinishOrderFragment;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Control;

/** One order's details (job 3), acceptance there (job 7) and its photos (job 12), and the status titles. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
  private final Control control;
  private final AppHost host;
  private final UserData me;
  private final long worker;

  public OrderDetailsTest() throws Exception {
    control = TestServer.start();
    host = new AppHost();
    me = TestServer.signIn(control, "13800005555");
    worker = Screens.worker(control, "王师傅", "13900002222");
  }

  private OrderInfoDetailsActivity open(long id) throws InterruptedException {
    host.start(intent(OrderInfoDetailsActivity.class, "id", (int) id));
    run(host);
    return (OrderInfoDetailsActivity) host.top();
  }

  @Test
  public void showsTheOrderItsFilesTipsAndTimelineAndReloadsOnReturn() throws Exception {
    long id = order(control, me.getId(), 2, 1, "constructRemark", "注意防水层",
        "offerAnnex", "[{\"type\":\"img\",\"url\":\"a.jpg\"},{\"type\":\"video\",\"url\":\"b.mp4\"}]");
    String bid = "" + Screens.assign(control, id, worker);
    control.post("control/order/appoint", Map.of("biddingId", bid, "appointTime", "2026-12-20 09:00"));
    OrderInfoDetailsActivity screen = open(id);
    assertEquals("工人已预约", screen.mBinding.tvTitle.getText().toString());
    assertEquals("订单编号：2026121512工程款：￥1,000.00", screen.mBinding.tvOrderContent.getText().toString()
        + screen.mBinding.tvOrderPrice.getText());
    assertEquals("王师傅 13900002222 注意防水层", screen.mBinding.tvWorkerName.getText() + " "
        + screen.mBinding.tvWorkerMobile.getText() + " " + screen.mBinding.tvOrderTips.getText());
    screen.mBinding.img41.performClick();
    assertTrue(texts(Screens.top()).contains("请认真阅读报价单，有助于精准高效施工，避免纠纷"));
    Screens.top().findViewById(R.id.icon_close).performClick();
    OrderInfoFragment timeline = (OrderInfoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_);
    assertEquals("预约时间：2026-12-20 09:00", timeline.mBinding.tv22.getText().toString());

    row(screen.mBinding.recycle1, 1).findViewById(R.id.icon_data).performClick();
    run(host);
    assertEquals("b.mp4", ((VideoPlayActivity) host.top()).getIntent().getStringExtra("url"));
    control.post("control/order/sign", Map.of("biddingId", bid));
    host.top().finish();
    run(host);
    assertEquals("工人已上门", screen.mBinding.tvTitle.getText().toString());
  }

  @Test
  public void acceptingCollectsTheWorker() throws Exception {
    long id = order(control, me.getId(), 2, 1);
    long bid = Screens.finish(control, id, worker);
    OrderInfoDetailsActivity screen = open(id);
    assertEquals("待确认", screen.mBinding.tvTitle.getText().toString());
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
    long bid = Screens.finish(control, order(control, me.getId(), 2, 1), worker);
    host.start(intent(FinishOrderInfoActivity.class, "id", (int) bid));
    run(host);
    List<String> tabs = new ArrayList<>();
    for (Fragment f : ((FinishOrderInfoActivity) host.top()).getSupportFragmentManager().getFragments()) {
      if (!(f instanceof FinishOrderFragment)) {
        continue;
      }
      List<Object> grid = new ArrayList<>();
      for (Object item : ((SlimAdapter) ((FinishOrderFragment) f).mBinding.recycle1.getAdapter()).getData()) {
        grid.add(item instanceof UploadFileBean ? ((UploadFileBean) item).getUrl() : item);
      }
      tabs.add(grid.toString());
    }
    assertEquals(List.of("[图片, m.jpg, 视频, 2]", "[图片, 1, 视频, c.mp4]"), tabs);
    assertEquals(List.of("现场物料", "完成照片"), texts(((FinishOrderInfoActivity) host.top()).mBinding.indicator));
  }

  @Test
  public void titleFollowsTypeStatusAppointmentAndAppeal() throws Exception {
    OrderInfoDetailsActivity screen = open(order(control, me.getId(), 1, 0));
    String[][] cases = {
        {"orderType:1,orderStatus:0", "未支付"}, {"orderType:1,orderStatus:1", "待接单"},
        {"orderType:1,orderStatus:2", "待指派"}, {"orderType:1,orderStatus:3", "待确认"},
        {"orderType:1,orderStatus:4", "交易成功"}, {"orderType:1,orderStatus:5", "交易失败"},
        {"orderType:2,orderStatus:1", "待接单"}, {"orderType:2,orderStatus:2", "待指派"},
        {"orderType:2,orderStatus:6,appointStatus:1", "工人待预约"},
        {"orderType:2,orderStatus:6,appointStatus:2", "工人已预约"},
        {"orderType:2,orderStatus:6,appointStatus:3", "工人已上门"},
        {"orderType:2,orderStatus:6,appointStatus:4", "待工人确认完成"},
        {"orderType:2,orderStatus:3", "待确认"}, {"orderType:2,orderStatus:4", "交易成功"},
        {"orderType:2,orderStatus:5", "交易失败"}, {"orderType:2,orderStatus:6,appealStatus:1", "售后仲裁"},
    };
    for (String[] c : cases) {
      screen.showInfo(new Gson().fromJson("{id:1,orderNo:'1',constructStartTime:'a',constructEndTime:'b',constructMoney:1000,rewardMoney:0,"
          + "messageFee:50,companyEvaluateFlag:0,"
          + c[0] + "}", OrderInfoBean.class));
      assertEquals(c[0], c[1], screen.mBinding.tvTitle.getText().toString());
    }
  }
}
