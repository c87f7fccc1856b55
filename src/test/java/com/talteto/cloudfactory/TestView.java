/*
 * Stands in for a screen: the constructor puts the lifecycle at RESUMED so observers bound to it
 * are active, and destroy moves it to DESTROYED. The two counters let a test check that loading
 * calls pair up. await is the loop a test runs while background work completes.
 */
package com.talteto.cloudfactory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.talteto.cloudfactory.base.IBaseView;

import java.util.function.BooleanSupplier;

/** A resumed IBaseView whose lifecycle a test ends, counting the loading shown and hidden. */
public class TestView implements IBaseView {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  public int loadingShown;
  public int loadingHidden;

  public TestView() {
    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
  }

  public void destroy() {
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  public Drawable drawable(int id) {
    // No resources are loaded: drawable answers null and color answers 0.
    return null;
  }

  @Override
  public int color(int id) {
    return 0;
  }

  @Override
  public void showLoading() {
    loadingShown++;
  }

  @Override
  public void hideLoading() {
    loadingHidden++;
  }

  /** Runs the paused main looper while background threads work, until done holds (10 s at most). */
  public static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      // Idles before each check, so callbacks posted by background threads run first. After 10 s
      // assertTrue fails with "timed out".
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }
}
