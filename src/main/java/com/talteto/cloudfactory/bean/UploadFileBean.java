/*
 * Immutable pair of attachment kind and URL: both are set once by the constructor and only read
 * afterwards.
 */
package com.talteto.cloudfactory.bean;

/**
 * One uploaded attachment as the annex JSON arrays hold it: {"type":"img"|"video"|"pdf","url":...}.
 */
public class UploadFileBean {

    private String type;
    private String url;

    public UploadFileBean(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
