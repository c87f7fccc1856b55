/*
 * Robolectric tests of the local PDF and video pickers, the PDF reader and the video player. Files
 * are written into the app's external files directories and registered in a MediaStoreProvider
 * mounted under the MediaStore authority; its database is closed after each test. The picker tests
 * hold that database in a transaction while the screen starts, so the media query completes only
 * after the list exists. They then check that the adapter's change reaches an observer on the test
 * thread. The reader and player tests upload bytes to the TestServer and open the screens on the
 * returned URL.
 */
package com.talteto.cloudfactory.ui.util;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talteto.cloudfactory.MediaStoreProvider;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.TestServer;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.net.HttpConfig;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The pickers of a local PDF and video, the PDF reader and the video player. */
@RunWith(RobolectricTestRunner.class)
public class FilesAndMediaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own provider; the After
     * method closes its database.
     */
    private final MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

    @After
    public void closeMediaStore() {
        media.db.close();
    }

    @Test
    public void picksAPdfOfThePhoneWithItsSizeAndDate() throws Exception {
        // A .docx is scanned into the same folder so that the list has to leave it out by its
        // type.
        media.scan(file(Environment.DIRECTORY_DOWNLOADS, "报价.docx", 10), "application/msword");
        File pdf = file(Environment.DIRECTORY_DOWNLOADS, "施工图.pdf", 3 * 1024);
        Calendar modified = Calendar.getInstance();
        modified.set(2024, Calendar.MAY, 6, 9, 30);
        pdf.setLastModified(modified.getTimeInMillis());
        // The modified time is set before the scan so that the store records it.
        media.scan(pdf, "application/pdf");

        media.db.beginTransaction(); // the scan ends after the list is up, as on a phone with many files
        Activity list = Robolectric.buildActivity(PdfListActivity.class, new Intent(app, PdfListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_pdf);
        // The observer is attached before endTransaction, so the change that fills the list is
        // caught.
        List<Thread> changes = changesOn(rows);
        media.db.endTransaction();
        await(() -> rows.getAdapter().getItemCount() > 0);
        // Exactly one change, on the test's thread: the list is filled once, from the main thread.
        assertEquals(List.of(Thread.currentThread()), changes);
        View row = row(rows, 0);
        assertEquals("施工图.pdf", text(row, R.id.tv_name));
        // 3 * 1024 bytes shows as 3.00KB, so the size is divided by 1024 and shown with two
        // decimals.
        assertEquals("3.00KB", text(row, R.id.tv_size));
        assertEquals("2024-05-06 09:30", text(row, R.id.tv_time));
        // A click on the row's root_view hands the pick back to the caller and finishes the list.
        row.findViewById(R.id.root_view).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        OrderDataBean picked = (OrderDataBean) shadowOf(list).getResultIntent().getSerializableExtra("data");
        // Type 3 marks a PDF pick; the video pick below carries type 1.
        assertEquals(3, picked.getType());
        assertEquals(pdf.getAbsolutePath(), picked.getPath());
        assertTrue(list.isFinishing());
    }

    @Test
    public void readerDownloadsAnOrdersPdfFromTheServer() throws Exception {
        TestServer.start();
        // The storage permission is granted beforehand, so the reader downloads without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] drawing = "%PDF-1.4 drawing".getBytes();
        Intent intent = new Intent(app, PdfPreviewActivity.class)
                .putExtra("url", upload("drawing.pdf", drawing)).putExtra("isEdit", true);

        PdfPreviewActivity reader = Robolectric.buildActivity(PdfPreviewActivity.class, intent).setup().get();
        // The reader's view draws the file name once the download, saved under the uploaded name
        // in the cache's download folder, is open.
        await(() -> shown(reader.mBinding.pdfView).equals("drawing.pdf"));
        assertArrayEquals(drawing, Files.readAllBytes(new File(app.getCacheDir(), "download/drawing.pdf").toPath()));
        assertEquals("PDF阅读器", reader.mBinding.title.iconTitle.getText().toString());
    }

    @Test
    public void refusedStorageOffersTheAppSettings() throws Exception {
        File pdf = file(Environment.DIRECTORY_DOWNLOADS, "施工图.pdf", 100);
        // No permission is granted here, so opening the reader starts the permission library's
        // PermissionActivity.
        Intent intent = new Intent(app, PdfPreviewActivity.class).putExtra("url", pdf.getPath()).putExtra("isEdit", false);
        PdfPreviewActivity reader = Robolectric.buildActivity(PdfPreviewActivity.class, intent).setup().get();

        Intent ask = shadowOf(app).getNextStartedActivity();
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The denial is delivered with the request's own code, and a second of looper time lets
        // the reader show its dialog.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowView.innerText(alert).contains("使用PDF阅读功能需要优先申请手机存储权限"));
        // The view drew an empty text rather than nothing, since shown gives null only when no
        // text was drawn.
        assertEquals("", shown(reader.mBinding.pdfView));
        find(alert, "申请权限").performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The dialog's button opens the app's details page in the system settings, addressed by a
        // package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void picksAVideoUpTo20MiBShownByItsThumbnail() throws Exception {
        File longVideo = file(Environment.DIRECTORY_MOVIES, "long.mp4", 0);
        // setLength makes a 21 MiB file without writing its bytes, which puts it over the 20 MiB
        // the picker accepts.
        try (RandomAccessFile sparse = new RandomAccessFile(longVideo, "rw")) {
            sparse.setLength(21 * 1024 * 1024);
        }
        media.scan(longVideo, "video/mp4");
        File video = file(Environment.DIRECTORY_MOVIES, "site.mp4", 2048);
        long id = media.scan(video, "video/mp4");
        // The thumbnail is a real JPEG named after the media id, so the grid can decode it.
        File thumb = file(".thumbnails", id + ".jpg", 0);
        ImageIO.write(new BufferedImage(96, 72, BufferedImage.TYPE_INT_RGB), "jpg", thumb);
        media.thumbnail(id, thumb);

        media.db.beginTransaction();
        Activity grid = Robolectric.buildActivity(DataListActivity.class, new Intent(app, DataListActivity.class)).setup().get();
        RecyclerView tiles = grid.findViewById(R.id.recycle);
        List<Thread> changes = changesOn(tiles);
        media.db.endTransaction();
        await(() -> tiles.getAdapter().getItemCount() > 0);
        // Only site.mp4 is listed; the 21 MiB video is left out.
        assertEquals(1, tiles.getAdapter().getItemCount());
        assertEquals(List.of(Thread.currentThread()), changes);
        ImageView image = row(tiles, 0).findViewById(R.id.image_video);
        // The row is fetched again for the click because row lays the list out anew each time.
        await(() -> image.getDrawable() != null);
        row(tiles, 0).findViewById(R.id.root_view).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        OrderDataBean picked = (OrderDataBean) shadowOf(grid).getResultIntent().getSerializableExtra("data");
        // Type 1 marks a video pick; the media store's id comes along with the path.
        assertEquals(1, picked.getType());
        assertEquals(id, picked.getVideoId());
        assertEquals(video.getPath(), picked.getPath());
    }

    @Test
    public void playerPlaysTheUrlGoesFullScreenAndBack() throws Exception {
        TestServer.start();
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("url", upload("site.mp4", new byte[2048]));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The player's text shows the file name with the playing state on the next line.
        assertTrue(ShadowView.innerText(player.mBinding.view).contains("site.mp4\n播放中"));

        player.mBinding.view.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Back from full screen only returns to portrait; the screen keeps running until its own
        // back button is pressed.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.mBinding.view.getBackButton().performClick();
        assertTrue(player.isFinishing());
    }

    /** A file of that many bytes in the app's external storage. */
    private File file(String dir, String name, int size) throws IOException {
        File file = new File(app.getExternalFilesDir(dir), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Uploads the file as the app does (common/upload); answers the URL that serves it. */
    private static String upload(String name, byte[] data) throws IOException {
        // The bytes go as a multipart form part named file, with the given file name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(HttpConfig.UPLOAD_FILE).post(body).build()).execute()) {
            // The server's JSON reply holds the URL that serves the file under data.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** The threads on which the list's adapter reports its changes; a view is touched only on the main one. */
    private static List<Thread> changesOn(RecyclerView list) {
        // A copy-on-write list, so an add from any thread does not clash with the test reading it.
        List<Thread> threads = new CopyOnWriteArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is recorded; range notices such as inserts are not caught.
                threads.add(Thread.currentThread());
            }
        });
        return threads;
    }

    private static View row(RecyclerView list, int position) {
        // The list gets a fixed 1080 x 1920 size and a layout pass, so holders exist for the rows
        // that fit. A position off that screen gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text the view draws. */
    private static String shown(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // The canvas shadow records drawn text. The first drawn event is returned, or null when
        // nothing was drawn.
        return shadowOf(canvas).getTextHistoryCount() == 0 ? null : shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        // Searches depth first and returns the first view whose whole text matches, or null when
        // none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
