/*
 * Lets the user pick one stored video of at most 20 MB from a three-column grid of rounded
 * thumbnails and hands it back to the caller as the activity result. onCreate binds the views and
 * calls init. init attaches the adapter with an empty list, then reads and filters the videos on a
 * background thread. A tap wraps the video's id and path in an OrderDataBean of type 1 under the
 * "data" extra and finishes with RESULT_OK.
 */
package com.talteto.cloudfactory.ui.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.Video;
import com.talteto.cloudfactory.utils.FileManager;
import com.talteto.cloudfactory.utils.ImageUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class DataListActivity extends AppCompatActivity {

    private SlimAdapter slimAdapter;
    private RecyclerView recyclerView;
    private TextView title, ensure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_image_list);
        title = findViewById(R.id.icon_title);
        ensure = findViewById(R.id.tv_ensure);
        recyclerView = findViewById(R.id.recycle);
        // Finishing here without setResult gives the caller RESULT_CANCELED and no data.
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        init();
    }

    private void init() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each item_data row is bound to a Video. The thumbnail is looked up through FileManager
        // by the video's id, not by its path.
        slimAdapter = SlimAdapter.create().register(R.layout.item_data, new SlimInjector<Video>() {
            @Override
            public void onInject(final Video data, IViewInjector viewInjector) {
                ImageView imageView = viewInjector.findViewById(R.id.image_video);
                ImageUtil.setRoundImage(FileManager.getInstance(DataListActivity.this).getVideoThumbnail(data.getId()), imageView);
                viewInjector.clicked(R.id.root_view, v -> {
                    // The launching intent is reused, so any extras the caller sent come back
                    // alongside "data".
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // Type 1 marks a video pick that carries both id and path. PdfListActivity
                    // returns type 3 with a path only.
                    OrderDataBean orderData = new OrderDataBean(1, data.getId(), data.getPath());
                    bundle.putSerializable("data", orderData);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                });


            }

        }).attachTo(recyclerView).updateData(new ArrayList<Video>());
        // getVideos and the size filter run off the main thread, and only the finished list is
        // posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Video> videos = FileManager.getInstance(DataListActivity.this).getVideos();
                List<Video> smallVideos = new ArrayList<>();
                for (Video video : videos) {
                    // The limit is 20 * 1024 * 1024 = 20,971,520 in the units getSize returns. A
                    // video of exactly that size is kept, and one unit more is dropped.
                    if (video.getSize() <= 20 * 1024 * 1024) {
                        smallVideos.add(video);
                    }
                }
                // The grid is the main thread's, so the list is handed over there.
                runOnUiThread(() -> slimAdapter.updateData(smallVideos));
            }
        }).start();


    }

}
