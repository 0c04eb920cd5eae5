/*
 * Reads "object" as a list of CollectModel; check isSuccess before using data, which may be null.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.CollectModel;

import java.util.List;

public class CollectListResp extends BaseResp {

    @SerializedName("object")
    private List<CollectModel> data;

    public List<CollectModel> getData() {
        return data;
    }
}
