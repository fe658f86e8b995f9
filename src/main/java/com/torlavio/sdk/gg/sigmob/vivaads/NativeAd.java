/*
 * Loads one native ad through TBVivaNative. On show it builds its own white vertical view, with
 * title text, description text and a Close button, and hands it with a fresh container to the
 * SDK's connectAdToView. doShow needs dataList to be non-empty, but this class never fills it; the
 * load listener is given this ad. Hide only makes the container gone, and the next show detaches
 * the old container before making a new one.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.vivatb.sdk.natives.TBVivaNative;
import com.vivatb.sdk.natives.TBVivaNativeData;

import java.util.Collections;
import java.util.List;

/**
 * Native ad shown as a title, a description and a Close button in a container made like
 * VivaBanner's.
 */
public class NativeAd extends AdBase {

    TBVivaNative vivaNative;
    /**
     * Only the first element is shown; a null or empty list makes show fail.
     */
    List<TBVivaNativeData> dataList;
    /**
     * The last container made by doShow, kept so that a reshow can detach it and hide can make it
     * gone.
     */
    private ViewGroup container = null;

    @Override
    protected void doLoad(String code) {
        super.doLoad(code);
        // Each load makes a new TBVivaNative on MARSDK's Activity, so MARSDK.init must have run
        // first.
        vivaNative = new TBVivaNative(MARSDK.getInstance().getContext(), code);
        vivaNative.loadAd(new NativeLoadListener(this));
    }

    @Override
    protected void doShow() {
        super.doShow();
        if (dataList == null || dataList.isEmpty()) {
            onShow(false, "native ad not loaded");
            return;
        }
        Activity activity = MARSDK.getInstance().getContext();
        // Detaches the previous container, so repeated shows leave one container over the content
        // instead of a stack.
        if (container != null) {
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Uses the same helper as the banner, so showPos places the container at the top or bottom
        // in the same way.
        container = VivaBanner.createContainer(activity, showPos);

        LinearLayout adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        adView.setBackgroundColor(Color.WHITE);
        // The tags title, desc and close are how bindAdView finds these views later, so both
        // places must use the same strings.
        adView.addView(createText(activity, "title"));
        adView.addView(createText(activity, "desc"));
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag("close");
        adView.addView(close);

        TBVivaNativeData data = dataList.get(0);
        data.setInteractionListener(new NativeInteractionListener(this));
        data.connectAdToView(activity, container, new NativeRenderer(this, adView));
    }

    private static TextView createText(Activity activity, String tag) {
        TextView text = new TextView(activity);
        text.setTextColor(Color.BLACK);
        text.setTag(tag);
        return text;
    }

    /**
     * view must contain views tagged title, desc and close, as built in doShow; the whole view is
     * then registered with the SDK for click interaction.
     */
    void bindAdView(View view, TBVivaNativeData data) {
        ((TextView) view.findViewWithTag("title")).setText(data.getTitle());
        ((TextView) view.findViewWithTag("desc")).setText(data.getDesc());
        view.findViewWithTag("close").setOnClickListener(new CloseClickListener(this));
        data.bindViewForInteraction(Collections.singletonList(view));
    }

    @Override
    protected void doHide() {
        super.doHide();
        // The container stays attached and only its visibility changes, and onHide is reported
        // even if nothing was shown.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        onHide();
    }
}
