/*
 * Serializable product list entry with display fallbacks in some getters. Every field is a string,
 * so amounts and counts need parsing. getSalesAttr turns a stored code into a label, getViewCnt
 * gives "0" for a blank count and getBuyerScore gives "5" for a blank score. The other accessors
 * return the stored values unchanged.
 */
package com.talrinex.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ProductListModel implements Serializable {

    private String title;
    private String marketPrice;
    private String picUrl;
    private String unit;
    private String totalNum;
    private String salesAttr;
    private String model;
    private String disAmount;
    private String id;
    private String viewCnt;
    private String commentContent;
    private String buyerScore;
    private String buyerShows;
    private String payClb;

    public String getPayClb() {
        return payClb;
    }

    public void setPayClb(String payClb) {
        this.payClb = payClb;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Returns a display label for the stored code instead of the raw value, so setSalesAttr("hot")
     * followed by getSalesAttr() gives the hot-sale label, not "hot".
     */
    public String getSalesAttr() {
        if (!TextUtils.isEmpty(salesAttr)) {

            // The isEmpty guard comes first because a switch on a null String throws; an unknown
            // code such as "sale" matches no case and falls through to "".
            switch (salesAttr) {
                case "hot":
                    return "热卖";
                case "new":
                    return "新品";
                case "reco":
                    return "推荐";
                case "offer":
                    return "特价";
            }
        }
        // Reached for null, empty or unrecognized codes, so callers always get a non-null string.
        return "";
    }

    public void setSalesAttr(String salesAttr) {
        this.salesAttr = salesAttr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The accessor names are spelled "Amonut" but read and write the disAmount field, so
     * reflective parsing uses the key "disAmount".
     */
    public String getDisAmonut() {
        return disAmount;
    }

    public void setDisAmonut(String disAmonut) {
        this.disAmount = disAmonut;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A null or empty count shows as "0", so the UI never shows an empty count.
     */
    public String getViewCnt() {
        return TextUtils.isEmpty(viewCnt) ? "0" : viewCnt;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }


    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setBuyerScore(String buyerScore) {
        this.buyerScore = buyerScore;
    }

    /**
     * A missing score reads as "5", so an unscored product shows the same as a five-point one.
     */
    public String getBuyerScore() {
        if (TextUtils.isEmpty(buyerScore)) {
            return "5";
        }
        return buyerScore;
    }

    public String getBuyerShows() {
        return buyerShows;
    }

    public void setBuyerShows(String buyerShows) {
        this.buyerShows = buyerShows;
    }
}
