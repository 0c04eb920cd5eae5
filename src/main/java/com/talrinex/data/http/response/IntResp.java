/*
 * Reads "object" as an int; a missing key leaves data 0.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;

public class IntResp extends BaseResp {

    @SerializedName("object")
    private int data;

    public int getData() {
        return data;
    }
}
