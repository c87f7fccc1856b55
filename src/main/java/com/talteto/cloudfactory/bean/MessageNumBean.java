/*
 * A single count; as an int, it also reads 0 when never filled.
 */
package com.talteto.cloudfactory.bean;

/**
 * The user's unread message count (unReadMessageNum).
 */
public class MessageNumBean {

    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }
}
