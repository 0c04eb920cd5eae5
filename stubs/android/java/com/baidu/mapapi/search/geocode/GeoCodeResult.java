// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), a search service not rebuilt here: only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
