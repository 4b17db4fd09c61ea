/*
 * Bundles a two-argument call into a Runnable so that it can be posted and run later. Cases 0 to 3
 * deliver player events to listeners held by the first argument: a colour value, a new video size,
 * and analytics stats. Every later case hands first and second unchanged to a static method of an
 * ad library.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.inmobi.media.Ej;
import com.inmobi.media.Vl;
import com.inmobi.media.Wk;
import com.inmobi.media.X1;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import com.google.android.exoplayer2.Player;

/**
 * Runs one of several deferred calls chosen by type, passing first and second as its two
 * arguments. Each case casts them to fixed types, so a mismatched pair fails with
 * ClassCastException only when run, not when constructed.
 * Library listener events (ExoPlayer analytics, AppLovin, InMobi): nothing in the app builds one.
 * The app's RunnableDispatcher(Context, path) (TaskRunnable, HeadshotPresenter) is another class.
 */
public final class PlayerEventRunnable implements Runnable {
    /**
     * The holder side of the pair: a listener or callback holder in cases 0 to 3, and the first
     * parameter of the forwarded call in the rest.
     */
    public final Object first;
    /**
     * The payload that goes with first.
     */
    public final Object second;
    /**
     * Selects the case in run; any value not listed falls to the default case.
     */
    public final int type;

    public PlayerEventRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        ColorAdjust colorAdjust;
        SurfaceCallbackAdapter surfaceCallbackAdapter;
        int i;
        switch (this.type) {
            // Sends event 25 to the view's listeners, wrapping the ColorAdjust in a
            // ListenerEventAction built with 15.
            case 0:
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                colorAdjust = (ColorAdjust) this.second;
                surfaceCallbackAdapter = (SurfaceCallbackAdapter) listenerHolder.listener;
                i = BinarySearchUtil.INT_CONSTANT;
                surfaceCallbackAdapter.view.listeners.sendEvent(25, new ListenerEventAction(15, colorAdjust));
                return;
            // The player stores the new size before listeners are notified with event 25, so a
            // listener reading the player's videoSize sees the new value.
            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.first;
                VideoDimensions videoSize = (VideoDimensions) this.second;
                PlayerComponentListener componentListener = (PlayerComponentListener) callbackHolder.listener;
                String str = ConstantsHelper.STRING_CONSTANT;
                componentListener.player.videoSize = videoSize;
                componentListener.player.listeners.sendEvent(25, new VideoSizeListener(videoSize));
                return;
            case 2:
                ListenerHolder listenerHolder2 = (ListenerHolder) this.first;
                StatsCounter statsCounter = (StatsCounter) this.second;
                // only acquires and releases the counters' lock
                synchronized (statsCounter) {
                }
                // Sends analytics event 1020 stamped with the event time of the period currently
                // being read; the StatsCounter is not passed on in this case.
                SurfaceCallbackAdapter surfaceCallbackAdapter2 = (SurfaceCallbackAdapter) listenerHolder2.listener;
                i = BinarySearchUtil.INT_CONSTANT;
                PlayerAnalyticsCollector analyticsCollector = surfaceCallbackAdapter2.view.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.generateEventTime((MediaPeriodKey) analyticsCollector.periodTracker.readingPeriod), 1020, new IndexedEventAction(5));
                return;
            case 3:
                CallbackHolder callbackHolder2 = (CallbackHolder) this.first;
                StatsCounter statsCounter2 = (StatsCounter) this.second;
                // only acquires and releases the counters' lock
                synchronized (statsCounter2) {
                }
                // Like case 2, except that the DelegatingCallback carries the event time and the
                // StatsCounter along with the 1020 event.
                PlayerComponentListener componentListener2 = (PlayerComponentListener) callbackHolder2.listener;
                String str2 = ConstantsHelper.STRING_CONSTANT;
                EventAnalyticsCollector eventCollector = componentListener2.player.analyticsCollector;
                Holder holder = eventCollector.generateEventTime((PeriodIdentifier) eventCollector.periodTracker.readingPeriod);
                eventCollector.sendEvent(holder, 1020, new DelegatingCallback(holder, statsCounter2, 29));
                return;
            // From here on, first and second are forwarded in that order, so a pair must match
            // each method's parameter order: Intent then Context in case 4, but Context first in
            // case 6.
            case 4:
                Vl.a((Intent) this.first, (Context) this.second);
                return;
            case 5:
                Wk.a((com.inmobi.media.nl) this.first, (Bitmap) this.second);
                return;
            case 6:
                X1.a((Context) this.first, (X1) this.second);
                return;
            case 7:
                // Cases 7, 8 and 9 go to the same ad-view class, with a MotionEvent, a WebView or
                // an ad as second.
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.first, (MotionEvent) this.second);
                return;
            case 8:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2) this.first, (WebView) this.second);
                return;
            case 9:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.first, (AppLovinAd) this.second);
                return;
            case 10:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.first,
                        (AppLovinNativeAdImpl) this.second);
                return;
            case 11:
                com.vungle.ads.internal.session.b.a((File) this.first, (String) this.second);
                return;
            // Cases 12 and 13 take the same payload type, g3, on different receivers.
            case 12:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.first,
                        (com.applovin.impl.g3) this.second);
                return;
            case 13:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.first,
                        (com.applovin.impl.g3) this.second);
                return;
            case 14:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.first, (PlatformCallback) this.second);
                return;
            // Case 15 passes a Runnable as second; it is handed over, not run here.
            case 15:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) this.first, (Runnable) this.second);
                return;
            case 16:
                com.applovin.impl.h0.b((com.applovin.impl.h0) this.first, (SensorEventListener) this.second);
                return;
            case 17:
                // Case 17 casts first to load.l while the method is called on load.k.
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.first, (Throwable) this.second);
                return;
            case 18:
                com.applovin.impl.k4.g((com.applovin.impl.k4) this.first, (String) this.second);
                return;
            case 19:
                com.applovin.impl.k4.c((com.applovin.impl.k4) this.first, (WebView) this.second);
                return;
            case 20:
                // Cases 20, 21 and 23 all call inmobi k6 with the Context second; the static type
                // of first (WindowInsets, Integer or Map) picks the overload.
                com.inmobi.media.k6.b((WindowInsets) this.first, (Context) this.second);
                return;
            case 21:
                com.inmobi.media.k6.a((Integer) this.first, (Context) this.second);
                return;
            case 22:
                // Cases 22 and 26 both pass a MaxErrorImpl as second.
                com.applovin.impl.k6.e((com.applovin.impl.k6) this.first, (MaxErrorImpl) this.second);
                return;
            case 23:
                com.inmobi.media.k6.a((Map) this.first, (Context) this.second);
                return;
            case 24:
                // Cases 24 and 25 both target sdk.l, with a String or the initialization
                // configuration as second.
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) this.first, (String) this.second);
                return;
            case 25:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) this.first,
                        (AppLovinSdkInitializationConfiguration) this.second);
                return;
            case 26:
                com.applovin.impl.l6.f((com.applovin.impl.l6) this.first, (MaxErrorImpl) this.second);
                return;
            case 27:
                com.applovin.impl.l8.a((com.applovin.impl.l8) this.first, (WeakReference) this.second);
                return;
            case 28:
                com.applovin.impl.sdk.m.c((com.applovin.impl.sdk.m) this.first,
                        (AppLovinBidTokenCollectionListener) this.second);
                return;
            // Any type not listed above, including negatives and values over 28, runs this call.
            default:
                com.inmobi.media.n1.a((com.inmobi.media.n1) this.first, (Ej) this.second);
                return;
        }
    }
}
