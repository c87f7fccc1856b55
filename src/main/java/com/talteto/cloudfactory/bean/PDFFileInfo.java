/*
 * A value built whole by its constructor, with getters only, so its fields never change
 * afterwards.
 */
package com.talteto.cloudfactory.bean;

/**
 * A PDF file on the device: name, size in bytes, last-modified time as shown, and path.
 */
public class PDFFileInfo {

    private String fileName;
    /**
     * A long in bytes, so files over 2 GB still fit; divide by 1024 for KB when showing it.
     */
    private long fileSize;
    private String time;
    private String filePath;

    public PDFFileInfo(String fileName, long fileSize, String time, String filePath) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }
}
