/*
 * "object" is read as a DataBean whose "rows" array holds RowsBean entries, each carrying one
 * string field v; any missing key leaves the matching field null.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthNumResp extends BaseResp {

    @SerializedName("object")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        private String v;

        public String getV() {
            return v;
        }
    }
}
