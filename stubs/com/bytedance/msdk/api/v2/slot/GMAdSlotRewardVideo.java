package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's reward video slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotRewardVideo extends GMAdSlotBase {
    private boolean useSurfaceView;

    private GMAdSlotRewardVideo() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotRewardVideo> {

        public Builder() {
            super(new GMAdSlotRewardVideo());
        }

        public Builder setUseSurfaceView(boolean value) {
            slot.useSurfaceView = value;
            return this;
        }
    }
}
