package com.talrinex.data.model;

/**
 * One step of an order's timeline; state is the label shown.
 */
public class OrderTimeLineModel {
    private String opDate;
    private String state;

    public String getOpDate() {
        return opDate;
    }

    public String getState() {
        return state;
    }
}
