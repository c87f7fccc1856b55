package com.talteto.cloudfactory.utils.event;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talteto.cloudfactory.TestView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveBusTest {
  private final LiveBus bus = LiveBus.getInstance();

  @Test
  public void observeGetsOnlyLaterValuesAndObserveStickyTheLastOneToo() {
    TestView view = new TestView();
    bus.with("order_fee", Integer.class).postValue(5);
    List<Integer> plain = new ArrayList<>();
    List<Integer> sticky = new ArrayList<>();
    bus.with("order_fee", Integer.class).observe(view, plain::add);
    bus.with("order_fee", Integer.class).observeSticky(view, sticky::add);
    // posted untyped, as the presenters post auth_failed: the same channel
    bus.with("order_fee").postValue(0);
    assertEquals(Arrays.asList(0), plain);
    assertEquals(Arrays.asList(5, 0), sticky);
    view.destroy();
    bus.remove("order_fee");
  }

  @Test
  public void valuesPostedFromAnotherThreadAllArrive() throws Exception {
    TestView view = new TestView();
    List<Integer> seen = new ArrayList<>();
    bus.with("event_home_add_order", Integer.class).observe(view, seen::add);
    Thread poster = new Thread(() -> {
      bus.with("event_home_add_order", Integer.class).postValue(1);
      bus.with("event_home_add_order", Integer.class).postValue(2);
    });
    poster.start();
    poster.join();
    await(() -> seen.size() == 2);
    assertEquals(Arrays.asList(1, 2), seen);
    view.destroy();
    bus.remove("event_home_add_order");
  }

  @Test
  public void removeKeepsTheChannelOfObserversStillAlive() {
    TestView closed = new TestView();
    TestView open = new TestView();
    List<Object> seen = new ArrayList<>();
    bus.with("event_home_refresh_order").observe(closed, o -> { });
    bus.with("event_home_refresh_order").observe(open, seen::add);
    closed.destroy();
    bus.remove("event_home_refresh_order");
    bus.with("event_home_refresh_order").postValue("refresh");
    assertEquals(Arrays.asList("refresh"), seen);

    // with no observer left, remove forgets the channel and its last value
    open.destroy();
    bus.remove("event_home_refresh_order");
    List<Object> late = new ArrayList<>();
    TestView next = new TestView();
    bus.with("event_home_refresh_order").observeSticky(next, late::add);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(late.isEmpty());
    next.destroy();
  }
}
