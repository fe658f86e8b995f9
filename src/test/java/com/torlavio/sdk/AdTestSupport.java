package com.torlavio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.sigmob.AdBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs ads as a game does: an Activity handed to MARSDK, an AdEvent on each ad that records what it
 * hears, and the main Looper run until the ad SDK's answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();
    protected final List<String> results = new ArrayList<>();

    @Before
    public void startGame() {
        // setup() brings the Activity up to resumed, so the content view exists for ad containers.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MARSDK is one shared instance, so each test's init and listener replace the ones from
        // the test before.
        MARSDK.getInstance().init(activity);
        MARSDK.getInstance().setResultListener((code, msg) -> results.add(code + " " + msg));
    }

    protected <T extends AdBase> T track(T ad) {
        ad.setAdEvent(new AdEvent() {
            // Loads and clicks record no message, so tests compare outcomes only; a failed show
            // keeps its message.
            public void onLoad(boolean success, String msg) { events.add("load " + success); }
            public void onShow(boolean success, String msg) { events.add(success ? "show true" : "show false " + msg); }
            public void onClick() { events.add("click"); }
            public void onHide() { events.add("hide"); }
        });
        return ad;
    }

    protected static void idle() {
        // The ad SDK posts its answers to the main Looper, so none of them arrive until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view put last over the activity's content: an ad's container or overlay. */
    protected View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // ViewGroup.getChildAt gives null for index -1, so this returns null when nothing is over
        // the content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    protected View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        top().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The match ignores case and takes substrings. get(0) throws IndexOutOfBoundsException
        // when no view matches.
        return found.get(0);
    }
}
