package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's interstitial slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotInterstitial extends GMAdSlotBase {

    private GMAdSlotInterstitial() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotInterstitial> {

        public Builder() {
            super(new GMAdSlotInterstitial());
        }
    }
}
