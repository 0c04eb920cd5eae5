/*
 * Gson reply holding an order's timeline steps as a list under the JSON key object; getData is
 * null if the key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.OrderTimeLineModel;

import java.util.List;

public class OrderTimeLineResp extends BaseResp {

    @SerializedName("object")
    private List<OrderTimeLineModel> data;

    public List<OrderTimeLineModel> getData() {
        return data;
    }
}
