/*
 * Tests both banner kinds through their views and events: VivaBanner's placement by show position,
 * its click and its hide; load errors from banner and native; and BannerCacheAd's choice by eCPM,
 * reload on hide, and handling of repeated loads and shows.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.AdTestSupport;
import com.vivatb.sdk.banner.TBVivaBannerView;
import com.vivatb.sdk.models.AdInfo;

import org.junit.Test;

import java.util.Arrays;

public class BannerTest extends AdTestSupport {

    /**
     * The activity's content view is a FrameLayout, so the container carries
     * FrameLayout.LayoutParams, whose gravity reflects the show position.
     */
    private static int gravity(View container) {
        return ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity;
    }

    @Test
    public void vivaBannerLoadsShowsAtTopClicksAndHides() {
        VivaBanner banner = track(new VivaBanner());
        banner.load("banner-top");
        // Lets the load answer arrive, so the banner is ready before show.
        idle();
        banner.show(1);
        idle();
        ViewGroup container = (ViewGroup) top();
        // Position 1 is expected to give a container at the top, centred horizontally.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(container));
        assertTrue(container.getChildAt(0) instanceof TBVivaBannerView);
        // Clicks the banner view inside the container directly.
        container.getChildAt(0).performClick();
        banner.hide();
        // hide is expected to make the container gone at once, with no idle.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("load true", "show true", "click", "hide"), events);
    }

    @Test
    public void vivaBannerShowsAtBottomOtherwise() {
        VivaBanner banner = track(new VivaBanner());
        banner.load("banner-bottom");
        idle();
        banner.show(0);
        // There is no idle after show: the gravity is fixed when the container is made.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(top()));
    }

    @Test
    public void loadErrorsReachTheGame() {
        // An empty code is expected to fail the load for both kinds; the idle lets both errors
        // arrive.
        track(new VivaBanner()).load("");
        track(new NativeAd()).load("");
        idle();
        assertEquals(Arrays.asList("load false", "load false"), events);
    }

    @Test
    public void bannerPoolShowsTheHighestECPMAndReloadsItOnHide() {
        AdInfo.setECPM("pool-low", 1);
        // With eCPMs of 1 and 5, the pool should show pool-high first.
        AdInfo.setECPM("pool-high", 5);
        BannerCacheAd banner = track(new BannerCacheAd());
        banner.load("pool-low,pool-high");
        idle();
        banner.show(0);
        idle();
        TBVivaBannerView shown = (TBVivaBannerView) ((ViewGroup) top()).getChildAt(0);
        // The banner view's cached AdInfo shows which placement was put on screen.
        assertEquals("pool-high", shown.checkValidAdCaches().get(0).getPlacementId());
        assertEquals("pool-high", banner.adInfo.getPlacementId());
        banner.hide();
        // the shown entry is loading again, so the next show takes the other one
        banner.show(0);
        idle();
        assertEquals("pool-low", banner.adInfo.getPlacementId());
        // Trace: two loads, the show of pool-high, the hide, then the reload of pool-high posted
        // before the second show's event, and finally the show of pool-low.
        assertEquals(Arrays.asList("load true", "load true", "show true", "hide", "load true", "show true"), events);
    }

    @Test
    public void bannerPoolKeepsItsBannerOnAReloadAndOneContainerOnReshow() {
        BannerCacheAd banner = track(new BannerCacheAd());
        banner.load(",pool-shown"); // the empty placement id fails
        idle();
        banner.show(0);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child count of the content while the banner is shown, kept for comparison after a hide
        // and reshow.
        int children = content.getChildCount();
        banner.load(",pool-shown"); // reloads the failed entry while the banner is on screen
        idle();
        // Still one view in the container: the reload is expected not to add or replace the shown
        // banner.
        assertEquals(1, ((ViewGroup) top()).getChildCount());
        banner.hide();
        idle();
        banner.show(0);
        // The same count means the reshow replaced its container instead of stacking a new one,
        // and that container again holds one view.
        assertEquals(children, content.getChildCount());
        assertEquals(1, ((ViewGroup) top()).getChildCount());
    }
}
