/*
 * Reads "object" as one MyClbInfo object; data is null when the key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.MyClbInfo;

public class MyClbInfoResp extends BaseResp {

    @SerializedName("object")
    private MyClbInfo data;

    public MyClbInfo getData() {
        return data;
    }
}
