package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's full-screen interstitial slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotInterstitialFull extends GMAdSlotBase {

    private GMAdSlotInterstitialFull() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotInterstitialFull> {

        public Builder() {
            super(new GMAdSlotInterstitialFull());
        }
    }
}
