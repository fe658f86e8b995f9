// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: what an interstitial load asks for.
package com.vivatb.sdk.interstitial;

import java.util.Map;

public class TBVivaInterstitialRequest {
    final String placementId;

    public TBVivaInterstitialRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
