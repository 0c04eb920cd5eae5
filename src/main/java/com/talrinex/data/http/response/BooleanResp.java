/*
 * Reads "object" as a boolean; a missing key leaves data false.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;

public class BooleanResp extends BaseResp {

    @SerializedName("object")
    private boolean data;

    public boolean getData() {
        return data;
    }
}
