/*
 * An evaluation row held read-only: the order's identity, the worker, and the score and text
 * given.
 */
package com.talteto.cloudfactory.bean;

/**
 * An evaluation the company gave a worker on an order (companyEvaluateList). serviceType is 1
 * install, 2 maintenance, 3 production.
 */
public class EvaluateBean {

    private int orderId;
    private String orderNo;
    private String orderTitle;
    private int serviceType;
    /**
     * A string, not a number, so parse it before doing arithmetic.
     */
    private String constructMoney;
    /**
     * An int count, reading 0 when not filled.
     */
    private int workerNum;
    private String userPhoto;
    private String realName;
    /**
     * Text, so parse it before comparing scores.
     */
    private String userScore;
    private String evaluate;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    /**
     * Codes other than the three listed have no label here.
     */
    public int getServiceType() {
        return serviceType;
    }

    public String getConstructMoney() {
        return constructMoney;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
