/*
 * Reads "object" as a single OrderDetailModel; data stays null when the reply has no such key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.OrderDetailModel;

public class OrderDetailResp extends BaseResp {

    @SerializedName("object")
    private OrderDetailModel data;

    public OrderDetailModel getData() {
        return data;
    }
}
