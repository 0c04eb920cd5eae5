/*
 * The envelope's "object" array becomes a list of ComplainListModel; code 200 from BaseResp marks
 * a successful reply.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.ComplainListModel;

import java.util.List;

public class ComplainListResp extends BaseResp {

    @SerializedName("object")
    private List<ComplainListModel> data;

    public List<ComplainListModel> getData() {
        return data;
    }
}
