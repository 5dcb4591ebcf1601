package com.bytedance.msdk.api.v2.slot.paltform;

/**
 * Stand-in for the ad mediation SDK's Baidu network slot options (the SDK is not served).
 */
public final class GMAdSlotBaiduOption {

    private GMAdSlotBaiduOption() {
    }

    public static final class Builder {

        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
