/*
 * Reads the envelope's "object" array into ExambystageModel entries; data is null when the key is
 * missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ExambystageModel;

import java.util.List;

public class HotSearchExamResp extends BaseResp {

    @SerializedName("object")
    private List<ExambystageModel> data;

    public List<ExambystageModel> getData() {
        return data;
    }
}
