/*
 * Builds a paged timeline query body. With page 1, pageSize 10 and id "8", Gson writes
 * {"page":1,"pageSize":10,"queryMap":{"id":"8"}}, and by default it leaves out a null queryMap.
 */
package com.talrinex.data.model;

/**
 * Request body of orderTimeLine, serialized with Gson: page, pageSize, queryMap.id.
 */
public class RequestTimeLine {
    private int page;
    private int pageSize;
    private QueryMapBean queryMap;

    public RequestTimeLine(int page, int pageSize, QueryMapBean queryMap) {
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
