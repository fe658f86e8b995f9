// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: a banner that shows a solid
// placeholder once loaded. Answers are posted to the main Looper.
package com.vivatb.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

import java.util.Collections;
import java.util.List;

public class TBVivaBannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TBVivaBannerListener listener;
    private AdInfo adInfo;

    public TBVivaBannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF1565C0);
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            if (adInfo != null) {
                listener.onAdClicked(adInfo);
            }
        });
    }

    /** The placeholder does not animate. */
    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void setAdListener(TBVivaBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(TBVivaBannerRequest request) {
        handler.post(() -> {
            if (request.placementId == null || request.placementId.isEmpty()) {
                listener.onAdLoadError(new TBVivaError(1, "empty placement id"), request.placementId);
            } else {
                adInfo = new AdInfo(request.placementId);
                listener.onAdLoadSuccess(AdInfo.CHANNEL);
            }
        });
    }

    public boolean isReady() {
        return adInfo != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        return adInfo == null ? Collections.emptyList() : Collections.singletonList(adInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) {
            AdInfo shown = adInfo;
            handler.post(() -> listener.onAdShown(shown));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
