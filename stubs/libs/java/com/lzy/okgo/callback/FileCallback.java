package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's FileCallback: writes the reply's body to a file in the app's cache, under
 * download/, named after the URL's last path segment, reports downloadProgress on the main thread,
 * and hands the file to onSuccess.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // This stub always saves to download/ in the app's cache folder, naming the file after the
        // URL's last path segment. OkGo's FileCallback defaults to a download folder on external
        // storage, and its constructors can name the folder and the file.
        File dir = new File(OkGo.getInstance().getContext().getCacheDir(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    Progress progress = new Progress(current, total);
                    main.post(() -> downloadProgress(progress));
                }
            }
        }
        Progress done = new Progress(current, total < 0 ? current : total);
        main.post(() -> downloadProgress(done));
        return file;
    }
}
