/*
 * "object" is read as a single HomeRecommendProduct, not a list; data stays null when the key is
 * absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.HomeRecommendProduct;

public class HomeRecommendListResp extends BaseResp {

    @SerializedName("object")
    private HomeRecommendProduct data;

    public HomeRecommendProduct getData() {
        return data;
    }
}
