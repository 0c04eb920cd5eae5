/*
 * Reads the "object" array into KefuModel entries; data is null when the reply omits the key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.KefuModel;

import java.util.List;

public class KefuResp extends BaseResp {

    @SerializedName("object")
    private List<KefuModel> data;

    public List<KefuModel> getData() {
        return data;
    }
}
