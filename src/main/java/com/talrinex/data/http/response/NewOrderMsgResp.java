/*
 * Gson reads the envelope's "object" array into NewMsgModel entries; data is null if the reply
 * omits it.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.NewMsgModel;

import java.util.List;

public class NewOrderMsgResp extends BaseResp {

    @SerializedName("object")
    private List<NewMsgModel> data;

    public List<NewMsgModel> getData() {
        return data;
    }
}
