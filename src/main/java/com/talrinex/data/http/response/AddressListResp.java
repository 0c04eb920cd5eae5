/*
 * Gson reads the envelope's "object" array into data as AddressMode entries; data is null when the
 * key is absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.AddressMode;

import java.util.List;

public class AddressListResp extends BaseResp {

    @SerializedName("object")
    private List<AddressMode> data;

    public List<AddressMode> getData() {
        return data;
    }
}
