/*
 * Gson reply carrying a list of WaitCouponModel entries under the JSON key object; getData is null
 * when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.WaitCouponModel;

import java.util.List;

public class WaitCouponListResp extends BaseResp {

    @SerializedName("object")
    private List<WaitCouponModel> data;

    public List<WaitCouponModel> getData() {
        return data;
    }
}
