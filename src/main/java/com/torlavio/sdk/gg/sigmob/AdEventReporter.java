/*
 * A process-wide singleton that logs one line per reported ad event under the tag MARSDK-AD;
 * InterstitialTest searches these lines for type=2.
 */
package com.torlavio.sdk.gg.sigmob;

import android.util.Log;

import com.vivatb.sdk.models.AdInfo;

/**
 * Writes ad events (type, placement, eCPM) to the log.
 */
public class AdEventReporter {
    private static final AdEventReporter instance = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return instance;
    }

    public void report(int type, AdInfo info) {
        // info must not be null, since its placement and eCPM are read directly.
        Log.i("MARSDK-AD", "report type=" + type + " placement=" + info.getPlacementId() + " eCPM=" + info.geteCPM());
    }
}
