/*
 * The "object" value is read as a PageData of CircleModel, giving one page of items plus
 * totalPages.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CircleModel;

public class CircleResp extends BaseResp {

    @SerializedName("object")
    private PageData<CircleModel> data;

    public PageData<CircleModel> getData() {
        return data;
    }
}
