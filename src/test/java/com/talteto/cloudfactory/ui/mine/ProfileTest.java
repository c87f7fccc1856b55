/*
 * Tests the company profile screen against the test server: setUp signs in, opens
 * UserDetailsActivity and keeps its binding, and stored reads a field of the company row straight
 * from the server. Nickname and city changes go through their own screens and must show on the
 * profile after it returns; avatar changes go through the photo picker or a simulated camera
 * result, and each upload lands in the server's upload table. NATIVE graphics makes
 * Bitmap.compress write real JPEG data.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.databinding.ActivityUserDetailsBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.tamsiree.rxkit.RxTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.Control;

/** The profile: the stored company, and changing its avatar, nickname and city, under the device's graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private Control control;
    private AppHost host;
    private UserData user;
    private UserDetailsActivity screen;
    private ActivityUserDetailsBinding profile;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        user = TestServer.signIn(control, "13812341234");
        host = new AppHost();
        host.start(new Intent().setClassName("com.talteto.cloudfactory", UserDetailsActivity.class.getName()));
        host.settle(500);
        screen = (UserDetailsActivity) host.top();
        profile = screen.mBinding;
    }

    private String stored(String key) {
        JsonObject row = control.get("company", user.getId());
        // Null when the server row lacks the field, e.g. userPhoto before any avatar is set.
        return row.has(key) ? row.get(key).getAsString() : null;
    }

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void changesNicknameAndCity() throws Exception {
        // Wrapping in | makes contains match a whole text: the default nickname is 公司 plus the
        // phone's last four digits, and the phone shows masked as 138****1234.
        assertTrue(Seen.text(profile.spNickName).contains("|公司1234|") && Seen.text(profile.spPhone).contains("|138****1234|"));

        profile.spNickName.performClick();
        host.settle(300);
        ModifyNickNameActivity name = (ModifyNickNameActivity) host.top();
        // Saving an empty nickname is refused with a toast and nothing is stored.
        name.mBinding.tvSave.performClick();
        assertEquals("请输入有效昵称", ShadowToast.getTextOfLatestToast());
        name.mBinding.editNickName.setText("云工厂");
        name.mBinding.tvSave.performClick();
        host.settle(500);
        assertEquals("云工厂", stored("nickName"));
        // The profile shows the new name once the nickname screen closes, without being reopened.
        assertTrue(Seen.text(profile.spNickName).contains("|云工厂|"));

        profile.spCity.performClick();
        host.settle(300);
        // The list holds every city: scroll down to it, as the user does.
        View cities = host.top().findViewById(R.id.rv_pdf);
        // The list creates views only for rows on screen, so it is scrolled a page at a time until
        // 杭州市 is shown or it cannot scroll further.
        while (Seen.withText(cities, "杭州市") == null && cities.canScrollVertically(1)) {
            cities.scrollBy(0, cities.getHeight());
            host.settle(50);
        }
        // tap throws if 杭州市 never appeared.
        Seen.tap(cities, "杭州市");
        host.settle(500);
        assertEquals("杭州市", stored("currentCity"));
        // Choosing a city closes the list and returns to the same profile screen instance.
        assertTrue(host.top() == screen && Seen.text(profile.spCity).contains("|杭州市|"));
    }

    @Test
    public void changesAvatarFromTheAlbumOrTheCamera() throws Exception {
        profile.spHead.performClick();
        // The avatar dialog offers the album (从相册中选) or the camera (拍照).
        Seen.tap(Seen.dialog(), "从相册中选");
        FeedBackActivityTest.pick(host, "head.jpg");
        TestView.await(() -> stored("userPhoto") != null);
        // The stored avatar is a URL on the local test server ending in the uploaded file's name.
        assertTrue(stored("userPhoto").startsWith("http://127.0.0.1:") && stored("userPhoto").endsWith("head.jpg"));

        // As on a device, the temp directory is the app's cache.
        String tmp = System.setProperty("java.io.tmpdir", RxTool.getContext().getCacheDir().getPath());
        profile.spHead.performClick();
        Seen.tap(Seen.dialog(), "拍照");
        System.setProperty("java.io.tmpdir", tmp);
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is only asked to write to this Uri; the test writes the JPEG itself in the
        // cache directory under the Uri's last path segment.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(RxTool.getContext().getCacheDir(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK for the capture request makes the screen upload the file and store
        // it.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        TestView.await(() -> stored("userPhoto").contains("Capture_"));
        // One upload from the album and one from the camera.
        assertEquals(2, control.list("upload").size());
    }
}
