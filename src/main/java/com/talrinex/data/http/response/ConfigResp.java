/*
 * Reads the "object" array into ConfigModel entries; data is null when the reply lacks that key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ConfigModel;

import java.util.List;

public class ConfigResp extends BaseResp {

    @SerializedName("object")
    private List<ConfigModel> data;

    public List<ConfigModel> getData() {
        return data;
    }
}
