/*
 * Drives one Activity through every ad kind in turn, all sharing the MARSDK singleton. play wires
 * a printing AdEvent to each ad, then loads, shows, taps, and closes or hides it, running the main
 * Looper after each step. Results such as the interstitial's close code come through the MARSDK
 * listener set in run. The InterstitialAd is kept so that it can be shown once more, without a new
 * load, at the end.
 */
package com.torlavio.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.sigmob.AdBase;
import com.torlavio.sdk.gg.sigmob.vivaads.BannerCacheAd;
import com.torlavio.sdk.gg.sigmob.vivaads.InterstitialAd;
import com.torlavio.sdk.gg.sigmob.vivaads.InterstitialAdV2;
import com.torlavio.sdk.gg.sigmob.vivaads.InterstitialCacheAd;
import com.torlavio.sdk.gg.sigmob.vivaads.InterstitialEntryAd;
import com.torlavio.sdk.gg.sigmob.vivaads.NativeAd;
import com.torlavio.sdk.gg.sigmob.vivaads.VivaBanner;
import com.vivatb.sdk.models.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The game's part, run under Robolectric: hands an Activity to MARSDK, then loads, shows, taps and
 * closes or hides each kind of ad, printing every step and what the ad reports.
 * Run with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private Activity activity;

    @Test
    public void run() {
        // setup takes the Activity through create, start and resume, so its content view exists
        // for ads to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before any load, since the ads take their Activity from MARSDK.
        MARSDK.getInstance().init(activity);
        MARSDK.getInstance().setResultListener((code, msg) -> System.out.println("  MARSDK result " + code + " \"" + msg + "\""));
        // eCPMs that the ad SDK stand-in gives these placements; others get 0
        AdInfo.setECPM("banner-b", 3);
        // With inter-a at 0, the two-placement interstitial pools should prefer inter-b, because 5
        // > 0, just as banner-b at 3 should win over banner-a.
        AdInfo.setECPM("inter-b", 5);

        // Position 1 means the top; the pools and interstitials below pass 0, which means the
        // bottom.
        play("VivaBanner", new VivaBanner(), "banner-a", 1);
        play("BannerCacheAd", new BannerCacheAd(), "banner-a,banner-b", 0);
        // Kept in a variable for the extra show at the end.
        InterstitialAd interstitial = new InterstitialAd();
        play("InterstitialAd", interstitial, "inter-a", 0);
        play("InterstitialAdV2", new InterstitialAdV2(), "inter-a", 0);
        play("InterstitialCacheAd", new InterstitialCacheAd(), "inter-a,inter-b", 0);
        play("InterstitialEntryAd", new InterstitialEntryAd(), "inter-a,inter-b", 0);
        play("NativeAd", new NativeAd(), "native-a", 1);

        System.out.println("InterstitialAd: show again without a new load");
        // Its loaded ad was used by the first show, so this prints what an interstitial reports
        // when shown again with no new load.
        interstitial.show(0);
        idle();
    }

    private void play(String name, AdBase ad, String code, int pos) {
        System.out.println(name + ":");
        // On a successful show this prints ad.adInfo, which the SDK listener sets before calling
        // onShow, as VivaBannerListener does.
        ad.setAdEvent(new AdEvent() {
            public void onLoad(boolean success, String msg) { System.out.println("  onLoad " + success + " " + msg); }
            public void onShow(boolean success, String msg) { System.out.println("  onShow " + success + " " + (success ? ad.adInfo : msg)); }
            public void onClick() { System.out.println("  onClick"); }
            public void onHide() { System.out.println("  onHide"); }
        });
        System.out.println("  load " + code);
        ad.load(code);
        // Idling runs the main Looper, so answers posted there, such as load results, arrive
        // before the next step.
        idle();
        System.out.println("  show at the " + (pos == 1 ? "top" : "bottom"));
        ad.show(pos);
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view added last over the content is taken as the shown ad: a container for banners
        // and natives, or the overlay for interstitials.
        View shown = content.getChildAt(content.getChildCount() - 1);
        // A LinearLayout container is tapped through its first child, the ad view inside it; any
        // other top view, such as an interstitial overlay, is tapped directly.
        System.out.println("  tap the ad");
        (shown instanceof LinearLayout ? ((ViewGroup) shown).getChildAt(0) : shown).performClick();
        ArrayList<View> close = new ArrayList<>();
        shown.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        // Ads that draw a Close button, the interstitials and the native ad, are closed by tapping
        // it; banners have none, so they are hidden by calling hide.
        if (close.isEmpty()) {
            System.out.println("  hide");
            ad.hide();
        } else {
            System.out.println("  tap Close");
            close.get(0).performClick();
        }
        // Lets the close or hide callbacks and any reloads they start finish before the next ad
        // begins.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
