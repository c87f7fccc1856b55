/*
 * One string field with a getter and no setter.
 */
package com.talteto.cloudfactory.bean;

/**
 * The customer service contact (customerInfo).
 */
public class InfoBean {

    private String customerPhone;

    public String getCustomerPhone() {
        return customerPhone;
    }
}
