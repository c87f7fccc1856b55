/*
 * Lists the PDF files that MediaStore knows of, showing each one's name, size and time, and hands
 * the tapped file's path back to the caller. onCreate attaches the adapter with an empty list,
 * then runs getDocumentData on a background thread. That method queries the external files
 * collection for paths ending in .pdf and posts each row to the main thread, where it is appended
 * to pdfData and the adapter is refreshed. A tap returns an OrderDataBean of type 3 under "data"
 * with RESULT_OK.
 */
package com.talteto.cloudfactory.ui.util;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.bean.OrderDataBean;
import com.talteto.cloudfactory.bean.PDFFileInfo;
import com.talteto.cloudfactory.utils.PDFUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class PdfListActivity extends AppCompatActivity {

    private SlimAdapter slimAdapter;
    RecyclerView recyclerView;

    /**
     * Grows only on the main thread, in cursor order. No paths are de-duplicated.
     */
    private ArrayList<PDFFileInfo> pdfData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        TextView title = findViewById(R.id.icon_title);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        title.setText("文件列表");
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_pdf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        slimAdapter = SlimAdapter.create().register(R.layout.item_pdf, new SlimInjector<PDFFileInfo>() {
            @Override
            public void onInject(final PDFFileInfo data, IViewInjector viewInjector) {
                viewInjector.text(R.id.tv_name, data.getFileName());
                // PDFUtil.formatFileSize turns the raw size into display text.
                viewInjector.text(R.id.tv_size, PDFUtil.formatFileSize(data.getFileSize()));
                viewInjector.text(R.id.tv_time, data.getTime());
                viewInjector.clicked(R.id.root_view, v -> {
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // Type 3 carries only the file path, unlike the video pick's type 1, which
                    // also carries an id.
                    OrderDataBean orderData = new OrderDataBean(3, data.getFilePath());
                    bundle.putSerializable("data", orderData);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                });


            }

        }).attachTo(recyclerView).updateData(new ArrayList<>());

        new Thread(new Runnable() {
            @Override
            public void run() {
                getDocumentData();
            }
        }).start();
    }

    public void getDocumentData() {


        // Several columns are requested, but only DATA is read below.
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};


        // SQLite's LIKE ignores case for ASCII, so "report.PDF" matches as well as "report.pdf".
        final String selection = "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'" + ")";

        // ContentResolver.query can return null, and the two null checks below cover that.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, selection, null, null);

        int columnIndex = 0;

        if (cursor != null) {

            // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent.
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

        }

        if (cursor != null) {
            while (cursor.moveToNext()) {

                String filePath = cursor.getString(columnIndex);
                File file = new File(filePath);
                // The file info is built on the background thread, before the row is posted to the
                // main thread.
                PDFFileInfo pdfFileInfo = PDFUtil.getFileInfoFromFile(file);
                // The list and the adapter are the main thread's, so each row is added there.
                runOnUiThread(() -> {
                    pdfData.add(pdfFileInfo);
                    // The same list is passed on every add, so N files cause N adapter refreshes.
                    slimAdapter.updateData(pdfData);
                });

            }

            cursor.close();
        }
    }
}
