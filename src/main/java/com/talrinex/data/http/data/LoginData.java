/*
 * Holds the signed-in user's fields as Gson reads them from JSON, matched by field name since no
 * field carries @SerializedName. There are no setters, so values change only by reading a new
 * reply. A key missing from the JSON leaves a string field null and a number or boolean field 0 or
 * false.
 */
package com.talrinex.data.http.data;

/**
 * The signed-in user, from login and getCustomerInfo; cached as JSON in the preferences.
 */
public class LoginData {
    private String token;
    private String mobile;
    private String title;
    private boolean isAuth;
    /**
     * balance is a double, while cashMoney, amount and tmpCnt arrive as strings and need parsing
     * before any arithmetic.
     */
    private double balance;
    private String cashMoney;
    private String amount;
    private String tjCode;
    private String level;
    /**
     * These counts are ints, so a fractional or non-numeric value in the JSON makes Gson fail.
     */
    private int clCnt;
    private int salesCnt;
    private int orderCnt;
    private int noticeCnt;
    private String tmpCnt;
    private String logo;
    private String bankInfo;
    private String account;
    private String idCard;
    private String idFront;
    private String idBack;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public double getBalance() {
        return balance;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public String getAmount() {
        return amount;
    }

    public String getTjCode() {
        return tjCode;
    }

    public String getLevel() {
        return level;
    }

    public int getClCnt() {
        return clCnt;
    }

    public int getSalesCnt() {
        return salesCnt;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    public int getNoticeCnt() {
        return noticeCnt;
    }

    public String getTmpCnt() {
        return tmpCnt;
    }

    public String getLogo() {
        return logo;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getAccount() {
        return account;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdFront() {
        return idFront;
    }

    public String getIdBack() {
        return idBack;
    }
}
