// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), a search service not rebuilt here: only the members this app calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
