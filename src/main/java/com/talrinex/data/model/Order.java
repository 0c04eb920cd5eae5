/*
 * Plain data holder for an order's id, class code, payment state and yhjId, all strings.
 */
package com.talrinex.data.model;

public class Order {

    private String classCode;
    private String orderId;
    private String payState;
    private String yhjId;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**
     * The getter and setter are named Id but use the orderId field, so reflective parsing matches
     * the key "orderId", not "id".
     */
    public String getId() {
        return orderId;
    }

    public void setId(String orderId) {
        this.orderId = orderId;
    }

    public String getYhjId() {
        return yhjId;
    }

    public void setYhjId(String yhjId) {
        this.yhjId = yhjId;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
