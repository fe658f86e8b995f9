/*
 * Keeps preloaded interstitials, one per ad code entry, on top of CachedAdBase. createEntry and
 * reloadEntry each build a new TBVivaInterstitial whose CachedInterstitialListener reports the
 * load outcome for that entry. doShow picks an entry and shows its interstitial. doHide calls
 * onHide, releases the picked entry and sends result 101 with "0" to MARSDK, in that order.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.sigmob.CachedAdBase;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialRequest;

public class InterstitialCacheAd extends CachedAdBase {

    /**
     * Cache entry holding the interstitial built for its code; the field is replaced on every
     * reload.
     */
    public class InterstitialEntry extends CachedAdBase.CachedAdEntry {

        public InterstitialEntry(String code) {
            super(code);
        }
        TBVivaInterstitial interstitial;

    }

    /**
     * Entry picked by the last doShow, released on hide; null when no entry was available.
     */
    InterstitialEntry current = null;

    /**
     * Marks the entry LOADING, builds the request from the entry's code and starts loading;
     * completion arrives through onEntryLoaded or onEntryLoadFail.
     */
    private TBVivaInterstitial loadInterstitial(InterstitialEntry entry) {
        entry.loadState = AdEvent.LoadState.LOADING;

        TBVivaInterstitialRequest request = new TBVivaInterstitialRequest(entry.code, null, null);
        TBVivaInterstitial interstitialAd = new TBVivaInterstitial(MARSDK.getInstance().getContext(), request);
        interstitialAd.setInterstitialAdListener(new CachedInterstitialListener(this, interstitialAd, entry));
        interstitialAd.loadAd();

        return interstitialAd;
    }

    @Override
    protected CachedAdBase.CachedAdEntry createEntry(String code) {
        InterstitialEntry entry = new InterstitialEntry(code);
        entry.interstitial = loadInterstitial(entry);
        return entry;
    }

    @Override
    protected void reloadEntry(CachedAdBase.CachedAdEntry _entry) {
        // The base reloadEntry is not called here; a new interstitial simply replaces the old one.
        InterstitialEntry entry = (InterstitialEntry) _entry;
        entry.interstitial = loadInterstitial(entry);
    }

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        releaseEntry(current);
        MARSDK.getInstance().onResult(101, "0");
    }

    @Override
    protected void doShow() {
        super.doShow();
        current = (InterstitialEntry) pickEntry(entries);
        if (current != null) {
            // Shown without an isReady check; when pickEntry returns null, nothing is shown and no
            // failure is reported from here.
            current.interstitial.show(MARSDK.getInstance().getContext(), null);
        }
    }
}
