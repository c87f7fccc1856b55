/*
 * A message record held read-only, with getters only.
 */
package com.talteto.cloudfactory.bean;

/**
 * A message to the user (userMessageList). readFlag 0 is unread. orderId is the order the message
 * is about, and null when it is about none.
 */
public class MessageBean {

    private int id;
    private String messageTitle;
    private String messageContent;
    private String createTime;
    /**
     * An int, so a readFlag never filled reads 0, which counts as unread.
     */
    private int readFlag;
    /**
     * Integer, so null can mean no order; unboxing it without a null check throws
     * NullPointerException.
     */
    private Integer orderId;

    public int getId() {
        return id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public Integer getOrderId() {
        return orderId;
    }
}
