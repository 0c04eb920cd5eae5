/*
 * Gson reply holding a paged list of home tabs under the JSON key object; getData returns null
 * when the reply lacks that key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TabTitleModel;

public class TabTitleResp extends BaseResp {

    @SerializedName("object")
    private PageData<TabTitleModel> data;

    public PageData<TabTitleModel> getData() {
        return data;
    }
}
