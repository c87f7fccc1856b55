/*
 * Carries the form data for creating an order, or for editing one when isEdit is true, and is
 * Serializable. A blank instance, or one holding only a workerId, is filled through setters.
 * createParam instead copies an OrderInfoBean field by field into an edit-mode instance. toString
 * prints most fields but leaves out isEdit, id, workerId, constructUnit and the three describe
 * texts.
 */
package com.talteto.cloudfactory.bean;

import java.io.Serializable;

public class AddOrderBean implements Serializable {
    /**
     * Read through isEdit(); createParam sets it to true, while both constructors leave it false.
     */
    private boolean isEdit = false;//是否修改，默认不是
    /**
     * Left at 0 by both constructors; only createParam fills it, from the existing order.
     */
    private int id;//修改的时候需要传
    /**
     * Integer code copied unchanged from OrderInfoBean; nothing here gives it a meaning or checks
     * its range.
     */
    private int constructUnit;
    /**
     * The three free-text descriptions (work, acceptance standard, site) are copied together by
     * createParam and are not shown by toString.
     */
    private String constructDescribe;
    private String checkStandardDescribe;
    private String environmentDescribe;
    private int companyId;
    /**
     * Parent and child category are each kept as an id plus a display name; createParam copies
     * both halves, so they stay matched to the source order.
     */
    private int parentCategoryId;
    private String parentCategoryName;
    /**
     * Order, service and worker types are numeric codes held as int and copied unchanged by
     * createParam.
     */
    private int orderType;
    private int categoryId;
    private String categoryName;
    private int serviceType;
    private int workerType;//工人类型
    /**
     * Stored as int, while OrderInfoBean supplies this count as text that createParam parses.
     */
    private int constructNum;//施工数量
    /**
     * Start and end times are kept as strings in whatever format the caller supplies; nothing here
     * parses or compares them.
     */
    private String constructStartTime;
    private String constructEndTime;
    private int workerNum;//工人数量
    private String constructRemark;//备注(非必填)
    private String constructAnnex;//施工资料附件(非必填)
    private String checkStandardAnnex;//"验收标准附件地址1"
    private String environmentAnnex;//"现场实测图片1|现场实测图片2"
    private String contactName;//联系人姓名
    private String contactPhone;//联系人电话
    /**
     * Second phone number, copied from the source order with no format check here.
     */
    private String urgentContactPhone;
    private String address;//北京市丰台区
    private String constructAddress;//施工地址
    private String detailAddress;//详细地址
    /**
     * Coordinates are stored as text and copied verbatim by createParam, without validation.
     */
    private String longitude;
    private String latitude;
    /**
     * Amounts are held as strings; createParam converts OrderInfoBean's values by string
     * concatenation.
     */
    private String constructMoney;
    private String rewardMoney;
    /**
     * Attachment reference copied straight across by createParam and not interpreted here.
     */
    private String offerAnnex;
    private int workerId;//如果不为空，代表是 邀请指定工人下单

    /**
     * Starts an order for a given worker; every other field keeps its default (0, false or null).
     */
    public AddOrderBean(int workerId) {
        this.workerId = workerId;
    }

    /**
     * Blank instance: ints are 0, strings are null and isEdit is false.
     */
    public AddOrderBean() {
    }

    public int getConstructUnit() {
        return constructUnit;
    }

    public void setConstructUnit(int constructUnit) {
        this.constructUnit = constructUnit;
    }

    public String getConstructDescribe() {
        return constructDescribe;
    }

    public void setConstructDescribe(String constructDescribe) {
        this.constructDescribe = constructDescribe;
    }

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
     * Stays 0 unless set through the one-argument constructor or setWorkerId.
     */
    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    /**
     * Meaningful only when isEdit is true; otherwise both constructors leave it at 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * The isEdit()/setEdit() accessor pair exposes this field as the JavaBeans property named
     * edit.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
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

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public int getConstructNum() {
        return constructNum;
    }

    public void setConstructNum(int constructNum) {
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

    public String getConstructAnnex() {
        return constructAnnex;
    }

    public void setConstructAnnex(String constructAnnex) {
        this.constructAnnex = constructAnnex;
    }

    public String getCheckStandardAnnex() {
        return checkStandardAnnex;
    }

    public void setCheckStandardAnnex(String checkStandardAnnex) {
        this.checkStandardAnnex = checkStandardAnnex;
    }

    public String getEnvironmentAnnex() {
        return environmentAnnex;
    }

    public void setEnvironmentAnnex(String environmentAnnex) {
        this.environmentAnnex = environmentAnnex;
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

    public String getConstructAddress() {
        return constructAddress;
    }

    public void setConstructAddress(String constructAddress) {
        this.constructAddress = constructAddress;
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

    public String getConstructMoney() {
        return constructMoney;
    }

    public void setConstructMoney(String constructMoney) {
        this.constructMoney = constructMoney;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getOfferAnnex() {
        return offerAnnex;
    }

    public void setOfferAnnex(String offerAnnex) {
        this.offerAnnex = offerAnnex;
    }

    @Override
    public String toString() {
        // Two beans that print the same text can still differ in isEdit, id, workerId,
        // constructUnit or the describe fields, which are not printed.
        return "AddOrderBean{" +
                "companyId=" + companyId +
                ", parentCategoryId=" + parentCategoryId +
                ", parentCategoryName='" + parentCategoryName + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", serviceType=" + serviceType +
                ", workerType=" + workerType +
                ", orderType=" + orderType +
                ", constructNum=" + constructNum +
                ", constructStartTime='" + constructStartTime + '\'' +
                ", constructEndTime='" + constructEndTime + '\'' +
                ", workerNum=" + workerNum +
                ", constructRemark='" + constructRemark + '\'' +
                ", constructAnnex='" + constructAnnex + '\'' +
                ", checkStandardAnnex='" + checkStandardAnnex + '\'' +
                ", environmentAnnex='" + environmentAnnex + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", urgentContactPhone='" + urgentContactPhone + '\'' +
                ", address='" + address + '\'' +
                ", constructAddress='" + constructAddress + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", constructMoney='" + constructMoney + '\'' +
                ", rewardMoney='" + rewardMoney + '\'' +
                ", offerAnnex='" + offerAnnex + '\'' +
                '}';
    }

    /**
     * Builds an edit-mode parameter bean from an order that has already been loaded. Example: a
     * source with id 57 and constructNum "12" yields isEdit true, id 57, constructNum 12 and
     * workerId 0.
     */
    public static AddOrderBean createParam(OrderInfoBean infoBean) {
        AddOrderBean addOrderBean = new AddOrderBean();
        addOrderBean.isEdit = true;
        addOrderBean.id = infoBean.getId();
        addOrderBean.setConstructUnit( infoBean.getConstructUnit());
        addOrderBean.setConstructDescribe( infoBean.getConstructDescribe());
        addOrderBean.setCheckStandardDescribe( infoBean.getCheckStandardDescribe());
        addOrderBean.setEnvironmentDescribe( infoBean.getEnvironmentDescribe());
        addOrderBean.setOrderType(infoBean.getOrderType());
        addOrderBean.setCompanyId(infoBean.getCompanyId());
        addOrderBean.setParentCategoryId(infoBean.getParentCategoryId());
        addOrderBean.setParentCategoryName(infoBean.getParentCategoryName());
        addOrderBean.setCategoryId(infoBean.getCategoryId());
        addOrderBean.setCategoryName(infoBean.getCategoryName());
        addOrderBean.setWorkerType(infoBean.getWorkerType());
        addOrderBean.setServiceType(infoBean.getServiceType());
        // Integer.parseInt throws NumberFormatException when the source count is null, empty or
        // not a plain integer, such as "12.5", and that aborts the whole copy.
        addOrderBean.setConstructNum(Integer.parseInt(infoBean.getConstructNum()));
        addOrderBean.setConstructStartTime(infoBean.getConstructStartTime());
        addOrderBean.setConstructEndTime(infoBean.getConstructEndTime());
        addOrderBean.setWorkerNum(infoBean.getWorkerNum());
        addOrderBean.setConstructRemark(infoBean.getConstructRemark());
        addOrderBean.setConstructAnnex(infoBean.getConstructAnnex());
        addOrderBean.setCheckStandardAnnex(infoBean.getCheckStandardAnnex());
        addOrderBean.setEnvironmentAnnex(infoBean.getEnvironmentAnnex());
        addOrderBean.setContactName(infoBean.getContactName());
        addOrderBean.setContactPhone(infoBean.getContactPhone());
        addOrderBean.setUrgentContactPhone(infoBean.getUrgentContactPhone());
        addOrderBean.setAddress(infoBean.getAddress());
        addOrderBean.setConstructAddress(infoBean.getConstructAddress());
        addOrderBean.setDetailAddress(infoBean.getDetailAddress());
        addOrderBean.setLongitude(infoBean.getLongitude());
        addOrderBean.setLatitude(infoBean.getLatitude());
        // Concatenating with "" turns the getter's value into text, so a null object reference
        // would become the string "null".
        addOrderBean.setConstructMoney("" + infoBean.getConstructMoney());
        addOrderBean.setRewardMoney("" + infoBean.getRewardMoney());
        addOrderBean.setOfferAnnex(infoBean.getOfferAnnex());
        // The returned bean has workerId 0, because the source's worker is not copied.
        return addOrderBean;
    }
}
