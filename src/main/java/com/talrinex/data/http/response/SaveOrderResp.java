/*
 * Gson reply whose saved Order is read from the JSON key object, or is null without it.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.Order;

public class SaveOrderResp extends BaseResp {

    @SerializedName("object")
    private Order data;

    public Order getData() {
        return data;
    }
}
