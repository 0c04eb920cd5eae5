/*
 * Gson reply carrying a list of SendTimeModel entries under the JSON key object; getData is null
 * when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.SendTimeModel;

import java.util.List;

public class SendTimeListResp extends BaseResp {

    @SerializedName("object")
    private List<SendTimeModel> data;

    public List<SendTimeModel> getData() {
        return data;
    }
}
