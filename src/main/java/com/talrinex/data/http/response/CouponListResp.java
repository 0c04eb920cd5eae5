/*
 * Gson fills data with CouponModel items from the envelope's "object" array; a missing key leaves
 * it null.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.CouponModel;

import java.util.List;

public class CouponListResp extends BaseResp {

    @SerializedName("object")
    private List<CouponModel> data;

    public List<CouponModel> getData() {
        return data;
    }
}
