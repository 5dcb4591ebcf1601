/*
 * Each option goes into a private field that nothing reads, so the settings change nothing, unlike
 * the SDK, whose client locates by them.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options (the SDK is not served): holds what is set.
 */
public class LocationClientOption {
    private LocationMode locationMode;
    private boolean isNeedAddress;
    private boolean isNeedLocationDescribe;
    private int autoNotifyMinTimeInterval;
    private int autoNotifyMinDistance;
    private int autoNotifyLocSensitivity;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
        this.autoNotifyMinTimeInterval = minTimeInterval;
        this.autoNotifyMinDistance = minDistance;
        this.autoNotifyLocSensitivity = locSensitivity;
    }

    public enum LocationMode {
        Battery_Saving
    }
}
