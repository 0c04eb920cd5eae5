/*
 * Gson reply carrying a list of DistrictModel entries under the JSON key object; getData is null
 * when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.DistrictModel;

import java.util.List;

public class ProvinceListResp extends BaseResp {

    @SerializedName("object")
    private List<DistrictModel> data;

    public List<DistrictModel> getData() {
        return data;
    }
}
