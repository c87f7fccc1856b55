/*
 * Read-only holder of one worker profile; with no setters or constructor arguments, each field
 * keeps its Java default unless filled from outside, so a missing count shows as 0 and a missing
 * text as null.
 */
package com.talteto.cloudfactory.bean;

/**
 * A worker's profile as a company sees it (companyWorkerInfo). collectFlag 1 means the company has
 * the worker in its favourites. serviceType and categoryNames are comma-separated lists.
 */
public class WorkBean {

    private String userPhoto;
    private String nickName;
    /**
     * Kept as a String, so the score is shown exactly as received and must be parsed before any
     * arithmetic.
     */
    private String userScore;
    private int collectFlag;
    private int complaintNum;
    private int completeNum;
    private int cooperateNum;
    private String userIntroduce;
    private String servicePromise;
    private int teamNum;
    /**
     * Splitting these with split(",") gives one empty item for an empty string and throws on null,
     * so callers check first.
     */
    private String serviceType;
    private String categoryNames;

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserScore() {
        return userScore;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public int getComplaintNum() {
        return complaintNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getCooperateNum() {
        return cooperateNum;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public String getServicePromise() {
        return servicePromise;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCategoryNames() {
        return categoryNames;
    }
}
