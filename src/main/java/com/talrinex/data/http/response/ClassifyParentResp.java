/*
 * Holds the "object" array as ClassifyParentModel items, with code and message inherited from
 * BaseResp; null if absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ClassifyParentModel;

import java.util.List;

public class ClassifyParentResp extends BaseResp {

    @SerializedName("object")
    private List<ClassifyParentModel> data;

    public List<ClassifyParentModel> getData() {
        return data;
    }
}
