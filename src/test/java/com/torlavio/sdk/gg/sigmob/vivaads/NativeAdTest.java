/*
 * Checks the native ad end to end: it loads and shows at the top with its title text visible, a
 * tap on the container's first child is reported as a click, and Close makes the container gone
 * and reports a hide.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.torlavio.sdk.AdTestSupport;

import org.junit.Test;

import java.util.Arrays;

public class NativeAdTest extends AdTestSupport {

    @Test
    public void nativeAdShowsClicksAndCloses() {
        NativeAd ad = track(new NativeAd());
        ad.load("native");
        idle();
        ad.show(1);
        idle();
        ViewGroup container = (ViewGroup) top();
        assertTrue(find("Ad native").isShown());
        container.getChildAt(0).performClick();
        find("Close").performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("load true", "show true", "click", "hide"), events);
    }
}
