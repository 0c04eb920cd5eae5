/*
 * "object" is read through PageData as one page of IntroducModel items, together with the
 * totalPages count.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.IntroducModel;

public class IntroducResp extends BaseResp {

    @SerializedName("object")
    private PageData<IntroducModel> data;

    public PageData<IntroducModel> getData() {
        return data;
    }
}
