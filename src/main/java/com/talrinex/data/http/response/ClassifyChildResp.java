/*
 * Reads the envelope's "object" array into ClassifyChildModel items; success and message checks
 * come from BaseResp.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ClassifyChildModel;

import java.util.List;

public class ClassifyChildResp extends BaseResp {

    @SerializedName("object")
    private List<ClassifyChildModel> data;

    public List<ClassifyChildModel> getData() {
        return data;
    }
}
