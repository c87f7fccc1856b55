package com.talteto.cloudfactory;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talteto.cloudfactory.entity.UserDataBase;
import com.talteto.cloudfactory.ui.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Control;

/**
 * The app's start (README): starts the stand-in server, runs LaunchActivity under Robolectric as
 * the app's host and shows where it lands: the screen's class, its visible text and a PNG under
 * target/. With -Dphone=... that company is first created on the stand-in and stored in the app,
 * so the start restores it. Not a test: run it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

  @Test
  public void start() throws Exception {
    Control control = TestServer.start();
    // An empty or absent phone property skips sign-in, so the start runs as a guest.
    String phone = System.getProperty("phone", "");
    if (!phone.isEmpty()) {
      TestServer.signIn(control, phone);
    }
    AppHost host = new AppHost();
    host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.talteto.cloudfactory", LaunchActivity.class.getName()));
    host.settle(2000);

    Activity screen = host.top();
    View root = screen.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    visibleText(root, texts);
    // NATIVE graphics mode makes this draw real pixels, at the decor view's full laid-out size.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    StringBuilder company = new StringBuilder();
    TestServer.inBackground(() -> {
      try (Cursor c = UserDataBase.getInstance(screen).query("SELECT nickName, userName FROM UserData", null)) {
        // Only the first row is read; an empty table prints none (guest).
        company.append(c.moveToFirst() ? c.getString(0) + " " + c.getString(1) : "none (guest)");
      }
    });
    System.out.println("signed-in company: " + company);
    System.out.println("landed on: " + screen.getClass().getName());
    System.out.println("visible text: " + String.join(" | ", texts));
    System.out.println("screenshot: " + png.getAbsolutePath());
  }

  private static void visibleText(View view, List<String> texts) {
    // A view that is not shown, or lies wholly off screen, is skipped with its whole subtree.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    // Empty text views add nothing, and texts keeps depth-first order, parents before children.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        visibleText(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
