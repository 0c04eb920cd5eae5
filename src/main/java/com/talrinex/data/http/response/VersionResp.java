/*
 * Gson reply whose VersionModel is read from the JSON key object; it is null when that key is
 * absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.VersionModel;

public class VersionResp extends BaseResp {

    @SerializedName("object")
    private VersionModel data;

    public VersionModel getData() {
        return data;
    }
}
