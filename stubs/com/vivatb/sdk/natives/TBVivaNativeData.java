// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: one loaded native ad item.
// Answers are posted to the main Looper.
package com.vivatb.sdk.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

import java.util.List;

public class TBVivaNativeData {
    public interface NativeAdInteractionListener {
        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, TBVivaError error);

        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdInfo adInfo;
    private final String title;
    private final String desc;
    private NativeAdInteractionListener listener;

    TBVivaNativeData(AdInfo adInfo, String title, String desc) {
        this.adInfo = adInfo;
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Makes the ad view through the render, puts it into the container and reports the render. */
    public void connectAdToView(Activity activity, ViewGroup container, TBVivaNativeRender render) {
        View view = render.createView(activity, 0);
        render.renderAdView(view, this);
        container.addView(view);
        handler.post(() -> {
            listener.onADRenderSuccess(adInfo, view, view.getWidth(), view.getHeight());
            listener.onADExposed(adInfo);
        });
    }

    /** A click on any of these views is reported as a click on the ad. */
    public void bindViewForInteraction(List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onADClicked(adInfo));
        }
    }
}
