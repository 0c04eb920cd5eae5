/*
 * Gson reply carrying a list of ProductListModel entries under the JSON key object; getData is
 * null when that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ProductListModel;

import java.util.List;

public class ProductListResp extends BaseResp {

    @SerializedName("object")
    private List<ProductListModel> data;

    public List<ProductListModel> getData() {
        return data;
    }
}
