/*
 * Plain data holder for three int counts plus a notice and price, both strings. No relation
 * between the counts is checked, such as one not exceeding another.
 */
package com.talrinex.data.model;

public class MyClbInfo {

    private int myClb;
    private int maxClb;
    private int salesClb;
    private String notice;
    /**
     * A string while the counts are ints, so any arithmetic with the counts needs parsing first.
     */
    private String price;

    public int getMyClb() {
        return myClb;
    }

    public void setMyClb(int myClb) {
        this.myClb = myClb;
    }

    public int getMaxClb() {
        return maxClb;
    }

    public void setMaxClb(int maxClb) {
        this.maxClb = maxClb;
    }

    public int getSalesClb() {
        return salesClb;
    }

    public void setSalesClb(int salesClb) {
        this.salesClb = salesClb;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
