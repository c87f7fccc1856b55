/*
 * Records a bid as received; every field is fixed after construction except check, which the
 * assign screen flips as the user picks.
 */
package com.talteto.cloudfactory.bean;

/**
 * One worker's bid on an order (biddingList). distance is the worker's distance to the site in
 * metres; check marks the bid picked on the assign screen and is set only on the client.
 */
public class BiddingData {

    private int biddingId;
    private int orderId;
    private int workerId;
    private String userPhoto;
    private String userName;
    private String nickName;
    private int distance;
    /**
     * Held as text, so parse it before comparing scores numerically.
     */
    private String userScore;
    private boolean check;

    /**
     * Takes every field, check included, so code building a list sets each bid's initial pick
     * explicitly.
     */
    public BiddingData(int biddingId, int orderId, int workerId, String userPhoto, String userName,
                       String nickName, int distance, String userScore, boolean check) {
        this.biddingId = biddingId;
        this.orderId = orderId;
        this.workerId = workerId;
        this.userPhoto = userPhoto;
        this.userName = userName;
        this.nickName = nickName;
        this.distance = distance;
        this.userScore = userScore;
        this.check = check;
    }

    public int getBiddingId() {
        return biddingId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getWorkerId() {
        return workerId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getDistance() {
        return distance;
    }

    public String getUserScore() {
        return userScore;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The only setter; checking one bid leaves the others as they are, so the caller must clear
     * the previous pick itself.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
