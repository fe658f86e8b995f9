// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: what a banner load asks for.
package com.vivatb.sdk.banner;

import java.util.Map;

public class TBVivaBannerRequest {
    final String placementId;

    public TBVivaBannerRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
