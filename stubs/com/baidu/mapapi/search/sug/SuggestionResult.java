package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's suggestion result (the SDK is not served).
 */
public class SuggestionResult extends SearchResult {
}
