package com.talrinex.data.model;

/**
 * One ledger row (CL fruit or cash-out). state 70 is a pending cash-out that can be cancelled.
 */
public class MyAccountModel {
    private String id;
    private String opDate;
    private String qty;
    private String type;
    private String amount;
    private String objectStateTitle;
    private int state;

    public String getId() {
        return id;
    }

    public String getOpDate() {
        return opDate;
    }

    public String getQty() {
        return qty;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getObjectStateTitle() {
        return objectStateTitle;
    }

    public int getState() {
        return state;
    }
}
