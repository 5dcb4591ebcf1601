package com.bytedance.msdk.api.reward;

/**
 * Stand-in for the ad mediation SDK's reward record (the SDK is not served).
 */
public interface RewardItem {
}
