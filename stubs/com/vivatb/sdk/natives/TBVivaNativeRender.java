// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: what makes and fills the view of a native ad.
package com.vivatb.sdk.natives;

import android.content.Context;
import android.view.View;

public interface TBVivaNativeRender {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, TBVivaNativeData nativeData);
}
