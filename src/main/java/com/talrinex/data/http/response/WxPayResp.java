/*
 * Response wrapper whose payload is a WxPayModel. The status fields come from BaseResp, and
 * toString prints them first, then appends the payload.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.WxPayModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayResp extends BaseResp implements Serializable {

    /**
     * The JSON key is "object", so the field can be renamed without breaking parsing as long as
     * this annotation stays.
     */
    @SerializedName("object")
    private WxPayModel data;

    public WxPayModel getData() {
        return data;
    }

    public void setData(WxPayModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" +
                "data=" + data +
                '}';
    }
}
