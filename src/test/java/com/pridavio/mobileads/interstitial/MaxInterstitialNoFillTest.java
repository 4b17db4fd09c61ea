/*
 * Loads a MAX interstitial for the unit "editor-exit" with no ad filled, runs the main looper, and
 * checks that the only callback is a load failure and that the ad is neither ready nor shown.
 */
package com.pridavio.mobileads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.pridavio.mobileads.data.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An interstitial that the ad network does not fill ends in the app's own failure callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaxInterstitialNoFillTest {

    @Test
    public void unfilledLoadReportsFailureAndShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        InterstitialAd ad = new MaxInterstitialAdImpl(activity, "editor-exit");
        ad.setListener(new SimpleInterstitialAdListener() {
            @Override
            public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {
                events.add(adUnitId + " " + errorCode);
            }

            @Override
            public void onInterstitialLoaded(String adUnitId) {
                events.add(adUnitId + " loaded");
            }
        });

        ad.load();
        // Runs the callbacks the load posted to the main looper; none arrive before this.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one event: the failure with AD_LOAD_ERROR and no loaded callback.
        assertEquals(List.of("editor-exit " + ErrorCode.AD_LOAD_ERROR), events);
        assertFalse(ad.isReady());
        // show reports false for the "editor" placement when nothing loaded.
        assertFalse(ad.show("editor"));
    }
}
