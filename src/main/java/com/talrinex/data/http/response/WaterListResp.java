/*
 * Gson reply carrying a list of WaterListModel entries under the JSON key object; getData is null
 * when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.WaterListModel;

import java.util.List;

public class WaterListResp extends BaseResp {

    @SerializedName("object")
    private List<WaterListModel> data;

    public List<WaterListModel> getData() {
        return data;
    }
}
