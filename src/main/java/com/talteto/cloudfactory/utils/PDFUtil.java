package com.talteto.cloudfactory.utils;

import com.talteto.cloudfactory.bean.PDFFileInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describes files for the file lists.
 */
public class PDFUtil {

    /**
     * A size in bytes for reading: "512B", "1.50KB", "2.00MB", "1.25GB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The file's name, size, last-modified time ("yyyy-MM-dd HH:mm") and absolute path.
     */
    public static PDFFileInfo getFileInfoFromFile(File file) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        return new PDFFileInfo(file.getName(), file.length(), time, file.getAbsolutePath());
    }
}
