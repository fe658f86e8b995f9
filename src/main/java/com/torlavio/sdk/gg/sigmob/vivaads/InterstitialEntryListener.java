/*
 * Forwards interstitial callbacks for one InterstitialEntryAd entry to its owner. Load success
 * reads the valid cached ads from the entry's own interstitial and passes them with the entry to
 * onEntryLoaded. Load error passes the entry to onEntryLoadFail. Play start stores adInfo, reports
 * event 2 and confirms the show, while play errors, close and click map to onShow, hide and
 * onClick.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.gg.sigmob.AdEventReporter;
import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialListener;
import com.vivatb.sdk.models.AdInfo;

import java.util.List;

class InterstitialEntryListener implements TBVivaInterstitialListener {
    final InterstitialEntryAd.CachedInterstitialEntry entry;
    final InterstitialEntryAd owner;
    final TBVivaInterstitial interstitial;

    InterstitialEntryListener(InterstitialEntryAd owner, TBVivaInterstitial interstitial, InterstitialEntryAd.CachedInterstitialEntry entry){
        this.owner = owner;
        this.interstitial = interstitial;
        this.entry = entry;
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // Stored before reporting, so both the report and onShow happen after the owner holds this
        // ad's info.
        owner.adInfo = adInfo;
        AdEventReporter.getInstance().report(2, adInfo);
        owner.onShow(true, null);
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayError(TBVivaError tbVivaError, String s) {
        // The failure message is the error object's text.
        owner.onShow(false, tbVivaError.toString());
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        // Closing is treated as a hide request on the owner.
        owner.hide();
    }

    @Override
    public void onInterstitialAdLoadSuccess(String adChannel) {
        //获取缓存的广告
        List<AdInfo> list = interstitial.checkValidAdCaches();
        // The list comes from the interstitial bound to this listener, so the ads belong to this
        // entry.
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
