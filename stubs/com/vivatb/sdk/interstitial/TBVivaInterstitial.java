// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: an interstitial that shows a
// full-screen solid placeholder with a Close button. Answers are posted to the main Looper.
package com.vivatb.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TBVivaInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TBVivaInterstitialRequest request;
    private TBVivaInterstitialListener listener;
    private AdInfo adInfo;

    public TBVivaInterstitial(Activity activity, TBVivaInterstitialRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(TBVivaInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (request.placementId == null || request.placementId.isEmpty()) {
                listener.onInterstitialAdLoadError(new TBVivaError(1, "empty placement id"), request.placementId);
            } else {
                adInfo = new AdInfo(request.placementId);
                listener.onInterstitialAdLoadSuccess(AdInfo.CHANNEL);
            }
        });
    }

    public boolean isReady() {
        return adInfo != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        return adInfo == null ? Collections.emptyList() : Collections.singletonList(adInfo);
    }

    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo shown = adInfo;
        if (shown == null) {
            handler.post(() -> listener.onInterstitialAdPlayError(new TBVivaError(2, "ad not ready"), request.placementId));
            return;
        }
        adInfo = null;
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xFF37474F);
        overlay.setOnClickListener(v -> listener.onInterstitialAdClicked(shown));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            listener.onInterstitialAdPlayEnd(shown);
            listener.onInterstitialAdClosed(shown);
        });
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> listener.onInterstitialAdPlayStart(shown));
    }
}
