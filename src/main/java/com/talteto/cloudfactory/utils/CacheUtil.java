/*
 * Sizes and empties the app's two cache directories with two private recursive walks. size adds up
 * file lengths, and deleteContents removes children depth first. Either directory can be null, as
 * getExternalCacheDir is when external storage is unavailable, and both walks treat null as empty.
 */
package com.talteto.cloudfactory.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: its internal cache directory and, when there is one, its external one.
 */
public class CacheUtil {

    /**
     * The size of every file in the cache directories, formatted as PDFUtil formats sizes.
     */
    public static String getTotalCacheSize(Context context) {
        return PDFUtil.formatFileSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so this branch is the leaf case and returns the
        // file's own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The children go first because File.delete does not remove a directory that still has
            // entries.
            deleteContents(child);
            child.delete();
        }
    }
}
