/*
 * Read-only holder of one work's URL; nothing here marks it as image or video.
 */
package com.talteto.cloudfactory.bean;

/**
 * One of a worker's works (workerOpusList): an image or a video URL.
 */
public class WorkerProductionBean {

    private String opusUrl;

    public String getOpusUrl() {
        return opusUrl;
    }
}
