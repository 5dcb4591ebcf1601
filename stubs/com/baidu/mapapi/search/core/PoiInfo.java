package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's point of interest (the SDK is not served).
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
