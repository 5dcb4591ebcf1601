package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's map point of interest (the SDK is not served).
 */
public class MapPoi {
}
