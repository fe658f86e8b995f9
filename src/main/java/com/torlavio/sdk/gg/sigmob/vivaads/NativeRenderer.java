/*
 * Supplies the SDK with a single prebuilt view and lets NativeAd fill it. createView ignores the
 * context and type and always returns the view given at construction, so every ad rendered through
 * one renderer uses that same view. renderAdView makes the view visible and passes it with the ad
 * data to owner.bindAdView.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.content.Context;
import android.view.View;

import com.vivatb.sdk.natives.TBVivaNativeData;
import com.vivatb.sdk.natives.TBVivaNativeRender;

class NativeRenderer implements TBVivaNativeRender {
    final NativeAd owner;
    final View view;

    NativeRenderer(NativeAd owner, View view){
        this.owner = owner;
        this.view = view;
    }

    @Override
    public View createView(Context context, int i) {
        return view;
    }


    // 此函数用于渲染
    @Override
    public void renderAdView(View view, TBVivaNativeData tbVivaNativeData) {
        // Made visible before binding, so the view shows even if it was hidden earlier.
        view.setVisibility(View.VISIBLE);
        owner.bindAdView(view, tbVivaNativeData);
    }
}
