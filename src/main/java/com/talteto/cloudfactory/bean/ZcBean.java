/*
 * Holds one appeal record tied to an order by orderId: ids, role, times, reasons, two refund
 * amounts, an annex text and a judge description. Two getters apply defaults on read:
 * getAppealAnnex returns [] and getRefundRole returns "1" when RxDataTool.isEmpty reports the
 * field empty, while the stored values stay unchanged.
 */
package com.talteto.cloudfactory.bean;

import com.tamsiree.rxkit.RxDataTool;

public class ZcBean {

    private int id;
    private int orderId;
    private String userRole;
    private String handleTime;

    /**
     * Refund amounts are primitive doubles, so they read 0.0 when never set and cannot be null;
     * their accessors are scattered among the fields but act as plain get and set.
     */
    public void setActualRefundMoney(double actualRefundMoney) {
        this.actualRefundMoney = actualRefundMoney;
    }

    public double getOtherRefundMoney() {
        return otherRefundMoney;
    }

    private double otherRefundMoney;

    public double getActualRefundMoney() {
        return actualRefundMoney;
    }

    private double actualRefundMoney;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;


    private String appealReason;

    public void setOtherRefundMoney(double otherRefundMoney) {
        this.otherRefundMoney = otherRefundMoney;
    }

    private String otherReason;
    /**
     * An int code, 0 until set; nothing limits its range.
     */
    private int appealStatus;
    private String appealAnnex;
    private String judgeDescribe;
    private String refundRole;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }


    public String getAppealReason() {
        return appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    /**
     * Returns [] for an empty annex so a caller can parse it as an empty JSON array.
     */
    public String getAppealAnnex() {
        if (RxDataTool.isEmpty(appealAnnex)) {
            return "[]";
        }
        return appealAnnex;
    }

    public void setAppealAnnex(String appealAnnex) {
        this.appealAnnex = appealAnnex;
    }

    public String getJudgeDescribe() {
        return judgeDescribe;
    }

    public void setJudgeDescribe(String judgeDescribe) {
        this.judgeDescribe = judgeDescribe;
    }

    /**
     * Any empty refundRole reads back as the string "1", so a caller cannot tell a stored "1" from
     * a missing value.
     */
    public String getRefundRole() {
        if (RxDataTool.isEmpty(refundRole)) {
            return "1";
        }
        return refundRole;
    }

    public void setRefundRole(String refundRole) {
        this.refundRole = refundRole;
    }
}
