/*
 * Gson maps the envelope's "object" array to a list of CancelOrderReson; data stays null if
 * absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.CancelOrderReson;

import java.util.List;

public class CancelReasonResp extends BaseResp {

    @SerializedName("object")
    private List<CancelOrderReson> data;

    public List<CancelOrderReson> getData() {
        return data;
    }
}
