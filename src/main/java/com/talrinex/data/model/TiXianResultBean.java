/*
 * Cash-out result parsed by Gson, with every field kept as a string, so cash and state need
 * parsing before any numeric use. It travels as a Serializable extra, so any field type added
 * later must also be Serializable or writing the extra fails.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * The result of a cash-out, passed to the success screen as a Serializable extra.
 */
public class TiXianResultBean implements Serializable {
    private String serviceType;
    private String service;
    private String cash;
    private String bank;
    private String account;
    private String state;
    private String msg;

    public String getServiceType() {
        return serviceType;
    }

    public String getService() {
        return service;
    }

    public String getCash() {
        return cash;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
