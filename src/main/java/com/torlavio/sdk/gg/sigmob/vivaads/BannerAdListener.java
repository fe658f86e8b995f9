/*
 * Relays the callbacks of one banner view to its BannerCacheAd for a single cache entry. A load
 * success hands the view's valid cached ads and the entry to onEntryLoaded. A load error passes
 * the entry to onEntryLoadFail. Shows and clicks go to the owner, and auto-refresh and close
 * events are ignored.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.util.Log;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.banner.TBVivaBannerListener;
import com.vivatb.sdk.banner.TBVivaBannerView;
import com.vivatb.sdk.models.AdInfo;

import java.util.List;

class BannerAdListener implements TBVivaBannerListener {
    final TBVivaBannerView view;
    final BannerCacheAd.BannerEntry entry;
    final BannerCacheAd owner;

    BannerAdListener(BannerCacheAd owner, TBVivaBannerView view, BannerCacheAd.BannerEntry entry){
        this.owner = owner;
        this.view = view;
        this.entry = entry;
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
        // Set before onShow, so the owner already holds this ad's info when its show handler runs.
        owner.adInfo = adInfo;
        owner.onShow(true, null);
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

    }

    @Override
    public void onAdLoadSuccess(String adChannel) {
        //获取缓存的广告
        List<AdInfo> list = this.view.checkValidAdCaches();
        for (AdInfo info : list) {
            // Logs one line per cached ad, without the ad's details.
            Log.e("MARSDK-AD", "onAdLoadSuccess: " );
        }
        // The list comes from this listener's own view, the one loadBanner made for this entry, so
        // the ads reported belong to this entry only.
        owner.onEntryLoaded(list, entry);
    }

    @Override
    public void onAdLoadError(TBVivaError tbVivaError, String s) {
        owner.onEntryLoadFail(entry);
    }

    @Override
    public void onAdAutoRefreshFail(TBVivaError tbVivaError, String s) {

    }
}
