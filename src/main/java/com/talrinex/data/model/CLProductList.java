package com.talrinex.data.model;

/**
 * One product of a home tab or search list. The prices are only shown, so they stay strings.
 */
public class CLProductList {
    private String id;
    private String title;
    private String picUrl;
    private String marketPrice;
    private String disAmount;
    private String memo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getDisAmount() {
        return disAmount;
    }

    public String getMemo() {
        return memo;
    }
}
