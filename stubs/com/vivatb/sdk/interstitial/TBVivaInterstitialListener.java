// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: the callbacks of an interstitial.
package com.vivatb.sdk.interstitial;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

public interface TBVivaInterstitialListener {
    void onInterstitialAdPlayStart(AdInfo adInfo);

    void onInterstitialAdPlayEnd(AdInfo adInfo);

    void onInterstitialAdPlayError(TBVivaError error, String placementId);

    void onInterstitialAdClosed(AdInfo adInfo);

    void onInterstitialAdLoadSuccess(String adChannel);

    void onInterstitialAdLoadError(TBVivaError error, String placementId);

    void onInterstitialAdClicked(AdInfo adInfo);
}
