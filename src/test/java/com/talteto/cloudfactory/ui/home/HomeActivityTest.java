/*
 * Starts HomeActivity through AppHost against a server started for each test instance, and checks
 * the bottom bar. Moving to page 1 needs no account. For a guest, the message tab and the cricle
 * button both lead to LoginDirectActivity without changing the selected page. A company signed in
 * before the screen opens gets the message page 2 and AddOrderActivity from cricle.
 */
package com.talteto.cloudfactory.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.databinding.ActivityHomeBinding;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Control;

/** The bottom bar: four tabs, and 发布 and 消息 gated on a signed-in company. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final AppHost host;
    private final Control control;

    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh server and
     * host.
     */
    public HomeActivityTest() throws Exception {
        control = TestServer.start();
        host = new AppHost();
    }

    private ActivityHomeBinding openHome() throws InterruptedException {
        host.start(new Intent().setClassName("com.talteto.cloudfactory", HomeActivity.class.getName()));
        // The pause lets the activity and its first requests settle before the binding is read.
        host.settle(500);
        return ((HomeActivity) host.top()).mBinding;
    }

    @Test
    public void guestIsSentToLoginFromMessagesAndPublish() throws Exception {
        ActivityHomeBinding home = openHome();
        home.find.performClick();
        assertEquals(1, home.viewPager.getCurrentItem());

        home.message.performClick();
        host.settle(500);
        assertTrue(host.top() instanceof LoginDirectActivity);
        // The login screen is finished so the next click starts from the home screen again.
        host.top().finish();
        home.cricle.performClick();
        host.settle(500);
        assertTrue(host.top() instanceof LoginDirectActivity);
        // The guest's refused clicks leave page 1 and its button selected.
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(home.find.isSelected());
    }

    @Test
    public void companyOpensMessagesAndPublishesOrders() throws Exception {
        TestServer.signIn(control, "13800003333");
        ActivityHomeBinding home = openHome();
        home.message.performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(home.message.isSelected());

        home.cricle.performClick();
        host.settle(500);
        assertTrue(host.top() instanceof AddOrderActivity);
        // Opening the order form leaves the message tab selected underneath.
        assertTrue(home.message.isSelected());
    }
}
