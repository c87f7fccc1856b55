/*
 * Drives the favourites screen of a signed-in company end to end against the test server reached
 * through Control. collect seeds workers and favourite rows on the server, fixes the device
 * location and starts Home so the place is stored; open must come after it and returns the
 * screen's binding. The tests then read rows from the RecyclerView, page with the refresh layout,
 * confirm removals through the RxDialogSureCancel dialog, and check the server's tables and the
 * activity started next.
 */
package com.talteto.cloudfactory.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talteto.cloudfactory.AppHost;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.bean.TypeBean;
import com.talteto.cloudfactory.databinding.ActivityCollectBinding;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.ui.home.HomeActivity;
import com.talteto.cloudfactory.ui.order.AddOrderActivity;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Control;

/** My favourites: the list and its distances, paging, removing one, ordering from one. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    private final Control control;
    private final AppHost host;
    private UserData company;

    /**
     * JUnit builds a new instance for each test, so each test gets its own started server and
     * host.
     */
    public CollectActivityTest() throws Exception {
        control = TestServer.start();
        host = new AppHost();
    }

    /** The company collects these workers, at these latitudes on longitude 120, in this order. */
    private void collect(double... latitudes) throws InterruptedException {
        // Signing in here rather than in the constructor gives the company id the favourite rows
        // below need.
        company = TestServer.signIn(control, "13800005555");
        for (int i = 0; i < latitudes.length; i++) {
            // Worker i gets nickname 师傅i; i % 10 keeps the phone at eleven digits, so the eleventh
            // worker (i = 10) reuses the first one's number.
            long worker = control.post("control/worker/add", Map.of("nickName", "师傅" + i, "userName", "1390000000" + i % 10,
                    "longitude", "120", "latitude", "" + latitudes[i])).getAsJsonObject().get("id").getAsLong();
            JsonObject c = new JsonObject();
            c.addProperty("companyId", company.getId());
            c.addProperty("workerId", worker);
            // Each favourite row links the signed-in company to the worker just created, stored in
            // the loop's order.
            control.put("collect", c);
        }
        // the device is at 30,120, and Home stores the place on its location fix
        host.locate(30, 120, "杭州市");
        // Starting Home after locate lets it store the place that the favourites screen measures
        // distances from.
        host.start(new Intent().setClassName("com.talteto.cloudfactory", HomeActivity.class.getName()));
        host.settle(500);
    }

    private ActivityCollectBinding open() throws InterruptedException {
        host.start(new Intent().setClassName("com.talteto.cloudfactory", CollectActivity.class.getName()));
        host.settle(500);
        // settle gives the list time to load before the binding is returned.
        return ((CollectActivity) host.top()).mBinding;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Closes the screens and signs the company out. */
    @After
    public void close() throws InterruptedException {
        host.closeAll();
    }

    @Test
    public void listsPagesRemovesAndOrdersFromAFavourite() throws Exception {
        collect(30.3, 30.3, 30.3, 30.3, 30.3, 30.3, 30.3, 30.3, 30.3, 30.1, 30.035);
        ActivityCollectBinding view = open();
        // Eleven favourites but ten rows: the first page holds ten, and the eleventh arrives only
        // with the load-more below.
        assertEquals(10, view.recycleCollect.getAdapter().getItemCount());
        View first = view.recycleCollect.getChildAt(0);
        // The first row is the last worker collected, 师傅10 at latitude 30.035, which is also the
        // nearest.
        assertEquals("师傅10", text(first, R.id.tv_name));
        // 3.9 km and 11.1 km away: whole kilometres, cut
        assertEquals("距离项目3公里", text(first, R.id.tv_distance));
        // The second row is 师傅9 at latitude 30.1: at about 111 km per degree, 0.1° gives 11.1 km,
        // shown as 11, as 0.035° gives 3.9 km, shown as 3.
        assertEquals("距离项目11公里", text(view.recycleCollect.getChildAt(1), R.id.tv_distance));

        view.refresh.autoLoadMore();
        host.settle(500);
        // Load-more adds the eleventh favourite, one of the workers at 30.3, about 33 km away.
        assertEquals(11, view.recycleCollect.getAdapter().getItemCount());

        // The remove button of the 师傅10 row asks for confirmation in a dialog first.
        first.findViewById(R.id.tv_cancel).performClick();
        RxDialogSureCancel confirm = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("确定取消收藏当前师傅么?", confirm.getContentView().getText().toString());
        // In this dialog the confirming action sits on the cancel view: clicking it removes the
        // favourite, as the server's table dropping from 11 rows to 10 shows.
        confirm.getCancelView().performClick();
        host.settle(500);
        assertEquals(10, control.list("collect").size());
        // With 师傅10 gone, the next worker, 师傅9, moves to the top.
        assertEquals("师傅9", text(view.recycleCollect.getChildAt(0), R.id.tv_name));

        // tv_ensure on a favourite starts an order for that worker.
        view.recycleCollect.getChildAt(0).findViewById(R.id.tv_ensure).performClick();
        host.settle(500);
        // the publish wizard takes it from here (PublishOrderTest): the order made invites this worker
        assertTrue(host.top() instanceof AddOrderActivity);
        TypeBean worker = (TypeBean) host.top().getIntent().getSerializableExtra("typeBean");
        // Server worker index 9 is 师傅9, the row tapped, so the order's TypeBean names that worker.
        assertEquals(control.list("worker").get(9).getAsJsonObject().get("id").getAsInt(), worker.getWorkId());
        // A default of true makes a missing extra fail, so the order is asserted to be a new one,
        // not an edit.
        assertFalse(host.top().getIntent().getBooleanExtra("isEdit", true));
    }

    @Test
    public void removingTheLastAfterLoadingMoreLeavesTheListEmpty() throws Exception {
        // A single favourite fits on the first page, so load-more has nothing to add.
        collect(30.1);
        ActivityCollectBinding view = open();
        view.refresh.autoLoadMore();
        host.settle(500);
        // Loading past the end reports 暂无更多数据 (no more data) in a toast and keeps the row.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        view.recycleCollect.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView().performClick();
        host.settle(500);
        assertEquals(0, control.list("collect").size());
        // After removal the list's first child still exists but is no longer a favourite row with
        // a tv_name.
        assertTrue(view.recycleCollect.getChildAt(0).findViewById(R.id.tv_name) == null);
    }
}
