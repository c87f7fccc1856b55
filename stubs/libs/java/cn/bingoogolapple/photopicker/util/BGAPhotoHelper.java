/*
 * Stand-in for BGAPhotoPicker's BGAPhotoHelper (cn.bingoogolapple.photopicker.util), whose served
 * version lacks the API the app calls: a content URI for a file that a camera app may write a
 * photo to, given by the androidx FileProvider that the manifest declares with the authority
 * "<package>.fileprovider". The call takes no Context, so the application's own is asked of the
 * platform's ActivityThread.
 */
package cn.bingoogolapple.photopicker.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class BGAPhotoHelper {
    public static Uri createFileUri(File file) {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to share " + file + " from", e);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
