/*
 * Runs LaunchActivity under Robolectric from a launcher intent through AppHost, lets the main loop
 * settle, then checks which screen ends up on top. Each test starts the test server with
 * TestServer.start. stored() reads the app's local UserData table to see what launch kept. The
 * signed-in cases seed a company with TestServer.signIn and then change that company on the server
 * before launching. Launch must then either rewrite the local row with the server's data or clear
 * it and send the user to login.
 */
package com.talteto.cloudfactory.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.tamsiree.rxkit.RxTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Control;

/** The app's start: LaunchActivity sends a guest home, restores a stored company or signs it out. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private Control control;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        control = TestServer.start();
        host = new AppHost();
    }

    /**
     * Sends the same MAIN/LAUNCHER intent a home-screen tap would. It allows one second of
     * settling so any redirect LaunchActivity makes can finish, and returns the activity then on
     * top, not LaunchActivity itself.
     */
    private Activity launch() throws InterruptedException {
        host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talteto.cloudfactory", LaunchActivity.class.getName()));
        host.settle(1000);
        return host.top();
    }

    /** The nick names of the companies stored in the app. */
    private static String stored() throws InterruptedException {
        StringBuilder names = new StringBuilder();
        TestServer.inBackground(() -> {
            // Rows are joined with no separator, so one stored company gives exactly its nick name
            // and an empty table gives an empty string, which is what the tests compare against.
            try (Cursor c = UserDataBase.getInstance(RxTool.getContext()).query("SELECT nickName FROM UserData", null)) {
                while (c.moveToNext()) {
                    names.append(c.getString(0));
                }
            }
        });
        return names.toString();
    }

    /** Back from Home leaves the app: the launch screen is not under it. */
    private void assertBackLeaves(Activity home) throws InterruptedException {
        // Finishing Home plays the part of a back press. If LaunchActivity had not finished
        // itself, it would surface as the new top and assertNull would fail.
        home.finish();
        host.settle(500);
        assertNull(host.top());
    }

    @Test
    public void guestLandsOnHomeFirstTab() throws Exception {
        Activity top = launch();

        assertTrue(top instanceof HomeActivity);
        // Home must hold four pager pages and open on index 0, the first tab.
        assertEquals(4, ((HomeActivity) top).mBinding.viewPager.getAdapter().getCount());
        assertEquals(0, ((HomeActivity) top).mBinding.viewPager.getCurrentItem());
        assertBackLeaves(top);
    }

    @Test
    public void storedCompanyIsRestoredFromServerAndHomeOpensOnce() throws Exception {
        UserData user = TestServer.signIn(control, "13800001111");
        JsonObject row = control.get("company", user.getId());
        // The server row is renamed after sign-in, so the local copy still has the old name;
        // finding the new name in stored() proves launch fetched the company and overwrote the
        // local row.
        row.addProperty("nickName", "新名称");
        control.put("company", row);

        Activity top = launch();

        assertTrue(top instanceof HomeActivity);
        // Exactly one Home start catches a launch that opens Home twice, for example once from the
        // local data and again after the server reply.
        assertEquals(1, host.started(HomeActivity.class));
        assertEquals("新名称", stored());
        assertBackLeaves(top);
        // Checked again after leaving Home, so the back step must not start another Home.
        assertEquals(1, host.started(HomeActivity.class));
    }

    @Test
    public void companyRejectedByServerIsClearedAndSentToLogin() throws Exception {
        UserData user = TestServer.signIn(control, "13800002222");
        // The company is signed in locally but disabled on the server, so only the server's answer
        // can make launch refuse it.
        control.disableCompany(user.getId());

        Activity top = launch();

        assertTrue(top instanceof LoginDirectActivity);
        // No Home start at all, and an empty stored() shows the local UserData rows were deleted,
        // not just skipped.
        assertEquals(0, host.started(HomeActivity.class));
        assertEquals("", stored());
    }
}
