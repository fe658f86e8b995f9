/*
 * Loads and shows one interstitial at a time. Each doLoad replaces the previous interstitial with
 * a new one bound to an InterstitialAdListener, which reports load and show outcomes back. doShow
 * shows it only when it reports ready. doHide calls onHide and then sends result 101 with "0" to
 * MARSDK.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialRequest;

public class InterstitialAd extends AdBase{

    TBVivaInterstitial interstitial;
    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        MARSDK.getInstance().onResult(101, "0");
    }

    @Override
    protected void doLoad(String code) {
        TBVivaInterstitialRequest request = new TBVivaInterstitialRequest(code, null, null);

        // Built with MARSDK's context; a later doLoad drops the reference to this object.
        interstitial = new TBVivaInterstitial(MARSDK.getInstance().getContext(), request);
        interstitial.setInterstitialAdListener(new InterstitialAdListener(this));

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
            // A missing or not-ready interstitial fails the show at once instead of waiting for
            // the load to finish.
            onShow(false, "interstitialAd isReady false");
        }
    }
}
