/*
 * Tests the four interstitial kinds through shared scenarios: a single placement played and
 * closed, a two-placement pool that should show the higher eCPM and load again after close, and
 * shows with no ready ad.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlavio.sdk.AdTestSupport;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.vivatb.sdk.models.AdInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class InterstitialTest extends AdTestSupport {

    /**
     * Shared by InterstitialAd and InterstitialAdV2: each should load, show, log an event of type
     * 2, report a tap, and on Close report a hide plus MARSDK result 101 with the message 0.
     */
    private void playsAndCloses(AdBase ad) {
        track(ad).load("single");
        idle();
        ad.show(0);
        idle();
        assertTrue(ShadowLog.getLogsForTag("MARSDK-AD").stream().anyMatch(log -> log.msg.contains("type=2")));
        // top() is the full-screen overlay here, and clicking it counts as a tap on the ad.
        top().performClick();
        find("Close").performClick();
        assertEquals(Arrays.asList("load true", "show true", "click", "hide"), events);
        // The close reaches the game twice: as onHide on the ad, and as a MARSDK result.
        assertEquals(Collections.singletonList("101 0"), results);
    }

    @Test
    public void interstitialAdPlaysAndCloses() {
        playsAndCloses(new InterstitialAd());
    }

    @Test
    public void interstitialAdV2PlaysAndCloses() {
        playsAndCloses(new InterstitialAdV2());
    }

    /**
     * Shared by both pool kinds: with eCPMs of 2 and 7, the pool should show inter-high.
     */
    private void poolShowsHighestAndReloads(AdBase ad) {
        AdInfo.setECPM("inter-low", 2);
        AdInfo.setECPM("inter-high", 7);
        track(ad).load("inter-low,inter-high");
        idle();
        ad.show(0);
        idle();
        assertEquals("inter-high", ad.adInfo.getPlacementId());
        find("Close").performClick();
        // Checked before any idle, so the close result must be reported during the click itself.
        assertEquals(Collections.singletonList("101 0"), results);
        // the closed entry loads again
        idle();
        // Trace: two initial loads, the show, the hide on close, then one more load true as the
        // closed inter-high loads again.
        assertEquals(Arrays.asList("load true", "load true", "show true", "hide", "load true"), events);
    }

    @Test
    public void interstitialCacheAdShowsTheHighestECPMAndReloads() {
        poolShowsHighestAndReloads(new InterstitialCacheAd());
    }

    @Test
    public void interstitialEntryAdShowsTheHighestECPMAndReloads() {
        poolShowsHighestAndReloads(new InterstitialEntryAd());
    }

    @Test
    public void showWithoutAReadyAdFails() {
        // Neither ad was loaded, so each show is expected to fail with the isReady message.
        track(new InterstitialAd()).show(0);
        track(new InterstitialAdV2()).show(0);
        InterstitialEntryAd pool = track(new InterstitialEntryAd());
        pool.load("entry");
        idle();
        pool.show(0);
        idle();
        find("Close").performClick();
        // shown again before the closed entry has loaded again
        pool.show(0);
        // The same message is expected from the two unloaded single ads and from the pool, whose
        // only entry was used and has not loaded again before the immediate show.
        String notReady = "show false interstitialAd isReady false";
        assertEquals(Arrays.asList(notReady, notReady, "load true", "show true", "hide", notReady), events);
    }
}
