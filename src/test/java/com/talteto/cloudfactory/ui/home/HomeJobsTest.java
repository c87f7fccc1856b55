/*
 * Tests the home screen's tabs end to end. Each test seeds rows on the server through Control and
 * may sign a company in first. It then opens HomeActivity through AppHost, clicks bindings and
 * waits with TestView.await until the asynchronous replies show, checking both the screens and the
 * server's rows. The private helpers do the work on the live UI: they find fragments, lay out
 * RecyclerView rows so they can be clicked, read SlimAdapter data including its empty-state
 * marker, and play refresh gestures on the main looper.
 */
package com.talteto.cloudfactory.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.databinding.ActivityCaseDetailsBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.example.BannerDetailsctivity;
import com.talteto.cloudfactory.ui.example.CaseDetailsActivity;
import com.talteto.cloudfactory.ui.example.CaseListActivity;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.ui.login.ProtocolActivity;
import com.talteto.cloudfactory.ui.mine.CollectActivity;
import com.talteto.cloudfactory.ui.mine.FeedBackActivity;
import com.talteto.cloudfactory.ui.mine.MineMoneyActivity;
import com.talteto.cloudfactory.ui.mine.RecordActivity;
import com.talteto.cloudfactory.ui.mine.UserDetailsActivity;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.talteto.cloudfactory.ui.order.MyZcActivity;
import com.talteto.cloudfactory.ui.order.NewestOrderActivity;
import com.talteto.cloudfactory.ui.order.OrderInfoDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Control;

/** The home tabs' jobs, from HomeActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Shadowed to read the activities, popups and toasts the screens produce.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host;
    private final Control control;

    /**
     * JUnit builds a new instance for every test, so each test gets its own server data and
     * activity host.
     */
    public HomeJobsTest() throws Exception {
        control = TestServer.start();
        host = new AppHost();
    }

    @Test
    public void dashboardShowsTheCompanysCountsAndHidesThem() throws Exception {
        UserData user = TestServer.signIn(control, "13800001111");
        control.put("banner", row("title", "春季活动", "userType", 2));
        control.put("case", row("caseTitle", "屋面翻新"));
        control.put("course", row("courseName", "发布须知", "userType", 2));
        // Five orders for this company with statuses 4, 2, 2, 3 and 0, plus one for another
        // company that must not be counted.
        for (int status : new int[]{4, 2, 2, 3, 0}) {
            control.put("order", row("companyId", user.getId(), "orderStatus", status, "orderTitle", "订单" + status));
        }
        control.put("order", row("companyId", user.getId() + 1, "orderStatus", 3, "orderTitle", "别家订单"));
        HomeActivity home = openHome();
        HomeFragment tab = tab(home, HomeFragment.class);
        // Waiting on the two status-2 orders confirms the counts have arrived before the other
        // boxes are read.
        TestView.await(() -> "2".contentEquals(tab.mBinding.tvNumber2.getText()));
        assertEquals("待指派", tab.mBinding.tvTitle2.getText().toString());

        // Each remaining counted box shows 1, and the other company's order is left out of every
        // count.
        assertEquals("1", tab.mBinding.tvNumber1.getText().toString());
        assertEquals("1", tab.mBinding.tvNumber3.getText().toString());
        assertEquals("墙面工程", tab.mBinding.tvServerType2.getText().toString());
        assertEquals(1, tab.mBinding.bannerTopHome.getRealCount());
        assertEquals(1, tab.mBinding.bannerXsbk.getRealCount());
        assertEquals(1, tab.mBinding.recycleHome.getAdapter().getItemCount());
        // Five items, matching this company's five orders.
        assertEquals(5, tab.mBinding.bannerMessageHome.getRealCount());
        // orderSee toggles the counts between the masked *** and the real numbers.
        tab.mBinding.orderSee.performClick();
        assertEquals("***", tab.mBinding.tvNumber1.getText().toString());
        tab.mBinding.orderSee.performClick();
        assertEquals("1", tab.mBinding.tvNumber1.getText().toString());
        tab.mBinding.viewUserInfo.performClick();
        assertEquals(1, home.mBinding.viewPager.getCurrentItem());
    }

    @Test
    public void aSubcategoryOpensTheOrderForm() throws Exception {
        TestServer.signIn(control, "13800001112");
        HomeFragment tab = tab(openHome(), HomeFragment.class);
        TestView.await(() -> "墙面工程".contentEquals(tab.mBinding.tvServerType2.getText()));

        tab.mBinding.imgServerType2.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycle_type_list);
        popup.getContentView().findViewById(R.id.sp_type_ensure).performClick(); // before the list comes: nothing chosen yet
        // The popup's list fills asynchronously, here with two subcategories.
        TestView.await(() -> list.getAdapter().getItemCount() == 2);
        // Confirming without picking sends the first subcategory, 乳胶漆 under 墙面工程.
        popup.getContentView().findViewById(R.id.sp_type_ensure).performClick();
        host.settle(500);

        assertTrue(host.top() instanceof AddOrderActivity);
        TypeBean chosen = (TypeBean) host.top().getIntent().getSerializableExtra("typeBean");
        assertEquals("乳胶漆", chosen.getCategoryName());
        assertEquals("墙面工程", chosen.getParentName());
        // The default of true in the read means the screen must have passed false, marking a new
        // order rather than an edit.
        assertFalse(host.top().getIntent().getBooleanExtra("isEdit", true));
    }

    @Test
    public void fewerThanThreeCategoriesAreRefused() throws Exception {
        // One added category row under parentId 4 is enough for the home screen to answer with the
        // 暂无分类数据 toast.
        control.put("category", row("id", 7, "categoryName", "地面工程", "parentId", 4));
        openHome();
        TestView.await(() -> "暂无分类数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void casesPageAndOpenTheirDetails() throws Exception {
        HomeFragment tab = tab(openHome(), HomeFragment.class);
        tab.mBinding.tvMoreHome.performClick();
        host.settle(500);
        CaseListActivity cases = (CaseListActivity) host.top();
        // With no cases, the list holds only its empty-state marker, which displays 暂无精选案例.
        TestView.await(() -> empty(cases.mBinding.recycleCaseList));
        assertTrue(shows(item(cases.mBinding.recycleCaseList, 0), "暂无精选案例"));

        // Twelve cases whose HTML contains % and #; these must reach the WebView unaltered.
        for (int i = 1; i <= 12; i++) {
            control.put("case", row("caseTitle", "案例" + i, "caseContent", "<p>100%防水 #" + i + "</p>"));
        }
        pull(cases.mBinding.refresh, true);
        // Pages hold 10 rows: a refresh loads the first 10, and load-more adds the remaining 2.
        TestView.await(() -> dataOf(cases.mBinding.recycleCaseList).size() == 10);
        pull(cases.mBinding.refresh, false);
        TestView.await(() -> dataOf(cases.mBinding.recycleCaseList).size() == 12);
        // a pull while the list is scrolled on, before its reply
        cases.mBinding.refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                cases.mBinding.recycleCaseList.scrollBy(0, cases.mBinding.recycleCaseList.getHeight());
            }
        });
        // Even though the list is scrolled during the refresh, the reply replaces the 12 rows with
        // the first page of 10.
        pull(cases.mBinding.refresh, true);
        TestView.await(() -> dataOf(cases.mBinding.recycleCaseList).size() == 10);
        // Row 0 opens 案例12, so the newest case is listed first.
        item(cases.mBinding.recycleCaseList, 0).findViewById(R.id.img_case_list).performClick();
        host.settle(500);

        CaseDetailsActivity details = (CaseDetailsActivity) host.top();
        TestView.await(() -> "案例12".contentEquals(details.mBinding.title.getText()));
        assertEquals("<p>100%防水 #12</p>", page(details.mBinding.tvProtocolContent));
    }

    @Test
    public void coursesAndBannersOpenTheirDetails() throws Exception {
        control.put("banner", row("title", "春季活动", "content", "<p>满100%返现 #活动</p>", "createTime", "2026-03-01", "userType", 2));
        for (int i = 1; i <= 11; i++) {
            control.put("course", row("courseName", "课程" + i, "courseIntroduce", "简介", "userType", 2));
        }
        HomeActivity home = openHome();
        HomeFragment tab = tab(home, HomeFragment.class);
        // The course banner shows only 10 of the 11 courses, and the top banner shows the single
        // banner row.
        TestView.await(() -> tab.mBinding.bannerXsbk.getRealCount() == 10 && tab.mBinding.bannerTopHome.getRealCount() == 1);

        tab.mBinding.tvXsbk.performClick();
        host.settle(500);
        XsListActivity courses = (XsListActivity) host.top();
        // The course list also pages in tens: 10 rows, then 11 after load-more.
        TestView.await(() -> dataOf(courses.mBinding.recycle).size() == 10);
        pull(courses.mBinding.refresh, false);
        TestView.await(() -> dataOf(courses.mBinding.recycle).size() == 11);
        // Row 10, the last one, is 课程1, so courses run newest first and open in the banner details
        // screen.
        item(courses.mBinding.recycle, 10).performClick();
        host.settle(500);
        assertEquals("课程1", details().tvProtocolTitle.getText().toString());
        // Two closes are needed: one for the details screen and one for the course list.
        closeTop();
        closeTop();

        bannerItem(tab.mBinding.bannerTopHome).performClick();
        host.settle(500);
        // Banner details carry the fixed heading 轮播详情 and show the banner's own title and HTML
        // body.
        assertEquals("轮播详情", details().tvProtocolTitle.getText().toString());
        assertEquals("春季活动", details().title.getText().toString());
        assertEquals("<p>满100%返现 #活动</p>", page(details().tvProtocolContent));
        closeTop();
        bannerItem(tab.mBinding.bannerXsbk).performClick();
        host.settle(500);
        // The course banner's current page is 课程11, the newest course.
        assertEquals("课程11", details().tvProtocolTitle.getText().toString());
        closeTop();
        tab.mBinding.imgOrderMore.performClick();
        host.settle(500);
        assertTrue(host.top() instanceof NewestOrderActivity);
    }

    @Test
    public void readingMessagesFollowsTheBadge() throws Exception {
        UserData user = TestServer.signIn(control, "13800001113");
        // One message linked to order 7 and one plain notice, and the badge counts both.
        message(user, "订单消息", "7");
        message(user, "系统通知", null);
        HomeActivity home = openHome();
        TestView.await(() -> shows(home.mBinding.message, "2"));
        home.mBinding.message.performClick();
        MessageFragment tab = tab(home, MessageFragment.class);
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 2);
        assertEquals(View.VISIBLE, tab.mBinding.imgWd.getVisibility());

        // Row 0 is the notice, id 2 on the server. Clicking it marks it read, removes it from the
        // unread list and lowers the badge to 1.
        item(tab.mBinding.recycleMessage, 0).performClick();
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 1);
        assertEquals(1, control.get("message", 2).get("readFlag").getAsInt());
        TestView.await(() -> shows(home.mBinding.message, "1"));
        // The remaining order message opens that order's details, passing its id 7.
        item(tab.mBinding.recycleMessage, 0).performClick();
        host.settle(500);
        assertTrue(host.top() instanceof OrderInfoDetailsActivity);
        assertEquals(7, host.top().getIntent().getIntExtra("id", 0));
        closeTop();

        // Opening it also marked message 1 read, so the badge drops and the unread list reaches
        // its empty state.
        TestView.await(() -> !shows(home.mBinding.message, "1"));
        assertEquals(1, control.get("message", 1).get("readFlag").getAsInt());
        assertTrue(empty(tab.mBinding.recycleMessage));
        tab.mBinding.tvClearMessage.performClick();
        // With nothing unread, clearing only shows a toast.
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadAreClearedAndOnlyReadOnesDeleted() throws Exception {
        UserData user = TestServer.signIn(control, "13800001114");
        for (int i = 0; i < 4; i++) {
            message(user, "通知" + i, null);
        }
        // Overwrites message id 2 as already read, which leaves three of the four unread.
        control.put("message", row("id", 2, "userId", user.getId(), "userType", 2, "messageTitle", "已读通知", "messageContent", "已读", "readFlag", 1));
        HomeActivity home = openHome();
        home.mBinding.message.performClick();
        MessageFragment tab = tab(home, MessageFragment.class);
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 3 && shows(home.mBinding.message, "3"));

        // On the unread tab, clearing marks all three read without asking.
        tab.mBinding.tvClearMessage.performClick();
        TestView.await(() -> empty(tab.mBinding.recycleMessage));
        TestView.await(() -> !shows(home.mBinding.message, "3"));
        // The read tab now holds the three just cleared plus the one stored as read.
        tab.mBinding.tvMessageYd.performClick();
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 4);

        // A long press offers 删除 for a single read message, leaving 3.
        assertTrue(item(tab.mBinding.recycleMessage, 0).performLongClick());
        choose("删除");
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 3);
        // A new unread message arrives. Clearing on the read tab asks for 确定 and deletes every
        // read message, so the server keeps only the new unread one.
        message(user, "新消息", null);
        tab.mBinding.tvClearMessage.performClick();
        choose("确定");
        TestView.await(() -> empty(tab.mBinding.recycleMessage));
        assertEquals(1, control.list("message").size());
        assertEquals(0, control.list("message").get(0).getAsJsonObject().get("readFlag").getAsInt());
    }

    @Test
    public void aListFlickedWhileTheOtherTabLoadsHoldsTogether() throws Exception {
        UserData user = TestServer.signIn(control, "13800001116");
        for (int i = 0; i < 12; i++) {
            message(user, "通知" + i, null);
        }
        HomeActivity home = openHome();
        home.mBinding.message.performClick();
        host.settle(300);
        MessageFragment tab = tab(home, MessageFragment.class);
        TestView.await(() -> dataOf(tab.mBinding.recycleMessage).size() == 12);

        // the user opens the read tab and flicks the list before its reply is in
        tab.mBinding.tvMessageYd.performClick();
        tab.mBinding.recycleMessage.scrollBy(0, 2000);
        // The read list must end in its empty state, with no rows left over from the unread list
        // after the scroll.
        TestView.await(() -> empty(tab.mBinding.recycleMessage));
    }

    @Test
    public void mineOpensItsEntriesAndDialsCustomerService() throws Exception {
        TestServer.signIn(control, "13800001115");
        control.put("customer", row("customerPhone", "4008001234"));
        MineFragment tab = tab(openHome(), MineFragment.class);
        // Waiting for the signed-in company's name means its data has loaded before the entries
        // are clicked.
        TestView.await(() -> "公司1115".contentEquals(tab.mBinding.tvName.getText()));

        // Each entry is paired by index with the screen it must start.
        View[] entries = {tab.mBinding.viewMore, tab.mBinding.sp1, tab.mBinding.sp2, tab.mBinding.sp7, tab.mBinding.sp9, tab.mBinding.sp4};
        Class<?>[] screens = {UserDetailsActivity.class, CollectActivity.class, RecordActivity.class,
                MineMoneyActivity.class, MyZcActivity.class, FeedBackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity consumes each intent, so every check sees the one from its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        tab.mBinding.sp3.performClick();
        // For a company, sp3 starts its screen with type 3. For a guest, the same entry opens
        // ProtocolActivity.
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("type", 0));
        tab.mBinding.sp5.performClick();
        // sp5 opens a dialog, and its sp_call button dials the customer phone seeded above.
        TestView.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sp_call).performClick();
        host.settle(300);
        // the dialer is another app: the intent goes out and the app stays on its mine tab
        Intent dial = host.intents.get(host.intents.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertTrue(host.top() instanceof HomeActivity && tab.isResumed());
    }

    @Test
    public void aGuestIsSentToLogin() throws Exception {
        HomeActivity home = openHome();
        MineFragment mine = tab(home, MineFragment.class);
        assertEquals("请点击登录", mine.mBinding.tvName.getText().toString());
        // Every entry that needs an account, including the message tab, starts login for a guest.
        for (View entry : new View[]{mine.mBinding.viewMore, mine.mBinding.sp1, mine.mBinding.sp2, mine.mBinding.sp7, mine.mBinding.sp9, mine.mBinding.sp4, home.mBinding.message}) {
            entry.performClick();
            assertEquals(LoginDirectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // sp3 is the one entry a guest can open.
        mine.mBinding.sp3.performClick();
        assertEquals(ProtocolActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        HomeFragment tab = tab(home, HomeFragment.class);
        TestView.await(() -> "防水工程".contentEquals(tab.mBinding.tvServerType1.getText()));
        tab.mBinding.imgServerType1.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycle_type_list);
        TestView.await(() -> list.getAdapter().getItemCount() == 2);
        // Confirming a subcategory still requires login.
        popup.getContentView().findViewById(R.id.sp_type_ensure).performClick();
        assertEquals(LoginDirectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestSeesTheCityTheDeviceIsIn() throws Exception {
        // The location is set before the screen opens, so the area shows 杭州市 for a guest.
        host.locate(30.27, 120.15, "杭州市");
        HomeFragment tab = tab(openHome(), HomeFragment.class);
        TestView.await(() -> "杭州市".contentEquals(tab.mBinding.tvAreaHome.getText()));
    }

    private HomeActivity openHome() throws InterruptedException {
        // The activity is started by component name in the app's package, then given half a second
        // to come up.
        host.start(new Intent().setClassName("com.talteto.cloudfactory", HomeActivity.class.getName()));
        host.settle(500);
        return (HomeActivity) host.top();
    }

    private void closeTop() throws InterruptedException {
        host.top().finish();
        host.settle(300);
    }

    private ActivityCaseDetailsBinding details() {
        // The cast means this works only while a banner or course details screen is on top.
        return ((BannerDetailsctivity) host.top()).mBinding;
    }

    /** The page the WebView shows: the HTML it was handed, whole. */
    private static String page(WebView web) {
        ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        // Base64 leaves the % and # in the HTML untouched, so the decoded text must equal what the
        // server holds.
        assertEquals("base64", data.encoding);
        return new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private void message(UserData user, String title, String orderId) {
        // Map.of is immutable, so it is copied into a HashMap before orderId can be added. orderId
        // is sent only when one is given.
        Map<String, String> params = new HashMap<>(Map.of("userId", String.valueOf(user.getId()),
                "messageTitle", title, "messageContent", title + "内容"));
        if (orderId != null) {
            params.put("orderId", orderId);
        }
        control.post("control/home/message", params);
    }

    private static void choose(String button) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // When several views contain the label, the last match in the latest dialog is clicked.
        found.get(found.size() - 1).performClick();
    }

    /** Pulls the list down (refresh) or up (load more), letting the gesture's animation run. */
    private static void pull(SmartRefreshLayout refresh, boolean down) {
        if (down) {
            refresh.autoRefresh();
        } else {
            refresh.autoLoadMore();
        }
        // Two seconds of main-looper time lets the header or footer animation finish and the
        // request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <F extends Fragment> F tab(HomeActivity home, Class<F> type) {
        // Fragments are matched by class among those the fragment manager holds. If none matches,
        // the test fails with the class name.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static List<?> dataOf(RecyclerView list) {
        // The screens use SlimAdapter, and its data list includes any empty-state marker.
        return ((SlimAdapter) list.getAdapter()).getData();
    }

    /** Whether the list shows its empty state. */
    private static boolean empty(RecyclerView list) {
        // The empty state is a single Integer entry standing in place of rows.
        return dataOf(list).size() == 1 && dataOf(list).get(0) instanceof Integer;
    }

    /** The row at position, laid out as the screen shows it. */
    private static View item(RecyclerView list, int position) {
        // Scrolling, then measuring and laying out at 1080 by 1920, makes a view holder exist at
        // that position. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page a banner shows now. */
    private static View bannerItem(Banner<?, ?> banner) {
        // ViewPager2's first child is its RecyclerView, so the current banner page can be laid out
        // and clicked like a list row.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return item(pages, banner.getCurrentItem());
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT is a case-insensitive contains match, so "1" also matches any text
        // that holds a 1.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static JsonObject row(Object... keysAndValues) {
        JsonObject row = new JsonObject();
        // Keys and values alternate and must come in pairs. A Number stays a JSON number, and any
        // other value must be a String or the cast fails.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof Number) {
                row.addProperty((String) keysAndValues[i], (Number) v);
            } else {
                row.addProperty((String) keysAndValues[i], (String) v);
            }
        }
        return row;
    }
}
