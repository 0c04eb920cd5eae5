/*
 * Gson reply holding a product's variants as a SelectProductModel list under the JSON key object;
 * getData is null when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.SelectProductModel;

import java.util.List;

public class SelectModelResp extends BaseResp {

    @SerializedName("object")
    private List<SelectProductModel> data;

    public List<SelectProductModel> getData() {
        return data;
    }
}
