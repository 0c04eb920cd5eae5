/*
 * Gson reply whose plain string payload sits under the JSON key object.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;

public class StringResp extends BaseResp {

    @SerializedName("object")
    private String data;

    public String getData() {
        return data;
    }
}
