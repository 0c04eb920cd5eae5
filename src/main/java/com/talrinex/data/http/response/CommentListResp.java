/*
 * Gson maps the reply's "object" array to CommentListBean items in data; an absent key leaves it
 * null.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.CommentListBean;

import java.util.List;

public class CommentListResp extends BaseResp {

    @SerializedName("object")
    private List<CommentListBean> data;

    public List<CommentListBean> getData() {
        return data;
    }
}
