/*
 * Forwards the events of an InterstitialAd's interstitial to that ad. Load success or error goes
 * to onLoad, and play start goes to onShow after event 2 is reported. Play error goes to onShow
 * with the error text, close goes to hide, and click goes to onClick.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.gg.sigmob.AdEventReporter;
import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.interstitial.TBVivaInterstitialListener;
import com.vivatb.sdk.models.AdInfo;

class InterstitialAdListener implements TBVivaInterstitialListener {
    final InterstitialAd owner;

    InterstitialAdListener(InterstitialAd owner){
        this.owner = owner;
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // Event 2 is reported before adInfo is stored on the owner.
        AdEventReporter.getInstance().report(2, adInfo);
        owner.adInfo = adInfo;
        owner.onShow(true, null);
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {

    }

    @Override
    public void onInterstitialAdPlayError(TBVivaError tbVivaError, String s) {
        owner.onShow(false, tbVivaError.toString());
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        owner.hide();
    }

    @Override
    public void onInterstitialAdLoadSuccess(String adChannel) {
        // The load channel is not passed on; the message is null.
        owner.onLoad(true, null);
    }

    @Override
    public void onInterstitialAdLoadError(TBVivaError tbVivaError, String s) {
        // Load errors are reduced to the fixed message "error"; the error details are not passed
        // on.
        owner.onLoad(false, "error");
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        owner.onClick();
    }
}
