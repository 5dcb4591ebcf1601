package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the ad mediation SDK's user segment info (the SDK is not served): holds what is set.
 */
public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
