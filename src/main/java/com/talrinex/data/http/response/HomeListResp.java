/*
 * The "object" array is read into a list of HomeListModel; code and message come from BaseResp.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.HomeListModel;

import java.util.List;

public class HomeListResp extends BaseResp {

    @SerializedName("object")
    private List<HomeListModel> data;

    public List<HomeListModel> getData() {
        return data;
    }
}
