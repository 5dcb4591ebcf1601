package com.bytedance.msdk.api.v2.slot.paltform;

/**
 * Stand-in for the ad mediation SDK's AdMob native options (the SDK is not served).
 */
public class GMAdmobNativeAdOptions {
}
