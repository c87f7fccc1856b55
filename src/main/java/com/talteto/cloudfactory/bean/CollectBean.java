/*
 * A favourite worker held read-only: getters only, with no constructor or setter.
 */
package com.talteto.cloudfactory.bean;

/**
 * A worker in the company's favourites (companyCollectList), with the worker's coordinates.
 */
public class CollectBean {

    private int collectId;
    private int workerId;
    private String userPhoto;
    private String nickName;
    /**
     * Text, so parse it before comparing scores.
     */
    private String userScore;
    /**
     * Doubles that default to 0.0 when unset, which cannot be told apart from a real zero
     * coordinate.
     */
    private double longitude;
    private double latitude;

    public int getCollectId() {
        return collectId;
    }

    public int getWorkerId() {
        return workerId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserScore() {
        return userScore;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
