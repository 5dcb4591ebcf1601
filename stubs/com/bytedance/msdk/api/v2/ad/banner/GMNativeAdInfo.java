package com.bytedance.msdk.api.v2.ad.banner;

/**
 * Stand-in for the ad mediation SDK's native ad data (the SDK is not served).
 */
public interface GMNativeAdInfo {
}
