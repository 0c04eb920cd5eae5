/*
 * One collected product row parsed by Gson, with product id, picture, title, amount and memo;
 * amount is a string, so it must be parsed before any arithmetic.
 */
package com.talrinex.data.model;

public class CollectModel {
    private String productId;
    private String picUrl;
    private String title;
    private String amount;
    private String memo;

    public String getProductId() {
        return productId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getMemo() {
        return memo;
    }
}
