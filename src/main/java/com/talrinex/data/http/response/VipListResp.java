/*
 * Gson reply carrying a list of VipModel entries under the JSON key object; getData is null
 * without that key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.VipModel;

import java.util.List;

public class VipListResp extends BaseResp {

    @SerializedName("object")
    private List<VipModel> data;

    public List<VipModel> getData() {
        return data;
    }
}
