/*
 * Read-only holder for one withdrawal record: nothing in the class assigns its fields, so each
 * keeps its Java default (0, 0.0 or null) unless filled from outside, and callers read it only
 * through the getters.
 */
package com.talteto.cloudfactory.bean;

/**
 * A withdrawal (cashList, cashInfo). status 0 is pending, 1 paid, 2 refused.
 */
public class TxBean {

    private int id;
    private int status;
    private double cashMoney;
    private String cashNo;
    private String createTime;
    private String handleTime;
    private String refuseReason;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public String getCashNo() {
        return cashNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
