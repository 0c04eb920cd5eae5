/*
 * Gson reply whose cash-out result is read from the JSON key object; getData is null when that key
 * is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.TiXianResultBean;

public class TiXianResultResp extends BaseResp {

    @SerializedName("object")
    private TiXianResultBean data;

    public TiXianResultBean getData() {
        return data;
    }
}
