/*
 * Gson reply holding a paged list of SearchResultBean items under the JSON key object; getData
 * returns null when the reply lacks that key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;

public class SearchResultResp extends BaseResp {

    @SerializedName("object")
    private PageData<SearchResultBean> data;

    public PageData<SearchResultBean> getData() {
        return data;
    }
}
