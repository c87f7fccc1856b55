/*
 * Holds one order entry with an id, title, construction times, three address strings and an
 * evaluation text, all stored as given.
 */
package com.talteto.cloudfactory.bean;

import com.tamsiree.rxkit.RxDataTool;

public class WorkerOrderBean {

    private int orderId;
    private String orderTitle;
    /**
     * Construction times are strings and are not parsed here.
     */
    private String constructStartTime;
    private String constructEndTime;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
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

    /**
     * The three address strings are independent; no getter combines them.
     */
    private String address;
    private String constructAddress;
    private String detailAddress;

    /**
     * When RxDataTool.isEmpty reports no evaluation text, returns a fixed Chinese placeholder
     * instead, so callers get display text; the field itself keeps its empty value.
     */
    public String getEvaluate() {
        if (RxDataTool.isEmpty(evaluate)) {
            return "暂无评价";
        }
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    private String evaluate;


}
