/*
 * Reads "object" through PageData as a page of CLProductList items with totalPages; data is null
 * if absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLProductList;

public class HomeProductListResp extends BaseResp {

    @SerializedName("object")
    private PageData<CLProductList> data;

    public PageData<CLProductList> getData() {
        return data;
    }
}
