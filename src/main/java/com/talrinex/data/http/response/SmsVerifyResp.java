/*
 * Gson reply whose SmsVerificationCode ticket is read from the JSON key object; it is null when
 * the key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.SmsVerificationCode;

public class SmsVerifyResp extends BaseResp {

    @SerializedName("object")
    private SmsVerificationCode data;

    public SmsVerificationCode getData() {
        return data;
    }
}
