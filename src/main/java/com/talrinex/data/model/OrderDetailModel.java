/*
 * Parsed form of one order's detail reply, with scalar order and consignee fields plus two nested
 * lists reused from other models: product lines as ProductModel and timeline steps as
 * OrderTimeLineModel.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * One order with its products and timeline. state and sendState are compared as numbers.
 */
public class OrderDetailModel {
    /**
     * Both states are primitives, so a reply that omits one leaves it at 0, and a caller cannot
     * tell that from a real state 0.
     */
    private int state;
    private int sendState;
    private String objectStateTitle;
    private String amount;
    private String orderNo;
    private String createDate;
    private String payDate;
    private String payType;
    private String notice;
    private String consigneeName;
    private String mobile;
    private String address;
    /**
     * Either list is null, not empty, when the reply omits it, so callers iterating items or
     * tracks need a null check.
     */
    private List<ProductModel> items;
    private List<OrderTimeLineModel> tracks;

    public int getState() {
        return state;
    }

    public int getSendState() {
        return sendState;
    }

    public String getObjectStateTitle() {
        return objectStateTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayType() {
        return payType;
    }

    public String getNotice() {
        return notice;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<ProductModel> getItems() {
        return items;
    }

    public List<OrderTimeLineModel> getTracks() {
        return tracks;
    }
}
