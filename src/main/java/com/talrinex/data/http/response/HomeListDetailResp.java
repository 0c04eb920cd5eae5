/*
 * Gson reads the envelope's "object" array into HomeDetailModel items; null if the reply omits it.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.HomeDetailModel;

import java.util.List;

public class HomeListDetailResp extends BaseResp {

    @SerializedName("object")
    private List<HomeDetailModel> data;

    public List<HomeDetailModel> getData() {
        return data;
    }
}
