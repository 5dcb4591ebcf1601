package com.bytedance.msdk.api;

/**
 * Stand-in for the ad mediation SDK's error (the SDK is not served): what a failed load reports.
 */
public class AdError {
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
