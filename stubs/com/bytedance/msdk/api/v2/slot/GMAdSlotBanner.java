package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's banner slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotBanner extends GMAdSlotBase {
    private int bannerSize;
    private boolean allowShowCloseBtn;

    private GMAdSlotBanner() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotBanner> {

        public Builder() {
            super(new GMAdSlotBanner());
        }

        public Builder setBannerSize(int value) {
            slot.bannerSize = value;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean value) {
            slot.allowShowCloseBtn = value;
            return this;
        }
    }
}
