/*
 * Handles interaction callbacks of native ad data for a NativeAd. Render success counts as the
 * successful show. An error is a failed show carrying the error text. Exposure only records the ad
 * info, and clicks go to onClick. Each event is also logged under the MARSDK-AD tag.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.util.Log;
import android.view.View;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;
import com.vivatb.sdk.natives.TBVivaNativeData;

class NativeInteractionListener implements TBVivaNativeData.NativeAdInteractionListener {
    final NativeAd owner;
    NativeInteractionListener(NativeAd owner){
        this.owner = owner;
    }

    @Override
    public void onADClicked(AdInfo adInfo) {
        owner.onClick();
        Log.d("MARSDK-AD", "NativeBannerAd onADClicked");
    }

    @Override
    public void onADError(AdInfo adInfo, TBVivaError tbVivaError) {
        Log.d("MARSDK-AD", "NativeBannerAd onADError." + tbVivaError.toString());
        owner.onShow(false, tbVivaError.toString());
    }

    @Override
    public void onADExposed(AdInfo adInfo) {
        // Exposure updates adInfo but does not call onShow; the show result comes from
        // onADRenderSuccess or onADError.
        owner.adInfo = adInfo;
        Log.d("MARSDK-AD", "NativeBannerAd onADExposed." + adInfo.toString());
    }

    @Override
    public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
        // The rendered view and the two size values are not used; only the ad info and success are
        // passed on.
        owner.adInfo = adInfo;
        Log.d("MARSDK-AD", "NativeBannerAd onADRenderSuccess");
        owner.onShow(true, null);
    }
}
