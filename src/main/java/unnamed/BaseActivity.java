/*
 * Serves as the shared base for the app's screens: before any content exists it wraps the base
 * context and a download manager's context in the app locale, and on every resources lookup it
 * pins the font scale to 1 and the first locale to the app locale. onCreate picks portrait or free
 * rotation by screen size, inflates the subclass binding, wires insets and IME animation handling
 * on the content's first child, and registers with EventBus and the lifecycle; onDestroy undoes
 * those two registrations. onStart and onStop add and remove a window-layout listener on the
 * adapter built in onCreate. A real screen-size change in onConfigurationChanged reloads
 * interstitial ads for non-pro users.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import com.bravonex.pridavio.AppApplication;
import com.tencent.mars.xlog.Log;

import lornenor.pictureeditor.photoeditor.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import kotlin.collections.CollectionsKt;
import com.google.firebase.FirebaseApp;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Activity 的抽象基类
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentCallbacks, ResultListener2, BaseView {
    /**
     * Built in onCreate and null before that, which is why onStart and onStop check it before
     * adding or removing the layout listener.
     */
    public WindowInfoTrackerCallbackAdapter eventBus;
    /**
     * Binding returned by the subclass's inflateBinding; its root becomes the content view.
     */
    public HasRootView binding;
    /**
     * Last screen size in dp seen by this activity, first captured in onCreate and compared in
     * onConfigurationChanged so that ads are reloaded only when width or height actually changes.
     */
    public int screenWidthDp;
    public int screenHeightDp;
    public static final int requestCode = 7;
    /**
     * The same instance is passed to add and remove, so onStop removes exactly the listener
     * onStart added; it only logs each layout update at level 3.
     */
    public final Consumer<WindowLayoutInfo> subscriberKey = info -> Logger2.log(3, tag, "windowLayoutInfo:" + info);

    /**
     * Added to the lifecycle in onCreate and removed in onDestroy.
     */
    public final ActivityLaunchListener lifecycleObserver = new ActivityLaunchListener(this);
    public static final int viewId = View.generateViewId();

    /**
     * Shared by the insets listener and the insets animation callback set up in onCreate, so both
     * see the same IME animation state.
     */
    public final ImeAnimationController stateHolder = new ImeAnimationController();

    public static final String tag = "BaseActivity";
    /**
     * The insets kept clear at the bottom of every screen (a black bar of that height under the
     * content): the navigation bar.
     */
    public static final int INSETS_TYPE = androidx.core.view.WindowInsetsCompat.Type.navigationBars();

    @Override
    public void onPermissionsDenied(final int n, final ArrayList list) {
        Logger2.log(3, tag, "onPermissionsDenied:" + n + ':' + list);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            // Keep only uiMode from the override; everything else comes from the base context
            int uiMode = configuration.uiMode;
            // Copying the base configuration first replaces every field except uiMode, e.g. an
            // override carrying both a night uiMode and a different density keeps only the night
            // mode.
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping happens before super.attachBaseContext so the activity's base context already
        // carries the app locale when resources are first read.
        ContextWrapper wrapper = LocaleContextWrapper.wrapWithLocale(newBase, AppUtils4.getAppLocale());
        DownloadManager2 downloadManager = DownloadManager2.getInstance(newBase);
        downloadManager.getClass();
        Locale locale = AppUtils4.getAppLocale();
        // The download manager singleton's context is rewrapped too, so strings it loads follow
        // the same locale.
        downloadManager.context = LocaleContextWrapper.wrapWithLocale(downloadManager.context, locale);
        AppApplication.updateContext();
        super.attachBaseContext(wrapper);
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        Logger2.log(tag, "Is this screen notch? " + notchInfo.hasNotch + ", notch screen cutout height =" + notchInfo.getMaxNotchHeight());
    }

    @Override
    public final Resources getResources() {
        // Mutates and updates the shared Resources on each call, so any caller gets the corrected
        // configuration.
        Resources resources = super.getResources();
        // Ignore the system font scale
        Configuration configuration = resources.getConfiguration();
        // Updates only when needed, e.g. a system scale of 1.3 is reset to 1.0; at exactly 1.0
        // nothing is touched.
        if (configuration.fontScale != 1.0F) {
            configuration.fontScale = 1.0F;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Force the app locale onto the resources
        Configuration localeConfiguration = resources.getConfiguration();
        LocaleList locales = localeConfiguration.getLocales();
        // An empty locale list is left alone; otherwise a first locale differing from the app
        // locale is replaced by a single-entry list, which also becomes the default locale list.
        if (!locales.isEmpty() && !locales.get(0).equals(AppUtils4.getAppLocale())) {
            Locale locale = AppUtils4.getAppLocale();
            localeConfiguration.setLocale(locale);
            LocaleList list = new LocaleList(locale);
            LocaleList.setDefault(list);
            localeConfiguration.setLocales(list);
            resources.updateConfiguration(localeConfiguration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public int identityId(final int id) {
        // Returns its argument unchanged.
        return id;
    }

    /**
     * Called once from onCreate after super.onCreate; the result must not be null because its root
     * is set as the content view.
     */
    public abstract HasRootView inflateBinding(LayoutInflater inflater);

    @Override
    public void onPermissionsGranted(final int requestCode, final ArrayList list) {
        Logger2.log(3, tag, "onPermissionsGranted:" + requestCode + ':' + list);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Subscribe
    public void onEvent(Object event) {
    }

    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // Hands the result to AudioUtils with this activity as the target, after the framework has
        // handled it.
        AudioUtils.bindAnnotatedMethods(n, array, array2, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate: small screens are locked to portrait,
        // large screens follow the user's rotation setting.
        if (!DensityUtils.isLargeScreen(this, DensityUtils.getScreenWidth(this), DensityUtils.getScreenHeight(this))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
        AppApplication.setAppContext(this);

        ArrayList reports = Analytics.resumedPages;
        // The coroutine is launched on the main dispatcher only when Firebase initialization
        // returns an app.
        FirebaseApp controller = FirebaseApp.initializeApp(this);
        if (controller != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UploadAction(this, null, 4));
        }

        // Reads through the overridden getResources, so font scale and locale are already fixed
        // when the dp size is captured.
        Configuration config = getResources().getConfiguration();
        screenWidthDp = config.screenWidthDp;
        screenHeightDp = config.screenHeightDp;
        super.onCreate(savedInstanceState);

        // Applied with force set to false, so attributes the theme already defines keep their
        // values.
        getTheme().applyStyle(R.style.TextViewStyle_TextDirection, false);

        // The window layout tracker (androidx.window): the extension backend when the device has
        // one, else the sidecar backend, else none.
        this.eventBus = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.Companion.getOrCreate(this));

        this.binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        AppUtils3.setFullscreen(getWindow(), false);

        // Insets handling attaches to the first child of the content frame, i.e. the binding root;
        // if content is not a ViewGroup or has no child, no listeners are set.
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) content;
            View targetView = vg.getChildAt(0);
            if (targetView != null) {
                ViewTreeObserver observer = targetView.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new ContentLayoutListener(targetView));

                ImeAnimationController sh = this.stateHolder;
                TaggedCallback consArg = new TaggedCallback(0, this, targetView, vg);
                MultiplexHandler listener = new MultiplexHandler(11, consArg, sh);
                ViewCompat.setOnApplyWindowInsetsListener(targetView, listener);

                DraftEditor cb = new DraftEditor(7, sh);
                // Platform insets animation callback from API 30; below that, the compat listener
                // ViewCompat installs.
                ViewCompat.setWindowInsetsAnimationCallback(targetView, cb);
            }
        }

        // onDestroy removes both this observer and the EventBus registration.
        getLifecycle().addObserver(this.lifecycleObserver);
        EventBus.getDefault().getClass();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        AppUtils4.cachedLocale = null;

        // The application context's configuration gets the new dp size too, so code reading sizes
        // from it sees the same values.
        Configuration appConfig = AppApplication.getAppContext().getResources().getConfiguration();
        appConfig.screenHeightDp = newConfig.screenHeightDp;
        appConfig.screenWidthDp = newConfig.screenWidthDp;

        super.onConfigurationChanged(newConfig);

        // super.getResources bypasses the font and locale overrides; the raw configuration's
        // orientation and dp size are updated in place.
        Resources res = super.getResources();
        Configuration resConfig = res.getConfiguration();
        if (resConfig.orientation != newConfig.orientation) {
            resConfig.orientation = newConfig.orientation;
        }
        resConfig.screenHeightDp = newConfig.screenHeightDp;
        resConfig.screenWidthDp = newConfig.screenWidthDp;

        if (!DensityUtils.isLargeScreen(this, DensityUtils.getScreenWidth(this), DensityUtils.getScreenHeight(this))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }

        // === 核心逻辑：触发广告重新投放 ===
        if (screenWidthDp != newConfig.screenWidthDp || screenHeightDp != newConfig.screenHeightDp) {
            screenWidthDp = newConfig.screenWidthDp;
            screenHeightDp = newConfig.screenHeightDp;

            AdUtils adUtils = AdUtils.INSTANCE;
            // Pro users, and cases where the tracked current activity is not a BaseActivity, skip
            // the reload.
            if (!AdUtils.isProUser() && AdUtils.currentActivity instanceof BaseActivity) {
                long widthPx = DensityUtils.getScreenWidth(this);
                // Packs pixel width into the high 32 bits and height into the low bits, e.g. 1080
                // by 2400 gives 1080 times 2^32 plus 2400; comparing with the stored value reloads
                // once per distinct pixel size.
                long shown = (widthPx << 32) | DensityUtils.getScreenHeight(this);
                if (shown != AdUtils.lastShownTime) {
                    AdUtils.lastShownTime = shown;

                    AdCoordinator coordinator = AdCoordinator.INSTANCE;
                    // The coordinator is re-registered only when it currently holds something.
                    if (coordinator.current != null) {
                        coordinator.unregisterFrom(this);
                        coordinator.registerWith(this);
                    }

                    List<InterstitialLoader> adPlacements = Arrays.asList(
                            EditInterstitialAdPlacement.instance,
                            HomePlacement.instance
                    );

                    // Group the loaders by placement key
                    LinkedHashMap<String, List<InterstitialLoader>> map = new LinkedHashMap<>();
                    // Loaders sharing an ad unit id land in one group, in list order, so each unit
                    // id is reloaded at most once.
                    for (InterstitialLoader ad : adPlacements) {
                        String key = ad.getAdUnitId(this);
                        List<InterstitialLoader> group = map.get(key);
                        if (group == null) {
                            group = new ArrayList<>();
                            map.put(key, group);
                        }
                        group.add(ad);
                    }

                    for (List<InterstitialLoader> group : map.values()) {
                        // Prefer the loader whose unit is bound to its own callback
                        InterstitialLoader key = null;
                        for (InterstitialLoader value : group) {
                            InterstitialAdManager unit = value.getAdUnit(this);
                            AdRequestState state;
                            WeakPair mgr;
                            // A missing unit or state counts as a null callback, which matches a
                            // loader whose loadCallback is also null.
                            if (unit != null && (state = unit.adState) != null) {
                                mgr = state.loadingCallback;
                            } else {
                                mgr = null;
                            }
                            if (mgr == value.loadCallback) {
                                key = value;
                                break;
                            }
                        }

                        InterstitialLoader winner;
                        if (key != null) {
                            winner = key;
                        } else {
                            // Without a match the last loader in the group wins, e.g.
                            // HomePlacement when both placements share one id.
                            winner = CollectionsKt.last(group);
                        }

                        Context appContext = AppApplication.getAppContext();
                        InterstitialAdManager readyUnit = winner.getAdUnit(appContext);
                        // Reload only when the unit is ready: the winner first drops its
                        // registration on its current unit, then loads afresh for this activity.
                        if (readyUnit != null && readyUnit.isReady()) {
                            InterstitialAdManager activeUnit = winner.currentAdUnit;
                            if (activeUnit != null) {
                                activeUnit.unregister(winner.loadCallback, this);
                            }
                            winner.currentAdUnit = null;
                            winner.loadAd(this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().getClass();
        EventBus.getDefault().unregister(this);
        getLifecycle().removeObserver(this.lifecycleObserver);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            WindowInfoTrackerCallbackAdapter bus = this.eventBus;
            if (bus != null) {
                // Runnable::run delivers each update directly on the thread that produces it, with
                // no executor hop.
                bus.addWindowLayoutInfoListener(this, Runnable::run, this.subscriberKey);
            }
        } catch (Exception e) {
            Logger2.error(e, "BaseActivity");
            Analytics.recordException(e, null, "");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowInfoTrackerCallbackAdapter bus = this.eventBus;
        if (bus != null) {
            // Cancels the consumer's job and forgets it; a missing entry is tolerated.
            bus.removeWindowLayoutInfoListener(this.subscriberKey);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // On regaining focus, reapplies the settings callback and the non-fullscreen window setup.
        if (hasFocus) {
            SettingsCallback callback = LifecycleState2.INSTANCE.callback;
            if (callback != null) {
                callback.setConfig(this);
            }
            AppUtils3.setFullscreen(getWindow(), false);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Clears and hides the ad container if this layout has one, releases the main and banner
     * providers, and detaches both interstitial placements from their units with the application
     * context, leaving each placement's currentAdUnit null.
     */
    public final void releaseAdResources() {
        ViewGroup container = findViewById(R.id.app_ad_layout);
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        MainAdUnitProvider.INSTANCE.release(this);
        BannerAdUnitProvider.INSTANCE.release(this);
        AdCoordinator.INSTANCE.unregisterFrom(AppApplication.getAppContext());

        InterstitialLoader editPlacement = EditInterstitialAdPlacement.instance;
        Context appContext = AppApplication.getAppContext();
        InterstitialAdManager editUnit = editPlacement.currentAdUnit;
        if (editUnit != null) {
            editUnit.unregister(editPlacement.loadCallback, appContext);
        }
        editPlacement.currentAdUnit = null;

        InterstitialLoader homePlacement = HomePlacement.instance;
        Context homeContext = AppApplication.getAppContext();
        InterstitialAdManager homeUnit = homePlacement.currentAdUnit;
        if (homeUnit != null) {
            homeUnit.unregister(homePlacement.loadCallback, homeContext);
        }
        homePlacement.currentAdUnit = null;
    }

    public final void runWhenResumed(final Runnable c) {
        // At RESUMED or later the runnable runs at once; otherwise a ResumeObserver is added to
        // run it later.
        if (this.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            c.run();
        } else {
            this.getLifecycle().addObserver(new ResumeObserver(c));
        }
    }

    @Override
    public void onPause() {
        // Flushes the xlog appender when logging is enabled, so buffered entries are written out
        // on pause.
        if (Logger2.enabled) {
            Log.appenderFlush();
        }
        super.onPause();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        // Intentionally empty
    }
}
