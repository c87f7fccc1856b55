package com.talteto.cloudfactory.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Control;

/** What the order tests share: orders and workers on the stand-in, and a user's look at the screens. */
final class Screens {

  private Screens() {
  }

  /** An order of this company on the stand-in, with the published keys; pairs in kv override them. */
  static long order(Control control, long companyId, int type, int status, Object... kv) {
    JsonObject o = new JsonObject();
    o.addProperty("companyId", companyId);
    o.addProperty("orderType", type);
    o.addProperty("orderStatus", status);
    o.addProperty("orderNo", "20261215" + status + type);
    o.addProperty("orderTitle", "卫生间防水");
    o.addProperty("detailTitle", "防水工程-卫生间防水");
    o.addProperty("constructMoney", 1000.0);
    o.addProperty("rewardMoney", 0.0);
    o.addProperty("messageFee", type == 1 ? 50.0 : 0.0);
    o.addProperty("appealStatus", 0);
    o.addProperty("appointStatus", 0);
    o.addProperty("companyEvaluateFlag", 0);
    o.addProperty("constructNum", "20");
    o.addProperty("constructUnit", 1);
    o.addProperty("workerNum", 2);
    o.addProperty("serviceType", 1);
    o.addProperty("workerType", 1);
    o.addProperty("constructStartTime", "2026-12-20");
    o.addProperty("constructEndTime", "2026-12-25");
    o.addProperty("address", "浙江省杭州市西湖区");
    o.addProperty("constructAddress", "文三路");
    o.addProperty("detailAddress", "8号");
    o.addProperty("contactName", "李四");
    o.addProperty("contactPhone", "13800001111");
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
    }
    return control.put("order", o).get("id").getAsLong();
  }

  static long worker(Control control, String name, String phone) {
    JsonObject w = new JsonObject();
    w.addProperty("nickName", name);
    w.addProperty("userName", phone);
    w.addProperty("userScore", "5.0");
    return control.put("worker", w).get("id").getAsLong();
  }

  /** Moves the order on as the worker's app does: a bid, then the platform's assignment; answers the bid's id. */
  static long assign(Control control, long orderId, long workerId) {
    long bid = control.post("control/order/bid", Map.of("orderId", "" + orderId, "workerId", "" + workerId))
        .getAsJsonObject().get("id").getAsLong();
    control.post("control/order/assign", Map.of("biddingId", "" + bid));
    return bid;
  }

  /**
   * Takes an online order through the worker's side to waiting for acceptance: bid, assigned,
   * booked, arrived, a photo of the materials, a video at completion with the order's code.
   */
  static long finish(Control control, long orderId, long workerId) {
    String bid = "" + assign(control, orderId, workerId);
    control.post("control/order/appoint", Map.of("biddingId", bid, "appointTime", "2026-12-20 09:00"));
    control.post("control/order/sign", Map.of("biddingId", bid));
    control.post("control/order/material", Map.of("biddingId", bid, "materialAnnex", "[{\"type\":\"img\",\"url\":\"m.jpg\"}]"));
    control.post("control/order/finish", Map.of("biddingId", bid, "completeAnnex", "[{\"type\":\"video\",\"url\":\"c.mp4\"}]",
        "confirmCode", control.get("order", orderId).get("confirmCode").getAsString()));
    return Long.parseLong(bid);
  }

  static Intent intent(Class<?> screen, String key, int value) {
    return new Intent().setClassName("com.talteto.cloudfactory", screen.getName()).putExtra(key, value);
  }

  /** Lets the app run for a while: the main looper's clock moves on and the host starts what is started. */
  static void run(AppHost host) throws InterruptedException {
    for (int i = 0; i < 5; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      host.settle(150);
    }
  }

  /** The window on top: a dialog or popup when one shows, else the activity's. */
  static View top() {
    List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    return views.get(views.size() - 1);
  }

  /** The texts the user sees under root, in layout order. */
  static List<String> texts(View root) {
    List<String> found = new ArrayList<>();
    collect(root, found, null);
    return found;
  }

  /** Clicks the shown view with this text in the top window. */
  static void click(String text) {
    List<View> views = new ArrayList<>();
    collect(top(), new ArrayList<>(), views);
    for (View v : views) {
      if (((TextView) v).getText().toString().equals(text)) {
        // a tap on a text that takes no click goes to the first parent that does
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
          v = (View) v.getParent();
        }
        v.performClick();
        return;
      }
    }
    throw new AssertionError("no \"" + text + "\" in " + texts(top()));
  }

  private static void collect(View v, List<String> texts, List<View> views) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      texts.add(((TextView) v).getText().toString());
      if (views != null) {
        views.add(v);
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        collect(((ViewGroup) v).getChildAt(i), texts, views);
      }
    }
  }

  /** The list's row at this position, bound as the list binds it. */
  static View row(RecyclerView list, int position) {
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    assertNotNull(adapter);
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }
}
