/*
 * Plain data holder for one buyer review with its seller reply, filled through setters or by
 * reflection-based parsing. The score is an int and the reply flag a boolean; the other values,
 * including the date, are plain strings with no parsing or checks. The reviewer is kept as a
 * MasterBean.
 */
package com.talrinex.data.model;

public class CommentListBean {

    private String classCode;
    private String buyerAppraise;
    private String title;
    private MasterBean master;
    private String sellerReply;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int buyerScore;
    /**
     * A single string; any splitting into several items is left to the caller.
     */
    private String buyerShows;
    private String model;
    private String id;
    /**
     * Kept as the raw text received; no date parsing happens here.
     */
    private String scoreDate;
    /**
     * A primitive, so it is false unless set.
     */
    private boolean isReply;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getBuyerAppraise() {
        return buyerAppraise;
    }

    public void setBuyerAppraise(String buyerAppraise) {
        this.buyerAppraise = buyerAppraise;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    public String getSellerReply() {
        return sellerReply;
    }

    public void setSellerReply(String sellerReply) {
        this.sellerReply = sellerReply;
    }

    public int getBuyerScore() {
        return buyerScore;
    }

    public void setBuyerScore(int buyerScore) {
        this.buyerScore = buyerScore;
    }

    public String getBuyerShows() {
        return buyerShows;
    }

    public void setBuyerShows(String buyerShows) {
        this.buyerShows = buyerShows;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    /**
     * The doubled "Is" follows from the field name isReply; callers must use isIsReply and
     * setIsReply.
     */
    public boolean isIsReply() {
        return isReply;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }
}
