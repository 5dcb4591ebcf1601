package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailSearchResult (the SDK is not served).
 */
public class PoiDetailSearchResult extends SearchResult {
}
