/*
 * Reads "object" as one ClassRoomModel object, not a list; data is null when the key is missing.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ClassRoomModel;

public class HomeClassRoomResp extends BaseResp {

    @SerializedName("object")
    private ClassRoomModel data;

    public ClassRoomModel getData() {
        return data;
    }
}
