/*
 * Holds the fields every wallet record shares, with one subclass per record type that inherits
 * them. Nothing here chooses the subclass by recordType; that is left to the caller, and filling
 * the wrong subclass leaves its extra fields at null or 0. The subclasses share only this base, so
 * a field with the same name in two of them is two separate fields.
 */
package com.talteto.cloudfactory.bean;

/**
 * One wallet record in detail (moneyRecordInfo), as its details screen lists it row by row. The
 * fields every record has are here; the nested classes add those of each record type: an
 * arbitration refund (4), a referral reward (5), a service or rating reward (6, 10) and a
 * withdrawal or its refusal (7, 11).
 */
public class MoneyDetailsBean {

    private int id;
    /**
     * A text record number, kept separate from the numeric id.
     */
    private String recordNo;
    /**
     * Decides the subclass to use: 4 OrderMoneyRecord, 5 InviteMoneyRecord, 6 and 10
     * RewardMoneyRecord, 7 and 11 CashMoneyRecord.
     */
    private int recordType;
    /**
     * 1 is income, anything else spending.
     */
    private int recordFlag;
    /**
     * A double; format it to fixed decimals for display to hide binary fraction artefacts.
     */
    private double recordMoney;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getRecordNo() {
        return recordNo;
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

    /**
     * Money an arbitration returned to the company, with the order it was about.
     */
    public static class OrderMoneyRecord extends MoneyDetailsBean {

        /**
         * These order fields belong to this subclass alone; a MoneyDetailsBean reference must be
         * cast to OrderMoneyRecord to reach them.
         */
        private int orderId;
        private String orderNo;
        private String orderTitle;
        private String appealReason;
        /**
         * A separate field from CashMoneyRecord's handleTime; code reading both must cast to each
         * class in turn.
         */
        private String handleTime;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getAppealReason() {
            return appealReason;
        }

        public String getHandleTime() {
            return handleTime;
        }
    }

    /**
     * A reward for a user the company invited, with that user's name, phone and sign-up time.
     */
    public static class InviteMoneyRecord extends MoneyDetailsBean {

        private String inviteName;
        private String invitePhone;
        /**
         * Like the other string fields, this reads null when the response carries no value for it.
         */
        private String registerTime;

        public String getInviteName() {
            return inviteName;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }

    /**
     * A reward for a completed order (service) or for its rating, with the order and the score.
     */
    public static class RewardMoneyRecord extends MoneyDetailsBean {

        /**
         * Shares only its name with OrderMoneyRecord.orderId, so code handling both kinds casts to
         * each separately.
         */
        private int orderId;
        private String orderNo;
        private String orderTitle;
        /**
         * Text, so parse it before any numeric use.
         */
        private String userScore;
        private String rewardReason;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getUserScore() {
            return userScore;
        }

        public String getRewardReason() {
            return rewardReason;
        }
    }

    /**
     * A withdrawal: where it went (cashType 1 WeChat, 2 Alipay, to cashAccount), its state
     * (status 0 pending, 1 paid, 2 refused), when it was handled and why it was refused.
     */
    public static class CashMoneyRecord extends MoneyDetailsBean {

        private String cashNo;
        /**
         * cashType and status are ints; values outside those listed in the class comment have no
         * label here, and both read 0 when never filled.
         */
        private int cashType;
        private String cashAccount;
        private int status;
        private String handleTime;
        /**
         * Matters only when status is 2, so check status before showing it.
         */
        private String refuseReason;

        public String getCashNo() {
            return cashNo;
        }

        public int getCashType() {
            return cashType;
        }

        public String getCashAccount() {
            return cashAccount;
        }

        public int getStatus() {
            return status;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getRefuseReason() {
            return refuseReason;
        }
    }
}
