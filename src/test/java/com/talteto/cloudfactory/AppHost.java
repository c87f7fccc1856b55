/*
 * Drives activities through ActivityControllers kept in stack, bottom first and top last. start
 * builds or reuses an activity, and settle runs the main looper, hands each newly started intent
 * to start and calls closeFinished. closeFinished destroys finishing activities, delivers their
 * results and resumes the one below. stopped and askers carry state between these steps, so
 * lifecycle calls happen only through stop, start and closeFinished.
 */
package com.talteto.cloudfactory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.DeviceLocation;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Robolectric as the app's host: each activity the app starts is created and shown over the one
 * before, which stops; a singleTask activity already open is brought back with the new intent,
 * the ones above it closing; a finished one is destroyed and the one below it shown again, after
 * it has been handed the finished one's result if it asked for one. An intent for another app is
 * recorded and not opened, as no other app is installed. Each round the top window is drawn.
 */
public final class AppHost {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /**
   * Holds the activities already paused and stopped. stop uses it to run that pair once, and
   * closeFinished restarts the new top only if it is in here.
   */
  private final Set<Activity> stopped = new HashSet<>();
  /** The request code of each intent started for a result. */
  private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
  /** The activity that asked for each open activity's result. */
  private final Map<Activity, Activity> askers = new HashMap<>();
  private Bitmap frame;
  /** Every intent the host has carried out, in order. */
  public final List<Intent> intents = new ArrayList<>();

  /** The user has granted the app the permissions it asks for, so no permission screen comes up. */
  public AppHost() throws PackageManager.NameNotFoundException {
    shadowOf(app).grantPermissions(app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    // Native graphics look up their JNI classes (java.io.FileDescriptor, the java.nio buffers) on
    // first use; on a background thread (Glide, the compressor) that lookup can fail and abort the
    // JVM. Copying a bitmap's pixels into a java.nio buffer makes it happen on the main thread.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
  }

  public void start(Intent intent) {
    // Recorded before anything else, so intents and started also count intents that open nothing
    // here.
    intents.add(intent);
    if (intent.getComponent() == null) {
      return;
    }
    // Read before the stack changes, because the activity showing now is the one that asked for
    // any result.
    Activity asker = top();
    Integer requestCode = requestCodes.remove(intent);
    String name = intent.getComponent().getClassName();
    ActivityController<? extends Activity> open = find(name);
    // A singleTask activity already open and not finishing is reused. The ones above it finish,
    // closeFinished destroys them and resumes it, and only then does it get the intent through
    // onNewIntent.
    if (open != null && launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
      for (int i = stack.indexOf(open) + 1; i < stack.size(); i++) {
        stack.get(i).get().finish();
      }
      closeFinished();
      open.newIntent(intent);
      return;
    }
    if (!stack.isEmpty()) {
      stop(stack.get(stack.size() - 1));
    }
    try {
      Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
      ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
      stack.add(started);
      // A negative request code is a plain start on Android, so no result is routed back for it.
      if (asker != null && requestCode != null && requestCode >= 0) {
        askers.put(started.get(), asker);
      }
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(name, e);
    }
  }

  /** The device is at this point, in this city: its GPS fix and the Geocoder's address there. */
  public void locate(double latitude, double longitude, String city) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setTime(System.currentTimeMillis());
    shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    Address address = new Address(Locale.CHINA);
    address.setLocality(city);
    // The Geocoder answers this one address, with only its locality set.
    shadowOf(DeviceLocation.geocoder(app)).setFromLocation(List.of(address));
  }

  /** Runs the app, starting what it starts, until nothing has happened for quietMillis (30 s at most). */
  public void settle(long quietMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    long quietSince = System.currentTimeMillis();
    // Stops once quietMillis pass without a start or a close, or 30 s after the call. E.g.
    // settle(2000) with a start at 500 ms runs until about 2500 ms.
    while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      draw();
      // Drains the top's startActivityForResult records first, so the start below finds the
      // request code for the intent it takes.
      for (IntentForResult asked; top() != null && (asked = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
        requestCodes.put(asked.intent, asked.requestCode);
      }
      // Only one started intent is taken per round; any later one waits for the next round.
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        start(next);
        quietSince = System.currentTimeMillis();
      }
      if (closeFinished()) {
        quietSince = System.currentTimeMillis();
      }
      Thread.sleep(10);
    }
  }

  /** Draws the top window, as the device does each frame: a scroll or a page change goes on. */
  private void draw() {
    View window = top() == null ? null : top().getWindow().getDecorView();
    if (window == null || window.getWidth() == 0 || window.getHeight() == 0) {
      return;
    }
    // The bitmap is kept across rounds and remade only when the window size changes.
    if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
      frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    }
    window.draw(new Canvas(frame));
  }

  /** The activity on top, the one the user sees. */
  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /**
   * Closes every screen it shows, so no observer outlives the test, takes back the WeChat
   * stand-in's answer and signs the company out, so that later tests start clean.
   */
  public void closeAll() throws InterruptedException {
    WXAPIFactory.setAnswer(null, null);
    // Each settle(50) destroys the finished top and resumes the one below before that one is
    // finished in turn. Twenty rounds bound the loop.
    for (int i = 0; i < 20 && top() != null; i++) {
      top().finish();
      settle(50);
    }
    // Runs through inBackground because this runs on the test's main thread.
    TestServer.inBackground(() -> UserDataBase.getInstance(app).getUserDao().deleteAll());
  }

  /** How many intents for this activity the host carried out. */
  public long started(Class<? extends Activity> type) {
    return intents.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())).count();
  }

  private ActivityController<? extends Activity> find(String name) {
    for (ActivityController<? extends Activity> c : stack) {
      // Searches bottom up and skips activities already finishing that closeFinished has not yet
      // removed.
      if (c.get().getClass().getName().equals(name) && !c.get().isFinishing()) {
        return c;
      }
    }
    return null;
  }

  private boolean closeFinished() {
    boolean closed = false;
    // Walks from the top down, so removing index i leaves the indexes still to visit unchanged.
    for (int i = stack.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> c = stack.get(i);
      if (c.get().isFinishing()) {
        // An activity still showing is paused and stopped before destroy, keeping the lifecycle
        // order.
        stop(c);
        stack.remove(i);
        c.destroy();
        stopped.remove(c.get());
        closed = true;
        Activity asker = askers.remove(c.get());
        // The asker gets the result code and data before it is restarted below, so
        // onActivityResult runs ahead of onResume. An asker that is itself finishing gets nothing.
        if (asker != null && !asker.isFinishing()) {
          shadowOf(asker).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(),
              shadowOf(c.get()).getResultIntent());
        }
      }
    }
    // Only the new top is restarted, and only if it had been stopped; when nothing closed this is
    // skipped.
    if (closed && !stack.isEmpty() && stopped.remove(top())) {
      stack.get(stack.size() - 1).restart().resume();
    }
    return closed;
  }

  private void stop(ActivityController<? extends Activity> c) {
    // Set.add answers false for an activity already stopped, so pause and stop run once per
    // activity.
    if (stopped.add(c.get())) {
      c.pause().stop();
    }
  }

  private int launchMode(Intent intent) {
    try {
      return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown component counts as standard launch mode, so start creates a new instance.
      return ActivityInfo.LAUNCH_MULTIPLE;
    }
  }
}
