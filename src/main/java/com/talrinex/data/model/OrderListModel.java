/*
 * Summary of one order for the list screen, parsed by Gson, with its product lines as
 * ProductListModel entries; amount and quantity stay strings.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * One order of the order list. objectState is compared as a number, the other states as strings.
 */
public class OrderListModel {
    private String id;
    private String yhjId;
    private String memo;
    /**
     * This is null when the reply omits items.
     */
    private List<ProductListModel> items;
    private String objectStateTitle;
    private String amount;
    private String quantity;
    /**
     * Being an int, objectState is 0 when the reply omits it, while the string states scoreState
     * and complainState are null instead.
     */
    private int objectState;
    private String scoreState;
    private String complainState;

    public String getId() {
        return id;
    }

    public String getYhjId() {
        return yhjId;
    }

    public String getMemo() {
        return memo;
    }

    public List<ProductListModel> getItems() {
        return items;
    }

    public String getObjectStateTitle() {
        return objectStateTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getObjectState() {
        return objectState;
    }

    public String getScoreState() {
        return scoreState;
    }

    public String getComplainState() {
        return complainState;
    }
}
