/*
 * Tests the feedback form: it must refuse a send without a description or screenshots, upload each
 * picked screenshot, then post one feedback row naming the chosen reason and the uploaded paths,
 * and close. pick is shared with other tests: it writes JPEG files, registers them with a
 * MediaStore provider, selects them in the BGA photo picker the screen has opened, and confirms;
 * grid finds the picker's GridView. host is created inside each test after the server is started
 * and signed in, and tearDown closes its screens.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.MediaStoreProvider;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.databinding.ActivityFeedBackBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.order.MyFkActivity;
import com.tamsiree.rxkit.RxTool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import stubserver.Control;

/** Feedback: a reason, a description and screenshots, uploaded and sent; the history opens from the title bar. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private AppHost host;

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }


    /** Picks these new photos, which the device's media store lists, in the photo picker the screen opened. */
    static void pick(AppHost host, String... names) throws Exception {
        // Registering a MediaStoreProvider under MediaStore.AUTHORITY lets the picker's media
        // query see the files written below.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (String name : names) {
            File image = new File(RxTool.getContext().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(image)) {
                // A real 64×48 JPEG, so decoding and uploading the file work.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // scan adds the file to the provider with its MIME type; a file not scanned never
            // shows in the picker.
            media.scan(image, "image/jpeg");
        }
        // The picker loads its album asynchronously, so wait before reading the grid.
        host.settle(300);
        Activity picker = host.top();
        assertTrue(picker instanceof BGAPhotoPickerActivity);
        GridView grid = grid(picker.getWindow().getDecorView());
        for (int i = 0; i < grid.getCount(); i++) {
            Object path = grid.getItemAtPosition(i);
            // Grid items are file paths; a path is clicked when it ends with one of the names, and
            // null items are skipped.
            if (path != null && Arrays.stream(names).anyMatch(((String) path)::endsWith)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        // The done button's label embeds the picked count and the picker's limit, e.g. picking two
        // with a limit of 3 reads 完成(2/3); 1 is used when the extra is absent.
        int max = picker.getIntent().getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 1);
        // If any name was not found the label shows a smaller count, so tap finds no such text and
        // throws an AssertionError.
        Seen.tap(picker.getWindow().getDecorView(), "完成(" + names.length + "/" + max + ")");
        host.settle(300);
    }

    /**
     * Depth-first, returning the first GridView met, or null when the tree has none.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sendsFeedbackWithItsScreenshots() throws Exception {
        Control control = TestServer.start();
        UserData user = TestServer.signIn(control, "13800001234");
        host = new AppHost();
        host.start(new Intent().setClassName("com.talteto.cloudfactory", FeedBackActivity.class.getName()));
        host.settle(500);
        FeedBackActivity screen = (FeedBackActivity) host.top();
        ActivityFeedBackBinding form = screen.mBinding;

        // The right title icon opens the feedback history; only the start request is checked.
        form.iconRight.performClick();
        assertEquals(MyFkActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The description is checked before the screenshots, so each toast names the first thing
        // missing.
        form.spEnsure.performClick();
        assertEquals("请输入详细问题描述", ShadowToast.getTextOfLatestToast());
        form.editReason.setText("付款后订单仍显示待支付");
        form.spEnsure.performClick();
        assertEquals("请上传反馈截图", ShadowToast.getTextOfLatestToast());

        // The first cell of selectFeed is the add button that opens the picker.
        form.selectFeed.getChildAt(0).performClick();
        pick(host, "a.jpg", "b.jpg");
        // checkR4 selects the reason that the server receives as 支付问题 (payment problem).
        form.checkR4.performClick();
        form.spEnsure.performClick();
        // The screen closes only after every upload has finished and the feedback is posted.
        TestView.await(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = control.list("feedback").get(0).getAsJsonObject();
        assertEquals("支付问题", sent.get("feedbackType").getAsString());
        assertEquals("付款后订单仍显示待支付", sent.get("feedbackContent").getAsString());
        assertEquals(user.getId(), sent.get("userId").getAsLong());
        // feedbackImg joins the uploaded paths with commas: two screenshots give two parts and two
        // upload rows.
        assertEquals(2, sent.get("feedbackImg").getAsString().split(",").length);
        assertEquals(2, control.list("upload").size());
    }

    @Test
    public void aRoundAfterAFailedUploadSendsOnlyItsOwnScreenshots() throws Exception {
        Control control = TestServer.start();
        TestServer.signIn(control, "13800001234");
        host = new AppHost();
        host.start(new Intent().setClassName("com.talteto.cloudfactory", FeedBackActivity.class.getName()));
        host.settle(500);
        FeedBackActivity screen = (FeedBackActivity) host.top();
        screen.mBinding.editReason.setText("提交订单后闪退");
        screen.mBinding.selectFeed.getChildAt(0).performClick();
        pick(host, "a.jpg", "b.jpg", "c.jpg");

        // c.jpg is gone from the device: its upload fails in each round, and nothing is sent
        new File(RxTool.getContext().getFilesDir(), "c.jpg").delete();
        // Each round uploads a.jpg and b.jpg while c.jpg fails, so after round r the server holds
        // 2 × r uploads: 2, then 4.
        for (int round = 1; round <= 2; round++) {
            screen.mBinding.spEnsure.performClick();
            int uploads = 2 * round;
            TestView.await(() -> control.list("upload").size() == uploads);
            // Settling after the count lets the failure toast appear before the next round starts.
            host.settle(500);
        }
        assertEquals("上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        // One failed upload stops the whole send, so no feedback row exists after either round.
        assertEquals(0, control.list("feedback").size());

        ((ViewGroup) screen.mBinding.selectFeed.getChildAt(2)).getChildAt(1).performClick();
        screen.mBinding.spEnsure.performClick();
        TestView.await(screen::isFinishing);
        String sent = control.list("feedback").get(0).getAsJsonObject().get("feedbackImg").getAsString();
        // The pattern takes exactly two paths, each under directory 5 or 6, the numbers that
        // follow the four uploads of the failed rounds, so no path from those rounds is sent.
        assertTrue(sent, sent.matches("[^,]*/files/[56]/[ab]\\.jpg,[^,]*/files/[56]/[ab]\\.jpg"));
    }
}
