/*
 * Gson reply whose PeiSongPriceModel payload comes from the JSON key object; it is null when that
 * key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.PeiSongPriceModel;

public class PeisongResp extends BaseResp {

    @SerializedName("object")
    private PeiSongPriceModel data;

    public PeiSongPriceModel getData() {
        return data;
    }
}
