/*
 * Forwards interstitial callbacks for one InterstitialCacheAd entry to its owner. Load success
 * passes the interstitial's valid cached ads and the entry to onEntryLoaded, and load error passes
 * the entry to onEntryLoadFail, so each entry's load outcome comes from its own listener. Play
 * start, play error, close and click become the owner's onShow, hide and onClick.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.gg.sigmob.AdEventReporter;
import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialListener;
import com.vivatb.sdk.models.AdInfo;

import java.util.List;

class CachedInterstitialListener implements TBVivaInterstitialListener {
    final InterstitialCacheAd.InterstitialEntry entry;
    final InterstitialCacheAd owner;
    final TBVivaInterstitial interstitial;

    CachedInterstitialListener(InterstitialCacheAd owner, TBVivaInterstitial interstitial, InterstitialCacheAd.InterstitialEntry entry){
        this.owner = owner;
        this.interstitial = interstitial;
        this.entry = entry;
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // Reports event code 2 with the ad info before the owner is told of the show.
        AdEventReporter.getInstance().report(2, adInfo);
        owner.adInfo = adInfo;
        owner.onShow(true, null);
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayError(TBVivaError tbVivaError, String s) {
        // Only the error object's text is passed on as the failure message.
        owner.onShow(false, tbVivaError.toString());
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        // Closing the ad is handled as a hide request on the owner.
        owner.hide();
    }

    @Override
    public void onInterstitialAdLoadSuccess(String adChannel) {
        //获取缓存的广告
        List<AdInfo> list = interstitial.checkValidAdCaches();
        // The list is read from the interstitial this listener was made for, so the cached ads
        // belong to this entry.
        owner.onEntryLoaded(list, entry);
    }

    @Override
    public void onInterstitialAdLoadError(TBVivaError tbVivaError, String s) {
        owner.onEntryLoadFail(entry);
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        owner.onClick();
    }
}
