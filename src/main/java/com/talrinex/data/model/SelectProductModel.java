package com.talrinex.data.model;

/**
 * One model (variant) of a product. disAmount is read through getDisAmonut, as in ProductModel.
 */
public class SelectProductModel {
    private String id;
    private String model;
    private double disAmount;
    private String memo;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public double getDisAmonut() {
        return disAmount;
    }

    public String getMemo() {
        return memo;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
