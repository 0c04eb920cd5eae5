package com.talrinex.data.model;

/**
 * The order a CL flower record or a comment belongs to.
 */
public class MasterBean {
    private String orderNo;
    private String payDate;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayDate() {
        return payDate;
    }
}
