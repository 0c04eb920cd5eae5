/*
 * Gson reply whose SelectCouponResponse payload is read from the JSON key object; it is null when
 * the key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.SelectCouponResponse;

public class SelectCouponResp extends BaseResp {

    @SerializedName("object")
    private SelectCouponResponse data;

    public SelectCouponResponse getData() {
        return data;
    }
}
