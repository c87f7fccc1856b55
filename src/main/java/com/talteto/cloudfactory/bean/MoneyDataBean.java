/*
 * A read-only row of the wallet list; the codes in the class comment map recordType and recordFlag
 * to their labels.
 */
package com.talteto.cloudfactory.bean;

/**
 * One record of the wallet (moneyRecordList). recordType: 4 arbitration refund, 5 referral reward,
 * 6 service reward, 7 withdrawal, 10 rating reward, 11 withdrawal refused. recordFlag 1 is income,
 * anything else spending.
 */
public class MoneyDataBean {

    private int id;
    private int recordType;
    private int recordFlag;
    /**
     * A double; round it when formatting, since for example 0.1 + 0.2 prints 0.30000000000000004.
     */
    private double recordMoney;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getRecordFlag() {
        return recordFlag;
    }

    public double getRecordMoney() {
        return recordMoney;
    }

    public String getCreateTime() {
        return createTime;
    }
}
