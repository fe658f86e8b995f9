package com.torlavio.sdk.gg;

/**
 * The events of one ad, implemented by the game.
 */
public interface AdEvent {

    /**
     * Load state of one cached ad entry.
     */
    enum LoadState {
        /**
         * A new pool entry starts NOT_LOADED; show only picks LOADED entries.
         */
        NOT_LOADED, LOADING, LOADED, FAILED
    }

    void onLoad(boolean success, String msg);

    void onShow(boolean success, String msg);

    void onClick();

    void onHide();
}
