/*
 * Builds the ordered list of labelled order categories, each pairing a label with orderType and
 * orderStatus codes and a count copied from a CountBean.
 */
package com.talteto.cloudfactory.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeBean {
    public String name;
    public int orderType;
    public int orderStatus;
    public int number;

    public OrderTypeBean(String name, int orderType, int orderStatus, int number) {
        this.name = name;
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.number = number;
    }

    /**
     * userType 1 yields six entries with orderType 1 and statuses 0 to 5; any other value yields
     * seven with orderType 2 in the order 1, 2, 6, 3, 4, 5, 7, so list position is not the status
     * code (position 2 holds status 6). countBean is read for every entry, so a null one throws
     * NullPointerException.
     */
    public static List<OrderTypeBean> getData(int userType, CountBean countBean) {
        List<OrderTypeBean> typeBeans = new ArrayList<>();
        if (userType == 1) {
            typeBeans.add(new OrderTypeBean("待支付", 1, 0, countBean.getUnPayNum()));
            typeBeans.add(new OrderTypeBean("待接单", 1, 1, countBean.getAcceptNum()));
            typeBeans.add(new OrderTypeBean("待指派", 1, 2, countBean.getAssignNum()));
            typeBeans.add(new OrderTypeBean("待确认", 1, 3, countBean.getConfirmNum()));
            typeBeans.add(new OrderTypeBean("交易完成", 1, 4, countBean.getSuccessNum()));
            typeBeans.add(new OrderTypeBean("交易失败", 1, 5, countBean.getFailNum()));
        } else {
            typeBeans.add(new OrderTypeBean("待接单", 2, 1, countBean.getAcceptNum()));
            typeBeans.add(new OrderTypeBean("待指派", 2, 2, countBean.getAssignNum()));
            typeBeans.add(new OrderTypeBean("服务中", 2, 6, countBean.getServiceNum()));
            typeBeans.add(new OrderTypeBean("待确认", 2, 3, countBean.getConfirmNum()));
            typeBeans.add(new OrderTypeBean("交易完成", 2, 4, countBean.getSuccessNum()));
            typeBeans.add(new OrderTypeBean("交易失败", 2, 5, countBean.getFailNum()));
            typeBeans.add(new OrderTypeBean("售后仲裁", 2, 7, countBean.getArbitrateNum()));
        }
        return typeBeans;
    }
}
