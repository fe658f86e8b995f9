/*
 * Tests CachedAdBase's pool rules through a BannerCacheAd: pickEntry choosing among hand-built
 * entries, a show before anything has loaded, one failed-load report once all entries fail, and a
 * later load reloading only the failed entries.
 */
package com.torlavio.sdk.gg.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torlavio.sdk.AdTestSupport;
import com.torlavio.sdk.gg.AdEvent.LoadState;
import com.torlavio.sdk.gg.sigmob.vivaads.BannerCacheAd;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CachedAdBaseTest extends AdTestSupport {

    /**
     * Builds a detached entry with a given state and eCPM; its placement p is never loaded.
     */
    private static CachedAdBase.CachedAdEntry entry(LoadState state, double eCPM) {
        CachedAdBase.CachedAdEntry entry = new CachedAdBase.CachedAdEntry("p");
        entry.loadState = state;
        entry.eCPM = eCPM;
        return entry;
    }

    @Test
    public void pickEntryTakesOnlyLoadedEntries() {
        CachedAdBase pool = track(new BannerCacheAd());
        CachedAdBase.CachedAdEntry best = entry(LoadState.LOADED, 3);
        // The FAILED, NOT_LOADED and LOADING entries are skipped despite higher eCPMs of 9, 8 and
        // 7; of the two LOADED entries, 3 beats 1.
        assertSame(best, pool.pickEntry(Arrays.asList(entry(LoadState.FAILED, 9), entry(LoadState.NOT_LOADED, 8),
                entry(LoadState.LOADING, 7), entry(LoadState.LOADED, 1), best)));
        assertNull(pool.pickEntry(Collections.singletonList(entry(LoadState.FAILED, 9))));
        pool.load("pending");
        // No idle runs between load and show, so no entry has loaded and the only event is a
        // failed show with the message error.
        pool.show(0);
        assertEquals(Collections.singletonList("show false error"), events);
    }

    @Test
    public void failedLoadsAreReportedOnceAllFailAndAreTheOnlyOnesReloaded() {
        // An empty code splits into one empty placement id, "".split(",") giving [""]; its load is
        // expected to fail, and with every entry failed a single load false is reported.
        track(new BannerCacheAd()).load("");
        idle();
        assertEquals(Collections.singletonList("load false"), events);

        CachedAdBase pool = track(new BannerCacheAd());
        // ",ok" splits into "" and "ok": the first is expected to fail and the second to load.
        pool.load(",ok");
        idle();
        CachedAdBase.CachedAdEntry failed = pool.entries.get(0);
        CachedAdBase.CachedAdEntry loaded = pool.entries.get(1);
        assertEquals(LoadState.FAILED, failed.loadState);
        pool.load(",ok");
        // A second load reuses the pool and adds no entries.
        assertEquals(2, pool.entries.size());
        // Only the failed entry is reloaded, at once; the test expects it LOADING while the loaded
        // one stays LOADED.
        assertEquals(LoadState.LOADING, failed.loadState);
        assertEquals(LoadState.LOADED, loaded.loadState);
        idle();
        // The retry fails again but reports nothing, because the other entry is still loaded, so
        // the events are the first pool's load false and the second pool's load true.
        assertEquals(Arrays.asList("load false", "load true"), events);
    }
}
