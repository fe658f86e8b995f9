package com.torlavio.sdk.gg.sigmob;

import com.torlavio.sdk.gg.AdEvent;
import com.vivatb.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad backed by a pool of entries, one per placement id of the code; show uses the loaded entry with
 * the highest eCPM.
 */
public abstract class CachedAdBase extends AdBase {

    /**
     * One placement of the pool with its load state and eCPM.
     */
    public static class CachedAdEntry {
        public final String code;
        public AdEvent.LoadState loadState = AdEvent.LoadState.NOT_LOADED;
        public double eCPM;

        public CachedAdEntry(String code) {
            this.code = code;
        }
    }

    protected final List<CachedAdEntry> entries = new ArrayList<>();

    protected abstract CachedAdEntry createEntry(String code);

    /**
     * The first load makes one entry per comma-separated placement id; a later load reloads the
     * entries that failed.
     */
    @Override
    protected void doLoad(String code) {
        super.doLoad(code);
        // Entries are made only once, so a later load with another code keeps the first
        // placements.
        if (entries.isEmpty()) {
            // split drops trailing empty ids but keeps leading ones: "a,b," gives two entries,
            // ",ok" gives an empty id and "ok", and "" gives one empty id.
            for (String placementId : code.split(",")) {
                entries.add(createEntry(placementId));
            }
        } else {
            for (CachedAdEntry entry : entries) {
                // Only FAILED entries load again; LOADING and LOADED entries are left as they are.
                if (entry.loadState == AdEvent.LoadState.FAILED) {
                    reloadEntry(entry);
                }
            }
        }
    }

    protected void reloadEntry(CachedAdEntry entry) {
        // A reset entry is no longer LOADED, so pickEntry skips it until it loads again.
        entry.loadState = AdEvent.LoadState.NOT_LOADED;
        entry.eCPM = 0;
    }

    /**
     * Reloads a shown entry so that the pool refills.
     */
    protected void releaseEntry(CachedAdEntry entry) {
        if (entry != null) {
            reloadEntry(entry);
        }
    }

    /**
     * Returns the loaded entry with the highest eCPM, or null when none is loaded.
     */
    protected CachedAdEntry pickEntry(List<CachedAdEntry> list) {
        CachedAdEntry best = null;
        for (CachedAdEntry entry : list) {
            // Strict > keeps the earlier entry on a tie: eCPMs 3, 5, 5 pick the second entry.
            if (entry.loadState == AdEvent.LoadState.LOADED && (best == null || entry.eCPM > best.eCPM)) {
                best = entry;
            }
        }
        return best;
    }

    public void onEntryLoaded(List<AdInfo> list, CachedAdEntry entry) {
        // The highest eCPM in the list, or 0 when the list is empty: 2 and 7 give 7.
        double eCPM = 0;
        for (AdInfo info : list) {
            eCPM = Math.max(eCPM, info.geteCPM());
        }
        entry.eCPM = eCPM;
        entry.loadState = AdEvent.LoadState.LOADED;
        // Sent once per loaded entry, so a pool of two placements sends onLoad(true) twice.
        onLoad(true, entry.code);
    }

    public void onEntryLoadFail(CachedAdEntry entry) {
        entry.loadState = AdEvent.LoadState.FAILED;
        // onLoad(false) is sent only once every entry has failed. It is sent again on each later
        // failure while all entries are still failed.
        for (CachedAdEntry e : entries) {
            if (e.loadState != AdEvent.LoadState.FAILED) {
                return;
            }
        }
        onLoad(false, "all entries failed");
    }
}
