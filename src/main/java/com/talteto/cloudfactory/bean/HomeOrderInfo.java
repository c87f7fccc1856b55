/*
 * Three int counters with getters only; a count never filled reads 0.
 */
package com.talteto.cloudfactory.bean;

/**
 * The company's order counts on the home page (homepageOrderStatistic).
 */
public class HomeOrderInfo {

    private int completeNum;
    private int assignNum;
    private int confirmNum;

    public int getCompleteNum() {
        return completeNum;
    }

    public int getAssignNum() {
        return assignNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }
}
