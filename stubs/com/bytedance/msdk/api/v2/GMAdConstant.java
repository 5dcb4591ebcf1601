package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the ad mediation SDK's constants (the SDK is not served).
 */
public final class GMAdConstant {

    private GMAdConstant() {
    }

    public enum ADULT_STATE {
        AGE_ADULT
    }
}
