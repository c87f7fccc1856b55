/*
 * A feedback record and its reply, held read-only.
 */
package com.talteto.cloudfactory.bean;

/**
 * One piece of feedback (feedbackList, feedbackInfo). handleFlag 1 means it is still being
 * handled. feedbackImg and handleImg are comma-separated image URLs.
 */
public class FkBean {

    private int id;
    private String feedbackType;
    private String feedbackContent;
    private int handleFlag;
    /**
     * Split on commas to get the URLs; String.split on an empty string yields one empty element,
     * so filter out blanks, and check for null first.
     */
    private String feedbackImg;
    private String handleContent;
    /**
     * Same comma-separated form as feedbackImg.
     */
    private String handleImg;

    public int getId() {
        return id;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public int getHandleFlag() {
        return handleFlag;
    }

    public String getFeedbackImg() {
        return feedbackImg;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public String getHandleImg() {
        return handleImg;
    }
}
