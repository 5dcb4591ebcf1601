package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

/**
 * Stand-in for the ad mediation SDK's ad request slot (the SDK is not served): the settings all slot kinds
 * share, with a builder that holds what is set.
 */
public abstract class GMAdSlotBase {
    private boolean bidNotify;
    private boolean muted;
    private float volume;
    private int imageAdWidth;
    private int imageAdHeight;
    private int orientation;
    private String userID;
    private Map<String, String> customData;
    private GMAdSlotGDTOption gdtOption;
    private GMAdSlotBaiduOption baiduOption;
    private GMAdmobNativeAdOptions admobNativeAdOptions;

    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        final S slot;

        Builder(S slot) {
            this.slot = slot;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setBidNotify(boolean bidNotify) {
            ((GMAdSlotBase) slot).bidNotify = bidNotify;
            return self();
        }

        public B setMuted(boolean muted) {
            ((GMAdSlotBase) slot).muted = muted;
            return self();
        }

        public B setVolume(float volume) {
            ((GMAdSlotBase) slot).volume = volume;
            return self();
        }

        public B setImageAdSize(int width, int height) {
            ((GMAdSlotBase) slot).imageAdWidth = width;
            ((GMAdSlotBase) slot).imageAdHeight = height;
            return self();
        }

        public B setOrientation(int orientation) {
            ((GMAdSlotBase) slot).orientation = orientation;
            return self();
        }

        public B setUserID(String userID) {
            ((GMAdSlotBase) slot).userID = userID;
            return self();
        }

        public B setCustomData(Map<String, String> customData) {
            ((GMAdSlotBase) slot).customData = customData;
            return self();
        }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            ((GMAdSlotBase) slot).gdtOption = gdtOption;
            return self();
        }

        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            ((GMAdSlotBase) slot).baiduOption = baiduOption;
            return self();
        }

        public B setAdmobNativeAdOptions(GMAdmobNativeAdOptions admobNativeAdOptions) {
            ((GMAdSlotBase) slot).admobNativeAdOptions = admobNativeAdOptions;
            return self();
        }

        public S build() {
            return slot;
        }
    }
}
