package com.bytedance.msdk.api;

/**
 * Stand-in for the ad mediation SDK's shown-ad price info (the SDK is not served; no ad shows, so none is made).
 */
public class GMAdEcpmInfo {
    private String adnName;
    private String preEcpm;
    private String adNetworkRitId;
    private int reqBiddingType;

    public String getAdnName() {
        return adnName;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }
}
