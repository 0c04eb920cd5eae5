/*
 * Reads "object" as one page of CLFlowerModel items through PageData; data is null when the key is
 * missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLFlowerModel;

public class CLFlowerResp extends BaseResp {

    @SerializedName("object")
    private PageData<CLFlowerModel> data;

    public PageData<CLFlowerModel> getData() {
        return data;
    }
}
