/*
 * Same load-and-show flow as InterstitialAd, but bound to InterstitialAdV2Listener, which passes
 * the load channel and error text through. doLoad creates a new interstitial each time and doShow
 * shows it only if it is ready. doHide sends result 101 with "0" to MARSDK before calling onHide
 * rather than after.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialRequest;

public class InterstitialAdV2 extends AdBase {
    TBVivaInterstitial interstitial;
    @Override
    protected void doHide() {
        super.doHide();
        MARSDK.getInstance().onResult(101, "0");
        onHide();
    }

    @Override
    protected void doLoad(String code) {
        TBVivaInterstitialRequest request = new TBVivaInterstitialRequest(code, null, null);
        // Each load creates a new interstitial; the one from an earlier load is no longer
        // referenced.
        interstitial = new TBVivaInterstitial(MARSDK.getInstance().getContext(), request);
        interstitial.setInterstitialAdListener(new InterstitialAdV2Listener(this));
        if(interstitial!=null) {
            interstitial.loadAd();
        }
    }

    @Override
    protected void doShow() {
        super.doShow();
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show(MARSDK.getInstance().getContext(), null);
        } else {
            // Without a ready interstitial the show fails immediately with a fixed message.
            onShow(false, "interstitialAd isReady false");
        }
    }
}
