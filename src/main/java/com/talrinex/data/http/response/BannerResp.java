/*
 * Gson fills data from the envelope's "object" array of BannerModel items; null when the key is
 * missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.BannerModel;

import java.util.List;

public class BannerResp extends BaseResp {

    @SerializedName("object")
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
