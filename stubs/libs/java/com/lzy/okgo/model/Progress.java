package com.lzy.okgo.model;

/** Stand-in for OkGo's Progress: how much of a body has gone up or come down so far. */
public class Progress {
    public long currentSize;
    /** -1 when the length is not known. */
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
