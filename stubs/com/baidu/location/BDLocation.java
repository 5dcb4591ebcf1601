package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's location (the SDK is not served): it carries a result code and,
 * with no fix, no city.
 */
public class BDLocation {
    public static final int TypeCriteriaException = 62;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return null;
    }
}
