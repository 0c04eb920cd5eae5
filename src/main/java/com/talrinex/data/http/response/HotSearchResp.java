/*
 * Gson maps the "object" array to HotSearchBean items held in data; success is code 200 in
 * BaseResp.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.HotSearchBean;

import java.util.List;

public class HotSearchResp extends BaseResp {

    @SerializedName("object")
    private List<HotSearchBean> data;

    public List<HotSearchBean> getData() {
        return data;
    }
}
