// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: the placement and eCPM of a loaded ad.
package com.vivatb.sdk.models;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    /** The ad channel that a successful load reports. */
    public static final String CHANNEL = "stand-in";
    private static final Map<String, Double> ECPMS = new HashMap<>();

    private final String placementId;
    private final double eCPM;

    /** Sets the eCPM that later loads of this placement get; a placement that is not set gets 0. */
    public static void setECPM(String placementId, double eCPM) {
        ECPMS.put(placementId, eCPM);
    }

    public AdInfo(String placementId) {
        this.placementId = placementId;
        Double eCPM = ECPMS.get(placementId);
        this.eCPM = eCPM == null ? 0 : eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double geteCPM() {
        return eCPM;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + ", eCPM=" + eCPM + "}";
    }
}
