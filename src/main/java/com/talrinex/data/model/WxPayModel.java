/*
 * WeChat pay parameters parsed by Gson and kept as strings, timestamp included.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * WeChat pay parameters, copied unchanged into a PayReq.
 */
public class WxPayModel implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Java forbids a field named package, so this one is packageStr, and Gson reads it from a JSON
     * key of that same name rather than from package.
     */
    private String packageStr;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getPaySign() {
        return paySign;
    }
}
