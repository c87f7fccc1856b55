/*
 * Tests settings: the cache size shown, clearing the cache through its progress dialog, and
 * logging out. setUp signs a company in on a fresh test server; each test then seeds what it needs
 * and calls open, which starts SettingActivity and keeps its binding. Clearing is checked at each
 * step of the dialog's timed sequence by advancing the paused main looper.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.databinding.ActivitySettingBinding;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.tamsiree.rxkit.RxTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Settings: the cache size and clearing it, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private AppHost host;
    private ActivitySettingBinding screen;

    @Before
    public void setUp() throws Exception {
        TestServer.signIn(TestServer.start(), "13800008888");
        host = new AppHost();
    }

    private void open() throws InterruptedException {
        host.start(new Intent().setClassName("com.talteto.cloudfactory", SettingActivity.class.getName()));
        host.settle(500);
        screen = ((SettingActivity) host.top()).mBinding;
    }

    @After
    public void tearDown() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void clearsTheCacheWithItsDialog() throws Exception {
        // A file inside a subdirectory checks that clearing reaches nested files.
        File cached = new File(RxTool.getContext().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 bytes reads as 3.00MB; the file must exist before open, which
            // measures the cache.
            out.write(new byte[3 * 1024 * 1024]);
        }
        open();
        assertTrue(Seen.text(screen.sp2), Seen.text(screen.sp2).contains("|3.00MB|"));

        screen.sp2.performClick();
        // Deleting runs at the click: the dialog shows 清理中~~~ (clearing) and the file is gone
        // before any time passes.
        assertEquals("清理中~~~|", Seen.text(Seen.dialog()));
        assertFalse(cached.exists());
        // Four seconds later the dialog reads 清理成功 (cleared) and the size no longer shows
        // megabytes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("清理成功|", Seen.text(Seen.dialog()));
        assertFalse(Seen.text(screen.sp2).contains("MB"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second and the dialog has closed.
        assertNull(Seen.dialog());
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        open();
        // The logout button shows for a signed-in company.
        assertEquals(View.VISIBLE, screen.tvLogout.getVisibility());
        screen.tvLogout.performClick();
        host.settle(500);

        assertTrue(host.top() instanceof LoginDirectActivity);
        // The array carries the count out of the lambda; -1 stays if the query never ran.
        int[] stored = {-1};
        TestServer.inBackground(() -> {
            try (Cursor c = UserDataBase.getInstance(RxTool.getContext()).query("SELECT id FROM UserData", null)) {
                stored[0] = c.getCount();
            }
        });
        // Logging out deletes the stored UserData rows as well as opening the login screen.
        assertEquals(0, stored[0]);
    }
}
