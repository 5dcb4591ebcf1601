package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

/**
 * Stand-in for the ad mediation SDK's GDT network slot options (the SDK is not served): holds what is set.
 */
public final class GMAdSlotGDTOption {
    private FrameLayout.LayoutParams nativeAdLogoParams;

    private GMAdSlotGDTOption() {
    }

    public static final class Builder {
        private final GMAdSlotGDTOption option = new GMAdSlotGDTOption();

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams nativeAdLogoParams) {
            option.nativeAdLogoParams = nativeAdLogoParams;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return option;
        }
    }
}
