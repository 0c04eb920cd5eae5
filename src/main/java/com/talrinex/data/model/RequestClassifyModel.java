/*
 * Builds a paged query body. With page 1, pageSize 10 and id "5", Gson writes
 * {"page":1,"pageSize":10,"queryMap":{"id":"5"}}, and by default it drops a null queryMap.
 */
package com.talrinex.data.model;

/**
 * Request body of classifyChild, serialized with Gson: page, pageSize, queryMap.id.
 */
public class RequestClassifyModel {
    private int page;
    private int pageSize;
    private QueryMapBean queryMap;

    public RequestClassifyModel(int page, int pageSize, QueryMapBean queryMap) {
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
