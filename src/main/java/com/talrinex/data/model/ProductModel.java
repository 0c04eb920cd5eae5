/*
 * Serializable product record holding server-supplied product, price and seller data, mostly as
 * raw strings, behind plain getters and setters. A few getters reshape values for display.
 * getSalesAttr turns a stored attribute code into a label, and getViewCnt substitutes "0" for a
 * missing count, so those setter and getter pairs do not round-trip. quantity starts at 1 and is
 * reached only through getProductNum and setProductNum. isCollect and isCheck are boolean flags
 * that default to false.
 */
package com.talrinex.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ProductModel implements Serializable {
    private String classCode;       //商品类别
    private String sellerId;        //商家id(ID)
    private String picUrl;          //主图
    private String title;
    private String groupTitle;
    private String amount;
    private String productId;       //商品id
    private String content;
    private String memo;
    private String notice;
    private String id;//商品的id
    private String scoreNum;    //总共评论数
    private String salesAttr;    //商品属性
    private String multShow;
    private String model;
    private String introduceImg;      //  商品简介
    private String payClb;
    private String type;            //商品种类

    private String totalNum;

    private String viewCnt;    //浏览量
    private String freight;    //运费
    /**
     * marketPrice and disAmount are doubles that read as 0.0 until set, unlike amount, which is
     * kept as a String.
     */
    private double marketPrice;
    private double disAmount;
    /**
     * Defaults to 1 so a freshly built product counts as a single unit; it is read and written
     * only through getProductNum and setProductNum.
     */
    private int quantity = 1;//设置初始化时为1

    private boolean isCollect;//是否被收藏（自定义）
    private boolean isCheck;

    /**
     * For Java serialization of a ProductModel to succeed with a non-null seller, SellerInfoBean
     * must itself be Serializable, or writing throws NotSerializableException.
     */
    private SellerInfoBean seller;

    public SellerInfoBean getSeller() {
        return seller;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(String scoreNum) {
        this.scoreNum = scoreNum;
    }

    /**
     * Maps the stored code to a display label: "hot", "new", "reco" and "offer" each get their own
     * label, e.g. "new" gives "新品", while any other code, null or empty gives "". The isEmpty
     * guard matters because switching on a null String throws NullPointerException.
     */
    public String getSalesAttr() {
        if (!TextUtils.isEmpty(salesAttr)) {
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
        return "";
    }

    /**
     * Stores the raw code; getSalesAttr never returns it as stored, so a value set here is not
     * read back unchanged.
     */
    public void setSalesAttr(String salesAttr) {
        this.salesAttr = salesAttr;
    }

    public String getMultShow() {
        return multShow;
    }

    public void setMultShow(String multShow) {
        this.multShow = multShow;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduceImg) {
        this.introduceImg = introduceImg;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Accessor pair for the disAmount field under the names getDisAmonut and setDisAmonut; callers
     * must use these exact method names.
     */
    public double getDisAmonut() {
        return disAmount;
    }

    public void setDisAmonut(double disAmount) {
        this.disAmount = disAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getProductNum() {
        return quantity;
    }

    public void setProductNum(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns "0" when viewCnt is null or empty so a blank count is never shown; any other string,
     * numeric or not, is returned as stored.
     */
    public String getViewCnt() {
        return TextUtils.isEmpty(viewCnt) ? "0" : viewCnt;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getPayClb() {
        return payClb;
    }

    public void setPayClb(String payClb) {
        this.payClb = payClb;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
