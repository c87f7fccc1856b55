/*
 * Immutable record of one device video fixed at construction; size is a long so files larger than
 * 2,147,483,647 bytes, the int limit, still fit.
 */
package com.talteto.cloudfactory.bean;

/**
 * A video on the device as MediaStore lists it: its media id, file path and size in bytes.
 */
public class Video {

    private int id;
    private String path;
    private long size;

    public Video(int id, String path, long size) {
        this.id = id;
        this.path = path;
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
