// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), a search service not rebuilt here: only the members this app calls.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    private String uid;

    public String getUid() {
        return uid;
    }
}
