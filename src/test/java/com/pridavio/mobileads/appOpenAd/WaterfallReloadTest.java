/*
 * Checks that an app-open, a rewarded and an interstitial ad, each set up with a one-item custom
 * waterfall, make a fresh adapter request on every load. setUp initialises the SDK with three ad
 * units sharing that waterfall and swaps in an adapter factory that records "request" whenever an
 * adapter is created. Each test's listener records the failure's error code name into the same
 * list, and loadTwice checks that requests and failures alternate across two loads.
 */
package com.pridavio.mobileads.appOpenAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.SdkConfiguration;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.interstitial.InterstitialAdListener;
import com.pridavio.mobileads.interstitial.SimpleInterstitialAdListener;
import com.pridavio.mobileads.rewarded.RewardedAd;
import com.pridavio.mobileads.rewarded.RewardedAdListenerDispatcher;
import com.pridavio.mobileads.utils.BaseAdFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SettingsTest;

/**
 * A custom-waterfall ad loaded a second time tries its waterfall again from the first item (the
 * app-open, rewarded and interstitial ads kept walking the first load's waterfall, so the second load made no
 * request and reported no fill at once).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterfallReloadTest {

    /**
     * Holds the factory's "request" entries and the listeners' error names in the order they
     * arrive; synchronized because they are written from more than one thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsTest.goOnline(activity);
        // One waterfall item whose custom event is the Google mediation adapter, so each load must
        // create that adapter through the factory.
        String item = "[{\"custom_event_name\":\"" + GoogleMediationAdapter.class.getName() + "\"}]";
        // The unit ids "open", "rewarded" and "interstitial" are the ones the three tests pass to
        // their ads.
        MobileAds.initialize(activity, new SdkConfiguration.Builder("[{\"ad_unit_id\":\"open\",\"waterfall\":" + item
                + "},{\"ad_unit_id\":\"rewarded\",\"waterfall\":" + item
                + "},{\"ad_unit_id\":\"interstitial\",\"waterfall\":" + item + "}]").build());
        BaseAdFactory.instance = new BaseAdFactory() {
            @Override
            public MediationAdapterBase internalCreate(String className, Class<?>[] argsTypes, Object[] argsValues) throws Exception {
                // Recorded before delegating, so a request counts even when creating the adapter
                // then fails.
                events.add("request");
                return super.internalCreate(className, argsTypes, argsValues);
            }
        };
    }

    /** Runs the main looper until the load's outcome arrives (the adapter is made on the io thread). */
    private void awaitEvents(int count) throws InterruptedException {
        // At most 200 rounds of idling and a 10 ms sleep; it returns quietly on timeout and leaves
        // the shortfall to the assertion in loadTwice.
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Lets a load be a method reference or a reflective invoke that throws checked exceptions.
     */
    interface Load {
        void run() throws Exception;
    }

    /** Loads twice: each load makes its request and ends in no fill. */
    private void loadTwice(Load load) throws Exception {
        load.run();
        // Counts are cumulative: the first load must reach 2 entries before the second starts,
        // which must then reach 4.
        awaitEvents(2);
        load.run();
        awaitEvents(4);
        // A second load that failed without creating an adapter would leave three entries,
        // request, AD_NO_FILL, AD_NO_FILL, and fail here.
        assertEquals(List.of("request", "AD_NO_FILL", "request", "AD_NO_FILL"), events);
    }

    @Test
    public void appOpenReloadRequestsAgain() throws Exception {
        AppOpenAd ad = new PridavioAppOpenAdImpl(activity, "open");
        ad.setListener(new SimpleAppOpenAdListener() {
            @Override
            public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
                events.add(errorCode.name());
            }
        });
        loadTwice(ad::load);
    }

    @Test
    public void rewardedReloadRequestsAgain() throws Exception {
        // Loaded by name with setAccessible, so the test builds it whether or not the class or its
        // constructor is visible from this package.
        Constructor<?> impl = Class.forName("com.pridavio.mobileads.rewarded.PridavioRewardedAdImpl")
                .getDeclaredConstructor(Activity.class, String.class);
        impl.setAccessible(true);
        RewardedAd ad = (RewardedAd) impl.newInstance(activity, "rewarded");
        ad.setRewardedAdListener(new RewardedAdListenerDispatcher(null) {
            @Override
            public void onRewardedAdLoadFailure(String adUnitId, ErrorCode errorCode) {
                events.add(errorCode.name());
            }
        });
        loadTwice(ad::load);
    }

    @Test
    public void interstitialReloadRequestsAgain() throws Exception {
        Constructor<?> impl = Class.forName("com.pridavio.mobileads.interstitial.PridavioInterstitialAdImpl")
                .getDeclaredConstructor(Activity.class, String.class);
        impl.setAccessible(true);
        Object ad = impl.newInstance(activity, "interstitial");
        // Both methods are looked up on the implementation class and made accessible so invoke
        // works on it.
        Method setListener = impl.getDeclaringClass().getMethod("setListener", InterstitialAdListener.class);
        Method load = impl.getDeclaringClass().getMethod("load");
        setListener.setAccessible(true);
        load.setAccessible(true);
        setListener.invoke(ad, new SimpleInterstitialAdListener() {
            @Override
            public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {
                events.add(errorCode.name());
            }
        });
        loadTwice(() -> load.invoke(ad));
    }
}
