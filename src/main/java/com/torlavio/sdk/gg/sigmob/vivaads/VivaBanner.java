/*
 * Shows a single banner view in an overlay at the top or bottom of the activity content. doLoad
 * builds a new banner view bound to VivaBannerListener and starts its request. doShow rebuilds the
 * overlay at showPos and adds the view only if it is ready. doHide sets the overlay to GONE and
 * calls onHide. The container field is shared by all three methods, and each show replaces it.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.vivatb.sdk.banner.TBVivaBannerRequest;
import com.vivatb.sdk.banner.TBVivaBannerView;

public class VivaBanner extends AdBase {

    /**
     * Banner from the last doLoad; replaced on every load.
     */
    private TBVivaBannerView bannerView;
    /**
     * Overlay from the last doShow; null until the first show.
     */
    private ViewGroup container = null;

    /**
     * Adds a new vertical LinearLayout with full width and wrapped height to the content
     * FrameLayout, then pins it by gravity. Each call adds another layout, so the caller must
     * remove the old one.
     */
    public static ViewGroup createContainer(Activity activity, int pos) {
        FrameLayout topView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.FILL_HORIZONTAL);

        // The FrameLayout converts these LinearLayout params into its own FrameLayout.LayoutParams
        // when adding the child, which is why the casts below succeed.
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

        // The gravity was changed on params already attached, so a new layout pass is requested to
        // apply it.
        layout.requestLayout();
        return layout;
    }

    @Override
    protected void doHide() {
        super.doHide();
        if (container != null) {
            // Only hides the overlay; it stays attached until the next doShow removes it.
            container.setVisibility(View.GONE);
        }
        onHide();
    }

    @Override
    protected void doLoad(String code) {
        super.doLoad(code);
        // A new view is built on every load; the previous one is no longer referenced here.
        bannerView = new TBVivaBannerView(MARSDK.getInstance().getContext());
        bannerView.setAutoAnimation(true);
        bannerView.setAdListener(new VivaBannerListener(this));
        if (container != null) {
            // Clears the old banner from the visible overlay; the new view is added on the next
            // show.
            container.removeAllViews();
        }

        // The request carries only the ad code; the other two arguments are null.
        TBVivaBannerRequest request = new TBVivaBannerRequest(code, null, null);
        if(bannerView != null){
            bannerView.loadAd(request);
        }
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Empties and removes the previous container before a new one is created, because
        // createContainer does not reuse it.
        if (container != null) {
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // showPos is passed through unchanged as the position argument.
        container = createContainer(MARSDK.getInstance().getContext(), showPos);

        if(bannerView != null) {
            // When the view is not ready, nothing is added and doShow reports no result itself.
            if (bannerView.isReady() && container != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(bannerView, lp);
            }
        }
    }

}
