/*
 * Three constructors cover the tile kinds: (type, path) gives a plain tile, (type, path, fileName)
 * adds a file name, and (type, videoId, path) records a device video's id.
 */
package com.talteto.cloudfactory.bean;

import java.io.Serializable;

/**
 * One tile of an order's attachment strip: type 0 is the add tile, 1 a video, 2 an image and 3 a
 * PDF. path is a local path or an uploaded URL. videoId is the MediaStore id of a video picked on
 * the device, whose thumbnail is looked up by it, and -1 for every other tile.
 */
public class OrderDataBean implements Serializable {

    private int type;
    /**
     * Starts at -1, so the constructors that take no videoId leave it at the no-video value.
     */
    private int videoId = -1;
    private String path;
    /**
     * Has no getter, so it only travels with the object, for example through a Bundle, since the
     * class is Serializable.
     */
    private String fileName;

    public OrderDataBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public OrderDataBean(int type, String path, String fileName) {
        this.type = type;
        this.path = path;
        this.fileName = fileName;
    }

    /**
     * Here videoId is the second argument and path the third; the differing parameter types keep
     * this overload apart from (type, path, fileName).
     */
    public OrderDataBean(int type, int videoId, String path) {
        this.type = type;
        this.videoId = videoId;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getPath() {
        return path;
    }
}
