/*
 * Eight read-only counters, one per order tab, with getters and no setters.
 */
package com.talteto.cloudfactory.bean;

/**
 * Order counts per status tab of the order page (companyUnreadOrderNum).
 */
public class CountBean {

    /**
     * Each count is an int, so a count never filled reads 0 and that tab's badge would show none.
     */
    private int unPayNum;
    private int acceptNum;
    private int assignNum;
    private int confirmNum;
    private int successNum;
    private int failNum;
    private int serviceNum;
    private int arbitrateNum;

    public int getUnPayNum() {
        return unPayNum;
    }

    public int getAcceptNum() {
        return acceptNum;
    }

    public int getAssignNum() {
        return assignNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public int getArbitrateNum() {
        return arbitrateNum;
    }
}
