/*
 * Forwards the interstitial events of an InterstitialAdV2 to it. Load outcomes go to onLoad with
 * the channel or error text. Play start stores adInfo, reports event 2 and signals a successful
 * show. Play errors fail the show, closing hides, and clicks go to onClick.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.gg.sigmob.AdEventReporter;
import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.interstitial.TBVivaInterstitialListener;
import com.vivatb.sdk.models.AdInfo;

class InterstitialAdV2Listener implements TBVivaInterstitialListener {
    final InterstitialAdV2 owner;

    InterstitialAdV2Listener(InterstitialAdV2 owner){
        this.owner = owner;
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // adInfo is stored before event 2 is reported, so the owner holds it by the time onShow
        // runs.
        owner.adInfo = adInfo;
        AdEventReporter.getInstance().report(2, adInfo);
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
        // The channel string is passed to onLoad as the message on success.
        owner.onLoad(true, adChannel);
    }

    @Override
    public void onInterstitialAdLoadError(TBVivaError tbVivaError, String s) {
        // The error's text is passed through instead of a fixed message.
        owner.onLoad(false, tbVivaError.toString());
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        owner.onClick();
    }

}
