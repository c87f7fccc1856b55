/*
 * Holds the data of one order as a plain mutable record: identifiers, category, location,
 * construction details, contact data, money amounts, times and a set of int status flags, each
 * reached through its own getter and setter with no checks across fields. Times come in two forms,
 * java.util.Date for startTime and endTime and plain strings for the rest, so callers must know
 * which form a field uses. Only the four annex getters do more than return the field: when
 * RxDataTool.isEmpty reports the stored text empty they return the JSON text of an empty array, so
 * a caller parsing the result as a list gets an empty list. The class is Serializable, so every
 * field type added here must be serializable too.
 */
package com.talteto.cloudfactory.bean;

import com.google.gson.Gson;
import com.tamsiree.rxkit.RxDataTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OrderInfoBean implements Serializable {

    /**
     * Category ids are primitive ints, so an order whose category was never set reports 0 rather
     * than null, and a caller cannot tell a stored 0 from an unset value.
     */
    private int categoryId;

    private String categoryName;

    /**
     * The parent category is stored apart from the child category; nothing here keeps the parent
     * and child ids and names consistent with each other.
     */
    private int parentCategoryId;

    private String parentCategoryName;

    /**
     * Coordinates are kept as strings, not numbers; a caller that needs arithmetic must parse them
     * and handle a null or non-numeric value itself.
     */
    private String longitude;
    private String latitude;

    /**
     * Money amounts are boxed Double, so they stay null until set; unboxing a null into a double
     * throws NullPointerException, which callers must guard against.
     */
    private Double constructMoney;

    /**
     * Another nullable Double like constructMoney; no method in this class combines it with
     * constructMoney or rewardMoney.
     */
    private Double messageFee;

    public int getConstructUnit() {
        return constructUnit;
    }

    public void setConstructUnit(int constructUnit) {
        this.constructUnit = constructUnit;
    }

    /**
     * Primitive int, so it reads 0 whenever it was never set.
     */
    private int constructUnit;
    /**
     * Raw annex text; read it through getConstructAnnex, which substitutes an empty JSON array
     * when RxDataTool.isEmpty reports this field empty.
     */
    private String constructAnnex;

    public String getConstructDescribe() {
        return constructDescribe;
    }

    public void setConstructDescribe(String constructDescribe) {
        this.constructDescribe = constructDescribe;
    }

    /**
     * Free text returned unchanged; unlike the annex fields it gets no default on read, so it may
     * be null.
     */
    private String constructDescribe;

    public String getCheckStandardDescribe() {
        return checkStandardDescribe;
    }

    public void setCheckStandardDescribe(String checkStandardDescribe) {
        this.checkStandardDescribe = checkStandardDescribe;
    }

    public String getEnvironmentDescribe() {
        return environmentDescribe;
    }

    public void setEnvironmentDescribe(String environmentDescribe) {
        this.environmentDescribe = environmentDescribe;
    }

    /**
     * These two descriptions, like constructDescribe, are plain strings with no default on read.
     */
    private String checkStandardDescribe;
    private String environmentDescribe;

    public int getBiddingId() {
        return biddingId;
    }

    public void setBiddingId(int biddingId) {
        this.biddingId = biddingId;
    }

    /**
     * Primitive id defaulting to 0; kept apart from biddingNum, which is a boxed Integer and may
     * be null.
     */
    private int biddingId;

    /**
     * Held as a String, while startTime and endTime below are java.util.Date objects.
     */
    private String day;
    /**
     * Date objects are mutable and the accessors store and return the same reference, so changing
     * a Date obtained from a getter also changes this bean.
     */
    private Date startTime;
    private Date endTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Double getMessageFee() {
        return messageFee;
    }

    public void setMessageFee(Double messageFee) {
        this.messageFee = messageFee;
    }

    /**
     * Worker name, phone and remark are stored exactly as set, with no format or length checks.
     */
    private String workerName;
    private String workerPhone;
    private String remark;

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }


    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }


    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * Boxed Integer, unlike the int flags further down, so it stays null when never set; a caller
     * unboxing it must check for null first.
     */
    private Integer companyEvaluateFlag;

    private Integer workerEvaluateFlag;

    /**
     * Also boxed and nullable, unlike the int fields around it.
     */
    private Integer biddingNum;
    /**
     * These times are kept as strings; no parsing or format check happens in this class.
     */
    private String signTime;
    private String completeTime;


    /**
     * Primitive id, 0 until set.
     */
    private int id;


    /**
     * Order number kept as text, separate from the numeric id above.
     */
    private String orderNo;

    private String orderTitle;

    private String detailTitle;


    /**
     * orderType and orderStatus are raw int codes with no range check; any int value can be
     * stored.
     */
    private int orderType;

    private int orderStatus;

    /**
     * Both ids are primitive ints and read 0 when absent.
     */
    private int companyId;
    private int workerId;

    /**
     * The three address strings (these two and address further down) are stored independently; no
     * getter joins or picks between them.
     */
    private String constructAddress;
    private String detailAddress;


    /**
     * constructNum is text while workerNum is an int, so only workerNum defaults to 0.
     */
    private String constructNum;
    private String constructStartTime;
    private String constructEndTime;
    private int workerNum;
    private String constructRemark;
    /**
     * Annex texts whose getters return the literal [] when the field is empty.
     */
    private String checkStandardAnnex;
    private String environmentAnnex;
    private String offerAnnex;


    /**
     * Type codes as ints with no range check.
     */
    private int workerType;
    private int serviceType;

    /**
     * Contact and code strings stored as given, possibly null.
     */
    private String confirmCode;
    private String contactName;
    private String contactPhone;
    private String urgentContactPhone;
    private String address;

    public Double getConstructMoney() {
        return constructMoney;
    }

    public void setConstructMoney(Double constructMoney) {
        this.constructMoney = constructMoney;
    }

    public Double getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(Double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    /**
     * Third nullable Double amount, alongside constructMoney and messageFee.
     */
    private Double rewardMoney;
    /**
     * The seven company flags and seven worker flags mirror each other by name; each is an
     * independent int defaulting to 0, and no method here derives one from another or keeps them
     * in step with orderStatus.
     */
    private int companyAcceptFlag;
    private int companyAssignFlag;
    private int companyConfirmFlag;
    private int companyServiceFlag;
    private int companySuccessFlag;
    private int companyFailFlag;
    private int companyArbitrateFlag;
    private int workerAcceptFlag;
    private int workerAssignFlag;
    private int workerConfirmFlag;
    private int workerServiceFlag;
    private int workerSuccessFlag;
    private int workerFailFlag;
    private int workerArbitrateFlag;
    /**
     * appealStatus and appointStatus are int codes, 0 until set; appointTime and workTime are
     * strings.
     */
    private int appealStatus;
    private int appointStatus;
    private String appointTime;
    private String workTime;

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }


    public int getCompanyAcceptFlag() {
        return companyAcceptFlag;
    }

    public void setCompanyAcceptFlag(int companyAcceptFlag) {
        this.companyAcceptFlag = companyAcceptFlag;
    }

    public int getCompanyAssignFlag() {
        return companyAssignFlag;
    }

    public void setCompanyAssignFlag(int companyAssignFlag) {
        this.companyAssignFlag = companyAssignFlag;
    }

    public int getCompanyConfirmFlag() {
        return companyConfirmFlag;
    }

    public void setCompanyConfirmFlag(int companyConfirmFlag) {
        this.companyConfirmFlag = companyConfirmFlag;
    }

    public int getCompanyServiceFlag() {
        return companyServiceFlag;
    }

    public void setCompanyServiceFlag(int companyServiceFlag) {
        this.companyServiceFlag = companyServiceFlag;
    }

    public int getCompanySuccessFlag() {
        return companySuccessFlag;
    }

    public void setCompanySuccessFlag(int companySuccessFlag) {
        this.companySuccessFlag = companySuccessFlag;
    }

    public int getCompanyFailFlag() {
        return companyFailFlag;
    }

    public void setCompanyFailFlag(int companyFailFlag) {
        this.companyFailFlag = companyFailFlag;
    }

    public int getCompanyArbitrateFlag() {
        return companyArbitrateFlag;
    }

    public void setCompanyArbitrateFlag(int companyArbitrateFlag) {
        this.companyArbitrateFlag = companyArbitrateFlag;
    }

    public int getWorkerAcceptFlag() {
        return workerAcceptFlag;
    }

    public void setWorkerAcceptFlag(int workerAcceptFlag) {
        this.workerAcceptFlag = workerAcceptFlag;
    }

    public int getWorkerAssignFlag() {
        return workerAssignFlag;
    }

    public void setWorkerAssignFlag(int workerAssignFlag) {
        this.workerAssignFlag = workerAssignFlag;
    }

    public int getWorkerConfirmFlag() {
        return workerConfirmFlag;
    }

    public void setWorkerConfirmFlag(int workerConfirmFlag) {
        this.workerConfirmFlag = workerConfirmFlag;
    }

    public int getWorkerServiceFlag() {
        return workerServiceFlag;
    }

    public void setWorkerServiceFlag(int workerServiceFlag) {
        this.workerServiceFlag = workerServiceFlag;
    }

    public int getWorkerSuccessFlag() {
        return workerSuccessFlag;
    }

    public void setWorkerSuccessFlag(int workerSuccessFlag) {
        this.workerSuccessFlag = workerSuccessFlag;
    }

    public int getWorkerFailFlag() {
        return workerFailFlag;
    }

    public void setWorkerFailFlag(int workerFailFlag) {
        this.workerFailFlag = workerFailFlag;
    }

    public int getWorkerArbitrateFlag() {
        return workerArbitrateFlag;
    }

    public void setWorkerArbitrateFlag(int workerArbitrateFlag) {
        this.workerArbitrateFlag = workerArbitrateFlag;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }


    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    /**
     * Returns the boxed value unchanged, which can be null.
     */
    public Integer getCompanyEvaluateFlag() {
        return companyEvaluateFlag;
    }

    public void setCompanyEvaluateFlag(Integer companyEvaluateFlag) {
        this.companyEvaluateFlag = companyEvaluateFlag;
    }

    public Integer getWorkerEvaluateFlag() {
        return workerEvaluateFlag;
    }

    public void setWorkerEvaluateFlag(Integer workerEvaluateFlag) {
        this.workerEvaluateFlag = workerEvaluateFlag;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getUrgentContactPhone() {
        return urgentContactPhone;
    }

    public void setUrgentContactPhone(String urgentContactPhone) {
        this.urgentContactPhone = urgentContactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getBiddingNum() {
        return biddingNum;
    }

    public void setBiddingNum(Integer biddingNum) {
        this.biddingNum = biddingNum;
    }


    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }


    public String getConstructAddress() {
        return constructAddress;
    }

    public void setConstructAddress(String constructAddress) {
        this.constructAddress = constructAddress;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getWorkerType() {
        return workerType;
    }

    public void setWorkerType(int workerType) {
        this.workerType = workerType;
    }

    public String getConstructNum() {
        return constructNum;
    }

    public void setConstructNum(String constructNum) {
        this.constructNum = constructNum;
    }

    public String getConstructStartTime() {
        return constructStartTime;
    }

    public void setConstructStartTime(String constructStartTime) {
        this.constructStartTime = constructStartTime;
    }

    public String getConstructEndTime() {
        return constructEndTime;
    }

    public void setConstructEndTime(String constructEndTime) {
        this.constructEndTime = constructEndTime;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }

    public String getConstructRemark() {
        return constructRemark;
    }

    public void setConstructRemark(String constructRemark) {
        this.constructRemark = constructRemark;
    }

    /**
     * Falls back to Gson's serialization of an empty ArrayList, which yields the text [], the same
     * value the other annex getters return as a literal; the stored field is left unchanged.
     */
    public String getConstructAnnex() {
        if (RxDataTool.isEmpty(constructAnnex)) {
            return new Gson().toJson(new ArrayList<String>());
        }
        return constructAnnex;
    }

    public void setConstructAnnex(String constructAnnex) {
        this.constructAnnex = constructAnnex;
    }

    /**
     * Returns the literal [] when RxDataTool.isEmpty reports the field empty, so a JSON-array
     * parser sees an empty list; otherwise the stored text is returned as is, even if it is not
     * valid JSON.
     */
    public String getCheckStandardAnnex() {
        if (RxDataTool.isEmpty(checkStandardAnnex)) {
            return "[]";
        }
        return checkStandardAnnex;
    }

    public void setCheckStandardAnnex(String checkStandardAnnex) {
        this.checkStandardAnnex = checkStandardAnnex;
    }

    /**
     * Same fallback as getCheckStandardAnnex.
     */
    public String getEnvironmentAnnex() {
        if (RxDataTool.isEmpty(environmentAnnex)) {
            return "[]";
        }
        return environmentAnnex;
    }

    public void setEnvironmentAnnex(String environmentAnnex) {
        this.environmentAnnex = environmentAnnex;
    }

    /**
     * Same fallback; the setters still store whatever they are given, including null, and only
     * reads apply the default.
     */
    public String getOfferAnnex() {
        if (RxDataTool.isEmpty(offerAnnex)) {
            return "[]";
        }
        return offerAnnex;
    }

    public void setOfferAnnex(String offerAnnex) {
        this.offerAnnex = offerAnnex;
    }

    public int getAppointStatus() {
        return appointStatus;
    }

    public void setAppointStatus(int appointStatus) {
        this.appointStatus = appointStatus;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }


}
