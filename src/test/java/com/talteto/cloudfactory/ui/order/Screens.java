/*
 * Helpers the order screen tests share. They seed orders and workers through the Control client
 * and walk an order through the worker's steps with control posts. They also run the Robolectric
 * main looper alongside the AppHost, and read or click what a user would see. order and worker
 * return the ids the server assigns. finish needs the bid id that assign returns, and posts
 * appoint, sign, material and finish in that order. All view helpers go through shown, which walks
 * only visible views with non-empty text, so click and texts agree on what is on screen.
 */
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
import com.google.gson.JsonParser;
import com.talteto.cloudfactory.AppHost;

import org.robolectric.shadows.ShadowToast;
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

  /** An order of this company on the stand-in, with the keys a published one has; pairs in kv override them. */
  static long order(Control control, long companyId, int type, int status, Object... kv) {
    // The base JSON uses lenient single-quoted keys, which JsonParser accepts. Fields set
    // afterwards with addProperty or from kv replace the ones given here.
    JsonObject o = JsonParser.parseString("{orderTitle:'卫生间防水',detailTitle:'防水工程-卫生间防水',constructMoney:1000.0,"
        + "rewardMoney:0.0,appealStatus:0,appointStatus:0,companyEvaluateFlag:0,constructNum:'20',constructUnit:1,"
        + "workerNum:2,serviceType:1,constructStartTime:'2026-12-20',constructEndTime:'2026-12-25',address:'杭州市西湖区',"
        + "constructAddress:'文三路',detailAddress:'8号',contactName:'李四',contactPhone:'13800001111'}").getAsJsonObject();
    o.addProperty("companyId", companyId);
    o.addProperty("orderType", type);
    o.addProperty("orderStatus", status);
    // The number ends in status then type, so status 6 with type 2 ends in 62. Two orders seeded
    // in one test with the same pair get the same number.
    o.addProperty("orderNo", "20261215" + status + type);
    // Only type 1 carries a message fee, 50.0; every other type gets 0.0.
    o.addProperty("messageFee", type == 1 ? 50.0 : 0.0);
    // kv is read in name/value pairs, so it must have even length and a String at each even index,
    // else the cast or kv[i + 1] throws. Each value goes through Gson, so numbers, strings and
    // lists keep their JSON shape.
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
    }
    return control.put("order", o).get("id").getAsLong();
  }

  static long worker(Control control) {
    return control.put("worker", JsonParser.parseString("{nickName:'王师傅',userName:'13900002222',userScore:'5.0'}")
        .getAsJsonObject()).get("id").getAsLong();
  }

  /** A case's JSON: "2,6,appointStatus:1" is orderType 2, orderStatus 6 and what follows. */
  static String state(String c) {
    // Only two single digits at the very start are rewritten, so "2,6,appointStatus:1" becomes
    // "orderType:2,orderStatus:6,appointStatus:1". A two-digit type or status is left untouched.
    return c.replaceFirst("^(\\d),(\\d)", "orderType:$1,orderStatus:$2");
  }

  /** Moves the order on as the worker's app does: a bid, then the platform's assignment; answers the bid's id. */
  static long assign(Control control, long orderId, long workerId) {
    // The ids go as strings because the map is sent as form fields; the new bid's id is read from
    // the reply.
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
    // The confirm code is read back from the server's order after the earlier steps, because the
    // finish step must present it.
    control.post("control/order/finish", Map.of("biddingId", bid, "completeAnnex", "[{\"type\":\"video\",\"url\":\"c.mp4\"}]",
        "confirmCode", control.get("order", orderId).get("confirmCode").getAsString()));
    return Long.parseLong(bid);
  }

  static Intent intent(Class<?> screen, String key, int value) {
    return new Intent().setClassName("com.talteto.cloudfactory", screen.getName()).putExtra(key, value);
  }

  /** Lets the app run for a while: the main looper's clock moves on and the host starts what is started. */
  static void run(AppHost host) throws InterruptedException {
    // Runs five rounds of 400 ms on the looper and 150 ms of host settling, about 2.75 s in all.
    // The two are interleaved so that posted callbacks and work started on the host can each
    // answer the other.
    for (int i = 0; i < 5; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      host.settle(150);
    }
  }

  /** The window on top: a dialog or popup when one shows, else the activity's. */
  static View top() {
    // WindowManagerGlobal keeps its root views in a private list in the order the windows were
    // added, so the last one is the newest. An empty list throws here.
    List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    return views.get(views.size() - 1);
  }

  /** The texts the user sees under root, in layout order. */
  static List<String> texts(View root) {
    List<String> found = new ArrayList<>();
    shown(root).forEach(v -> found.add(v.getText().toString()));
    return found;
  }

  /** Clicks the shown view with this text in the top window. */
  static void click(String text) {
    click(top(), text);
  }

  static void click(View root, String text) {
    for (View v : shown(root)) {
      // The text must match exactly, and only the first shown match in layout order is clicked.
      if (((TextView) v).getText().toString().equals(text)) {
        // a tap on a text that takes no click goes to the first parent that does
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
          v = (View) v.getParent();
        }
        v.performClick();
        return;
      }
    }
    // The failure message lists every shown text under root, so a misspelt label can be spotted.
    throw new AssertionError("no \"" + text + "\" in " + texts(root));
  }

  /** The visible views with a text under v. */
  private static List<TextView> shown(View v) {
    List<TextView> found = new ArrayList<>();
    // A view is kept only when it is itself VISIBLE and holds text; both GONE and INVISIBLE views
    // are skipped.
    if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().length() > 0) {
      found.add((TextView) v);
    }
    // Children are walked only under a visible group, so nothing inside a hidden parent counts,
    // even if it is marked visible itself.
    for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      found.addAll(shown(((ViewGroup) v).getChildAt(i)));
    }
    return found;
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** The texts of these views under root, joined by spaces. */
  static String text(View root, int... ids) {
    StringBuilder b = new StringBuilder();
    for (int id : ids) {
      // Each id must name a TextView under root, else findViewById gives null or the cast fails.
      b.append(b.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
    }
    return b.toString();
  }

  /** The list's row at this position, bound as the list binds it. */
  static View row(RecyclerView list, int position) {
    // The unchecked cast lets a holder be created and bound directly, so a row comes back even
    // when the list has not been laid out.
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    assertNotNull(adapter);
    // This is a fresh holder bound for the position, not the one the list shows; clicks on it
    // still run the adapter's own listeners.
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }
}
