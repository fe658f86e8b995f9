package com.torlavio.sdk;

import android.app.Activity;

/**
 * Holds the game's Activity and hands results of the ads to the game's listener.
 */
public class MARSDK {

    /**
     * Receives the results that the ads send, such as 101 when an interstitial is closed.
     */
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    /**
     * Made once when the class loads, so getInstance never returns null and every caller shares
     * one Activity and one listener.
     */
    private static final MARSDK instance = new MARSDK();

    private Activity context;
    private ResultListener resultListener;

    public static MARSDK getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // Ads read this Activity through getContext when they load or show, so init must come
        // before the first load; until then getContext gives null.
        this.context = activity;
    }

    public Activity getContext() {
        return context;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void onResult(int code, String msg) {
        // With no listener set, results are dropped without notice.
        if (resultListener != null) {
            resultListener.onResult(code, msg);
        }
    }
}
