package com.talrinex.data.model;

/**
 * Request body of a client's comments, serialized with Gson: page, pageSize, queryMap.id.
 */
public class RequestComment {
    private int page;
    private int pageSize;
    private QueryMapBean queryMap;

    public RequestComment(int page, int pageSize, QueryMapBean queryMap) {
        this.page = page;
        this.pageSize = pageSize;
        this.queryMap = queryMap;
    }

    public static class QueryMapBean {
        private String id;

        public QueryMapBean(String id) {
            this.id = id;
        }
    }
}
