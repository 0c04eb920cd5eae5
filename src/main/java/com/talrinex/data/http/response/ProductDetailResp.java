/*
 * Gson reply carrying a list of ProductModel entries under the JSON key object; getData is null
 * when the key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ProductModel;

import java.util.List;

public class ProductDetailResp extends BaseResp {

    @SerializedName("object")
    private List<ProductModel> data;

    public List<ProductModel> getData() {
        return data;
    }
}
