/*
 * Stores the GDT network settings; build returns the builder's own instance rather than a copy.
 */
package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the ad mediation SDK's GDT network options (the SDK is not served): holds what is set.
 */
public final class GMGdtOption {
    private boolean wxInstalled;
    private String opensdkVer;
    private boolean supportH265;
    private boolean supportSplashZoomout;

    private GMGdtOption() {
    }

    public static final class Builder {
        private final GMGdtOption option = new GMGdtOption();

        public Builder setWxInstalled(boolean wxInstalled) {
            option.wxInstalled = wxInstalled;
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            option.opensdkVer = opensdkVer;
            return this;
        }

        public Builder setSupportH265(boolean supportH265) {
            option.supportH265 = supportH265;
            return this;
        }

        public Builder setSupportSplashZoomout(boolean supportSplashZoomout) {
            option.supportSplashZoomout = supportSplashZoomout;
            return this;
        }

        public GMGdtOption build() {
            return option;
        }
    }
}
