/*
 * Gson reply whose SearchModel payload is read from the JSON key object; it is null when that key
 * is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.SearchModel;

public class SearchListResp extends BaseResp {

    @SerializedName("object")
    private SearchModel data;

    public SearchModel getData() {
        return data;
    }
}
