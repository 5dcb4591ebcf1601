package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's native ad slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotNative extends GMAdSlotBase {
    private int adStyleType;
    private int adCount;

    private GMAdSlotNative() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {

        public Builder() {
            super(new GMAdSlotNative());
        }

        public Builder setAdStyleType(int value) {
            slot.adStyleType = value;
            return this;
        }

        public Builder setAdCount(int value) {
            slot.adCount = value;
            return this;
        }
    }
}
