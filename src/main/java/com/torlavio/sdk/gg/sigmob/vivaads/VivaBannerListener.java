/*
 * Forwards the banner SDK's callbacks to the VivaBanner that made it. A load success or error
 * becomes onLoad, and a click becomes onClick. The auto-refresh and close callbacks are ignored,
 * so a close reports no onHide through here.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.banner.TBVivaBannerListener;
import com.vivatb.sdk.models.AdInfo;

/**
 * Maps banner SDK callbacks onto the owning VivaBanner.
 */
class VivaBannerListener implements TBVivaBannerListener {
    final VivaBanner owner;

    VivaBannerListener(VivaBanner owner){
        this.owner = owner;
    }

    @Override
    public void onAdAutoRefreshed(AdInfo adInfo) {

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        owner.onClick();
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        // Stored before onShow, so the game's listener can already read the shown placement from
        // adInfo.
        owner.adInfo = adInfo;
        owner.onShow(true, null);
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

    }

    @Override
    public void onAdLoadSuccess(String adChannel) {
        owner.onLoad(true, adChannel);
    }

    @Override
    public void onAdLoadError(TBVivaError tbVivaError, String s) {
        // The error's toString becomes the message, and the placement argument is dropped.
        owner.onLoad(false, tbVivaError.toString());
    }

    @Override
    public void onAdAutoRefreshFail(TBVivaError tbVivaError, String s) {

    }
}
