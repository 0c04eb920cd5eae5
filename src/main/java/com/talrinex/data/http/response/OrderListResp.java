/*
 * Gson reply holding a paged list of orders, read from the JSON key object; getData returns null
 * if that key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.OrderListModel;

public class OrderListResp extends BaseResp {

    @SerializedName("object")
    private PageData<OrderListModel> data;

    public PageData<OrderListModel> getData() {
        return data;
    }
}
