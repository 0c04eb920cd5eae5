/*
 * Reads "object" as a PageData page of MyAccountModel items; getData is null if the reply lacks
 * the key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.MyAccountModel;

public class MyAccountResp extends BaseResp {

    @SerializedName("object")
    private PageData<MyAccountModel> data;

    public PageData<MyAccountModel> getData() {
        return data;
    }
}
