package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the ad mediation SDK's splash slot (the SDK is not served): holds what is set.
 */
public final class GMAdSlotSplash extends GMAdSlotBase {
    private int timeOut;
    private int splashButtonType;
    private int downloadType;
    private boolean forceLoadBottom;
    private boolean splashShakeButton;
    private boolean splashPreLoad;

    private GMAdSlotSplash() {
    }

    public static final class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotSplash> {

        public Builder() {
            super(new GMAdSlotSplash());
        }

        public Builder setTimeOut(int value) {
            slot.timeOut = value;
            return this;
        }

        public Builder setSplashButtonType(int value) {
            slot.splashButtonType = value;
            return this;
        }

        public Builder setDownloadType(int value) {
            slot.downloadType = value;
            return this;
        }

        public Builder setForceLoadBottom(boolean value) {
            slot.forceLoadBottom = value;
            return this;
        }

        public Builder setSplashShakeButton(boolean value) {
            slot.splashShakeButton = value;
            return this;
        }

        public Builder setSplashPreLoad(boolean value) {
            slot.splashPreLoad = value;
            return this;
        }
    }
}
