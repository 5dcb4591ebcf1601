package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's full-screen video slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotFullVideo extends GMAdSlotBase {

    private GMAdSlotFullVideo() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotFullVideo> {

        public Builder() {
            super(new GMAdSlotFullVideo());
        }
    }
}
