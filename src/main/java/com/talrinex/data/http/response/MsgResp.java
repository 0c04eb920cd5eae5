/*
 * Reads "object" through PageData as one page of MsgModel entries along with totalPages; null if
 * absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;

public class MsgResp extends BaseResp {

    @SerializedName("object")
    private PageData<MsgModel> data;

    public PageData<MsgModel> getData() {
        return data;
    }
}
