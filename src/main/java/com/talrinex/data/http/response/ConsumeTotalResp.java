/*
 * Reads "object" as a single ConsumeTotal object rather than a list; null if absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ConsumeTotal;

public class ConsumeTotalResp extends BaseResp {

    @SerializedName("object")
    private ConsumeTotal data;

    public ConsumeTotal getData() {
        return data;
    }
}
