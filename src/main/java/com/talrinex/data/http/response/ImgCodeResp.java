/*
 * Reads "object" as one ImageCode object; data stays null if the reply lacks it.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ImageCode;

public class ImgCodeResp extends BaseResp {

    @SerializedName("object")
    private ImageCode data;

    public ImageCode getData() {
        return data;
    }
}
