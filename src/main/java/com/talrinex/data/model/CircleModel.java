package com.talrinex.data.model;

/**
 * One CL fruit listing on the market. salesPrice is a number because the buy dialog multiplies it.
 */
public class CircleModel {
    private String id;
    private String logo;
    private String date;
    private double salesPrice;
    private String leftQty;
    private String totalQty;
    private String title;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getDate() {
        return date;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public String getLeftQty() {
        return leftQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getTitle() {
        return title;
    }
}
