/*
 * Plain data holder whose fields map one-to-one to table columns; Room reads and writes it through
 * the getters and setters. Each field has a public getter and setter and nothing is validated, so
 * any value is stored as given, including null for the object-typed fields.
 */
package com.talteto.cloudfactory.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in company, the one row of table UserData (UserDao_Impl reads and writes its 17
 * columns). It is also the data of the login and companyInfo replies: the JSON keys are the field
 * names.
 */
@Entity
public class UserData {
    @PrimaryKey
    private long id;
    private String userName;
    private String password;
    private String nickName;
    private String userPhoto;
    private String currentCity;
    /**
     * The four counts are Integer rather than int, so they can be null when never set, and
     * unboxing a null into an int throws NullPointerException.
     */
    private Integer orderNum;
    private Integer evaluateNum;
    private Integer appraisedNum;
    private Integer collectNum;
    /**
     * A primitive double, so unlike the counts it reads 0.0 rather than null when never set.
     */
    private double accountBalance;
    private String openid;
    private String aliName;
    private String aliPhone;
    private String wechatHeadImg;
    private String wechatOpenid;
    private String wechatNickName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(Integer evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public Integer getAppraisedNum() {
        return appraisedNum;
    }

    public void setAppraisedNum(Integer appraisedNum) {
        this.appraisedNum = appraisedNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAliName() {
        return aliName;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public String getAliPhone() {
        return aliPhone;
    }

    public void setAliPhone(String aliPhone) {
        this.aliPhone = aliPhone;
    }

    public String getWechatHeadImg() {
        return wechatHeadImg;
    }

    public void setWechatHeadImg(String wechatHeadImg) {
        this.wechatHeadImg = wechatHeadImg;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    /**
     * Prints only id, userName, nickName, currentCity and accountBalance. Null strings still
     * appear inside quotes: an object with id 5 and nothing else set gives UserData{id=5,
     * userName='null', nickName='null', currentCity='null', accountBalance=0.0}.
     */
    @NonNull
    @Override
    public String toString() {
        return "UserData{id=" + id + ", userName='" + userName + "', nickName='" + nickName
                + "', currentCity='" + currentCity + "', accountBalance=" + accountBalance + "}";
    }
}
