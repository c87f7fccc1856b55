/*
 * Robolectric tests of WorkerDetailsActivity, a worker's profile as a signed-in company sees it. A
 * worker, its works and a past order are seeded through Control. The screen is opened in AppHost
 * with the worker's id, and its binding's views are checked. The tab helper finds a page's
 * fragment through the fragment manager and returns that fragment's recycle list, so the pager
 * must already have made the page. tapTab climbs from a title's text to the first clickable parent
 * and clicks it.
 */
package com.talteto.cloudfactory.ui.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.databinding.ActivityWorkerDetailsBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.util.VideoPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.Map;

import stubserver.Control;

/** A worker's profile: its data and tags, the intro, the works and past orders; collecting. */
@RunWith(RobolectricTestRunner.class)
public class WorkerDetailsActivityTest {
    private final Control control;
    private final AppHost host;

    public WorkerDetailsActivityTest() throws Exception {
        control = TestServer.start();
        host = new AppHost();
    }

    /** A worker set up as the worker's app would, at this place. */
    static long worker(Control control, String name, String score, double longitude, double latitude) {
        // userName comes from the name's hash, so one name always gives the same userName. The
        // comma lists for service types and categories become separate tags on the screen.
        return control.post("control/worker/add", Map.of("nickName", name, "userName", "139000" + name.hashCode() % 100000,
                "userScore", score, "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude),
                "serviceType", "安装,维护", "categoryNames", "屋面防水,乳胶漆", "userIntroduce", "十年防水经验",
                "servicePromise", "不满意返工", "teamNum", "6")).getAsJsonObject().get("id").getAsLong();
    }

    private ActivityWorkerDetailsBinding open(long workerId) throws InterruptedException {
        host.start(new Intent().setClassName("com.talteto.cloudfactory", WorkerDetailsActivity.class.getName())
                .putExtra("id", (int) workerId));
        host.settle(500);
        return ((WorkerDetailsActivity) host.top()).mBinding;
    }

    /** Closes the screens and signs the company out. */
    @After
    public void close() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void showsTheProfileWorksAndPastOrders() throws Exception {
        UserData company = TestServer.signIn(control, "13800004444");
        long w = worker(control, "王师傅", "4.8", 120.15, 30.28);
        // Opus type 1 is an image and type 2 a video; the video's URL is checked again when the
        // player opens.
        control.post("control/worker/opus", Map.of("workerId", "" + w, "opusType", "1", "opusUrl", "http://127.0.0.1:1/a.png"));
        control.post("control/worker/opus", Map.of("workerId", "" + w, "opusType", "2", "opusUrl", "http://127.0.0.1:1/b.mp4"));
        JsonObject order = new JsonObject();
        order.addProperty("companyId", company.getId());
        order.addProperty("workerId", w);
        // One past order in status 4 for this worker and company, which both counts below reflect.
        order.addProperty("orderStatus", 4);
        order.addProperty("orderTitle", "屋面防水安装");
        order.addProperty("constructStartTime", "2026-01-02");
        order.addProperty("constructEndTime", "2026-01-09");
        order.addProperty("address", "浙江省杭州市");
        order.addProperty("detailAddress", "文三路1号");
        control.put("order", order);

        ActivityWorkerDetailsBinding view = open(w);
        assertEquals("王师傅", view.name.getText().toString());
        assertEquals("4.8", view.tvStart.getText().toString());
        assertEquals("1", view.tvOrderNum.getText().toString());
        assertEquals("1", view.tvHzNum.getText().toString());
        assertEquals("团队人数：6人", view.tvTeamNum.getText().toString());
        assertEquals(2, view.tagType.getChildCount());
        assertEquals("乳胶漆", ((TextView) view.tagGood.getChildAt(1)).getText().toString());
        // The collapsed height of the intro is saved so that closing can be checked against it.
        int closed = view.llInfo.getLayoutParams().height;
        view.tvOpen.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.llInfo.getLayoutParams().height);
        view.tvClose.performClick();
        assertEquals(closed, view.llInfo.getLayoutParams().height);

        WorkerDetailsActivity screen = (WorkerDetailsActivity) host.top();
        RecyclerView images = tab(screen, WorkImageFragment.class);
        images.getChildAt(0).findViewById(R.id.img_case_list).performClick();
        // Tapping an image opens it in a scaling dialog, which is then dismissed so it does not
        // linger as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RxDialogScaleView);
        ShadowDialog.getLatestDialog().dismiss();
        tab(screen, WorkVideoFragment.class).getChildAt(0).findViewById(R.id.img_case_list).performClick();
        host.settle(300);
        assertEquals("http://127.0.0.1:1/b.mp4", host.top().getIntent().getStringExtra("url"));
        assertTrue(host.top() instanceof VideoPlayActivity);
        host.top().finish();
        host.settle(300);

        // the 订单 tab, tapped: the pager turns to its page, which comes on screen
        tapTab(view, "订单");
        host.settle(500);
        // getGlobalVisibleRect is true only while some part of the list is on screen.
        assertTrue(tab(screen, WorkRecordFragment.class).getGlobalVisibleRect(new Rect()));
        View row = tab(screen, WorkRecordFragment.class).getChildAt(0);
        assertEquals("2026-01-02至2026-01-09", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("浙江省杭州市文三路1号", ((TextView) row.findViewById(R.id.dz)).getText().toString());
        // An order without an evaluation shows the no-evaluation wording.
        assertEquals("客户评价: 暂无评价", ((TextView) row.findViewById(R.id.pj)).getText().toString());

        // back on 图片, whose page the pager had let go: a pull reloads its works
        tapTab(view, "图片");
        host.settle(500);
        // The fragment is looked up again, because the one read earlier may have been let go and
        // made anew.
        WorkImageFragment works = (WorkImageFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(WorkImageFragment.class::isInstance).findFirst().get();
        works.mBinding.refresh.autoRefresh();
        host.settle(500);
        // After the pull, resultList holds the single image work.
        assertEquals(1, works.resultList.size());
    }

    @Test
    public void collectsTheWorker() throws Exception {
        UserData company = TestServer.signIn(control, "13800004444");
        long w = worker(control, "李师傅", "4.5", 120.15, 30.28);
        ActivityWorkerDetailsBinding view = open(w);
        assertEquals("+  收藏", view.spCollect.getText().toString());
        view.spCollect.performClick();
        host.settle(500);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", view.spCollect.getText().toString());
        // After collecting, the button is disabled, so the same worker cannot be collected twice
        // from here.
        assertFalse(view.spCollect.isEnabled());
        // The collect record ties the signed-in company to the worker.
        JsonObject collect = control.list("collect").get(0).getAsJsonObject();
        assertEquals(company.getId(), collect.get("companyId").getAsLong());
        assertEquals(w, collect.get("workerId").getAsLong());
    }

    /** Taps the tab named so: the click goes to the tab its text sits in. */
    private static void tapTab(ActivityWorkerDetailsBinding view, String name) {
        ArrayList<View> found = new ArrayList<>();
        view.indicator.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View tab = found.get(0);
        // Climbs from the text to the first clickable ancestor, which is the view that takes the
        // tap.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** The list of the profile's tab of this type. */
    private static RecyclerView tab(WorkerDetailsActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // requireView throws when the fragment has no view yet.
                return f.requireView().findViewById(R.id.recycle);
            }
        }
        // The message names the missing fragment type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
