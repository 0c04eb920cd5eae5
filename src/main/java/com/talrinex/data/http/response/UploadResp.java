/*
 * Gson reply whose uploaded-image payload is read from the JSON key object; it is null when that
 * key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.UploadImg;

public class UploadResp extends BaseResp {

    @SerializedName("object")
    private UploadImg data;

    public UploadImg getData() {
        return data;
    }
}
