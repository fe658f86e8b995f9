/*
 * Template for one ad. The public load, show and hide calls forward to the protected doLoad,
 * doShow and doHide hooks, which do nothing here and are overridden by subclasses. Subclasses
 * report back through onLoad, onShow, onClick and onHide, and each passes the event to the
 * AdEvent, or drops it while none is set.
 */
package com.torlavio.sdk.gg.sigmob;

import com.torlavio.sdk.gg.AdEvent;
import com.vivatb.sdk.models.AdInfo;

/**
 * Base of every ad: the game calls load, show and hide, and gets the ad's events through its AdEvent.
 */
public class AdBase {
    /**
     * Filled in by subclass listeners when an ad is shown; GameExample and the tests read it to
     * see which placement appeared.
     */
    public AdInfo adInfo;
    /** 1 = top, otherwise bottom. */
    protected int showPos;
    private AdEvent adEvent;

    public void setAdEvent(AdEvent adEvent) {
        this.adEvent = adEvent;
    }

    public void load(String code) {
        doLoad(code);
    }

    public void show(int pos) {
        // Stored before doShow so the subclass hook reads the position of this call.
        showPos = pos;
        doShow();
    }

    public void hide() {
        doHide();
    }

    protected void doLoad(String code) {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    public void onLoad(boolean success, String msg) {
        if (adEvent != null) {
            adEvent.onLoad(success, msg);
        }
    }

    public void onShow(boolean success, String msg) {
        if (adEvent != null) {
            adEvent.onShow(success, msg);
        }
    }

    public void onClick() {
        if (adEvent != null) {
            adEvent.onClick();
        }
    }

    public void onHide() {
        if (adEvent != null) {
            adEvent.onHide();
        }
    }
}
