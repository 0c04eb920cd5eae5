package com.talrinex.data.model;

/**
 * The ticket issued after the old mobile number's code was verified.
 */
public class SmsVerificationCode {
    private String sn;

    public String getSn() {
        return sn;
    }
}
