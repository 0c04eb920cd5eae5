/*
 * Holds the four order-payment strings given to the constructor; it has no getters or setters, so
 * the values are fixed after construction.
 */
package com.talrinex.data.model;

public class WXOrder {

    private String classCode;       //支付方式
    private String orderId;         //订单号
    private String appId;           //appId
    private String yhjId;           //优惠券id

    public WXOrder(String classCode, String orderId, String appId, String yhjId) {
        this.classCode = classCode;
        this.orderId = orderId;
        this.appId = appId;
        this.yhjId = yhjId;
    }
}
