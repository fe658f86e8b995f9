/*
 * Caches interstitials per ad code on top of CachedAdBase, with InterstitialEntryListener
 * reporting each entry's load outcome back. createEntry and reloadEntry build and start a new
 * interstitial for the entry. doShow picks an entry and shows it only if ready, otherwise failing
 * the show. doHide releases the picked entry, sends result 101 with "0" to MARSDK and then calls
 * onHide.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.sigmob.CachedAdBase;
import com.vivatb.sdk.interstitial.TBVivaInterstitial;
import com.vivatb.sdk.interstitial.TBVivaInterstitialRequest;

public class InterstitialEntryAd extends CachedAdBase {

    /**
     * Cache entry holding the interstitial for its code; replaced on every reload.
     */
    public class CachedInterstitialEntry extends CachedAdBase.CachedAdEntry {

        public CachedInterstitialEntry(String code) {
            super(code);
        }
        TBVivaInterstitial interstitial;

    }

    /**
     * Entry picked by the last doShow and released on hide; may be null.
     */
    CachedInterstitialEntry current = null;

    /**
     * Unlike InterstitialCacheAd, this does not set the entry's load state before starting the
     * load.
     */
    private TBVivaInterstitial loadInterstitial(CachedInterstitialEntry entry) {
        TBVivaInterstitialRequest request = new TBVivaInterstitialRequest(entry.code, null, null);
        TBVivaInterstitial interstitialAd = new TBVivaInterstitial(MARSDK.getInstance().getContext(), request);
        interstitialAd.setInterstitialAdListener(new InterstitialEntryListener(this, interstitialAd, entry));
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /**
     * The return type is narrowed to the concrete entry class; callers through CachedAdBase still
     * see a CachedAdEntry.
     */
    @Override
    protected CachedInterstitialEntry createEntry(String code) {
        CachedInterstitialEntry entry = new CachedInterstitialEntry(code);
        entry.interstitial = loadInterstitial(entry);
        return entry;
    }

    @Override
    protected void reloadEntry(CachedAdBase.CachedAdEntry _entry) {
        CachedInterstitialEntry entry = (CachedInterstitialEntry) _entry;
        entry.interstitial = loadInterstitial(entry);
    }

    @Override
    protected void doHide() {
        super.doHide();
        releaseEntry(current);
        MARSDK.getInstance().onResult(101, "0");
        onHide();
    }

    @Override
    protected void doLoad(String code) {
        // Defers entirely to the base load.
        super.doLoad(code);
    }


    @Override
    protected void doShow() {
        super.doShow();
        current = (CachedInterstitialEntry) pickEntry(entries);
        if (current != null) {
            // A picked entry whose interstitial is missing or not ready fails the show; a null
            // pick sends no show result at all.
            if(current.interstitial!=null && current.interstitial.isReady()) {
                current.interstitial.show(MARSDK.getInstance().getContext(), null);
            }else{
                onShow(false, "interstitialAd isReady false");
            }
        }
    }
}
