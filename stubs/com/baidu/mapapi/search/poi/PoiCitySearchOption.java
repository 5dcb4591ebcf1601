package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's in-city POI search request (the SDK is not served): holds what is set,
 * for the search to read.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageCapacity;
    boolean cityLimit;
    String tag;
    int pageNum;
    int scope;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
