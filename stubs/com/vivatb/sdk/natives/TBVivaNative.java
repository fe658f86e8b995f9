// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: loads native ad items, each
// with a placeholder title and description. Answers are posted to the main Looper.
package com.vivatb.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivatb.sdk.TBVivaError;
import com.vivatb.sdk.models.AdInfo;

import java.util.Collections;
import java.util.List;

public class TBVivaNative {
    public interface NativeAdLoadListener {
        void onFeedAdLoad(String adChannel);

        void onError(TBVivaError error, String placementId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private List<TBVivaNativeData> dataList;

    public TBVivaNative(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(NativeAdLoadListener listener) {
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(new TBVivaError(1, "empty placement id"), placementId);
            } else {
                dataList = Collections.singletonList(new TBVivaNativeData(new AdInfo(placementId),
                        "Ad " + placementId, "Placeholder of the ad SDK stand-in"));
                listener.onFeedAdLoad(AdInfo.CHANNEL);
            }
        });
    }

    public List<TBVivaNativeData> getNativeADDataList() {
        return dataList;
    }
}
