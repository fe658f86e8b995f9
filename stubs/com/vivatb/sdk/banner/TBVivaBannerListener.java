// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: the callbacks of a banner.
package com.vivatb.sdk.banner;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

public interface TBVivaBannerListener {
    void onAdAutoRefreshed(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    void onAdLoadSuccess(String adChannel);

    void onAdLoadError(TBVivaError error, String placementId);

    void onAdAutoRefreshFail(TBVivaError error, String placementId);
}
