/*
 * Here "object" is an array, read by Gson into a list of CustomTotalModel entries; null if absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.CustomTotalModel;

import java.util.List;

public class CustomTotalResp extends BaseResp {

    @SerializedName("object")
    private List<CustomTotalModel> data;

    public List<CustomTotalModel> getData() {
        return data;
    }
}
