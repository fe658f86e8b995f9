/*
 * Keeps preloaded banner views, one per ad code entry, on top of CachedAdBase, and shows one of
 * them in an overlay. createEntry and reloadEntry each build a fresh TBVivaBannerView whose
 * BannerAdListener reports the load outcome back for that entry. doShow rebuilds the overlay at
 * showPos, picks an entry with pickEntry and attaches its view only if it is ready. doHide hides
 * the overlay and releases the picked entry. The container and current fields are shared by show
 * and hide, so hide acts on whatever the last show picked.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.sigmob.CachedAdBase;
import com.vivatb.sdk.banner.TBVivaBannerRequest;
import com.vivatb.sdk.banner.TBVivaBannerView;

public class BannerCacheAd extends CachedAdBase {

    /**
     * Cache entry holding the banner view built for its code; the field is replaced with a new
     * view on every reload.
     */
    class BannerEntry extends CachedAdBase.CachedAdEntry {
        TBVivaBannerView bannerView;

        public BannerEntry(String code) {
            super(code);
        }
    }

    /**
     * Overlay made by the last doShow; null until the first show.
     */
    private ViewGroup container = null;
    /**
     * Entry picked by the last doShow and released on hide; null when no entry was available.
     */
    private BannerEntry current = null;

    /**
     * Adds a vertical LinearLayout over the activity content frame and returns it; every call adds
     * a new layout, so doShow removes the previous one.
     */
    public static ViewGroup createContainer(Activity activity, int pos) {
        FrameLayout topView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.FILL_HORIZONTAL);

        topView.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 1 = top, otherwise bottom, both horizontally centered
        FrameLayout.LayoutParams lp;
        if (pos == 1) {
            lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        layout.requestLayout();
        return layout;
    }

    /**
     * Marks the entry LOADING, creates a new banner view whose listener is bound to this entry,
     * and starts the request. The result arrives later through onEntryLoaded or onEntryLoadFail.
     */
    private TBVivaBannerView loadBanner(BannerEntry entry) {
        entry.loadState = AdEvent.LoadState.LOADING;

        TBVivaBannerView bannerView = new TBVivaBannerView(MARSDK.getInstance().getContext());
        bannerView.setAutoAnimation(true);
        bannerView.setAdListener(new BannerAdListener(this, bannerView, entry));
        if (container != null) {
            // Takes only this entry's old view off the screen; other entries' banners stay.
            container.removeView(entry.bannerView);
        }

        // The request carries only the entry's ad code; the other two arguments are null.
        TBVivaBannerRequest request = new TBVivaBannerRequest(entry.code, null, null);
        bannerView.loadAd(request);

        // Returned rather than stored, so the caller assigns it to entry.bannerView afterwards;
        // that is why the removal above still finds the old view.
        return bannerView;
    }

    @Override
    protected CachedAdBase.CachedAdEntry createEntry(String code) {
        BannerEntry entry = new BannerEntry(code);
        entry.bannerView = loadBanner(entry);
        return entry;
    }

    @Override
    protected void reloadEntry(CachedAdBase.CachedAdEntry _entry) {
        // The base reload step runs before the replacement view is built.
        super.reloadEntry(_entry);
        BannerEntry entry = (BannerEntry) _entry;
        entry.bannerView = loadBanner(entry);
    }

    @Override
    protected void doHide() {
        super.doHide();
        if (container != null) {
            container.setVisibility(View.GONE);
            // Releases whatever the last doShow picked, which may be null if no entry was found.
            releaseEntry(current);
        }
        // Reached whether or not an overlay exists.
        onHide();
    }

    @Override
    protected void doShow() {
        Log.e("MARSDK-AD","Banner广告展示");
        super.doShow();
        if (container != null) {
            // Children are detached first so the banner can be added to the new overlay; Android
            // refuses to add a view that still has a parent.
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
        }

        // showPos is passed through unchanged as the position argument.
        container = createContainer(MARSDK.getInstance().getContext(), showPos);

        // pickEntry chooses from entries; a null result means no usable entry and is reported as a
        // failed show.
        current = (BannerEntry) pickEntry(entries);
        if(current != null){
            TBVivaBannerView bannerView = current.bannerView;
            if(bannerView != null){
                // A view that is not ready is not added, and no onShow is sent from here; success
                // is reported by BannerAdListener.onAdShown.
                if(bannerView.isReady() && container != null){
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.addView(bannerView, lp);
                }
            }
        }else{
            onShow(false, "error");
        }
    }
}
