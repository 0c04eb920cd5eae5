/*
 * Reads the envelope's "object" array into a plain list of FinancialDetailModel, with no paging
 * wrapper; null when absent.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.model.FinancialDetailModel;

import java.util.List;

public class FinalcialListResp extends BaseResp {

    @SerializedName("object")
    private List<FinancialDetailModel> data;

    public List<FinancialDetailModel> getData() {
        return data;
    }
}
