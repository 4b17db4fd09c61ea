/*
 * Base activity for screens whose view comes from a binding class T. onCreate stores the app
 * context, initializes Firebase and the ad manager, starts or defers mobile ads setup, calls
 * super, then reflectively calls T's static inflate(LayoutInflater) and sets its root as content.
 * The app locale is forced onto the base context, the download helper's context and every
 * Resources returned, while an override's uiMode is kept. The lifecycle observer and EventBus
 * registration are added only when inflation does not throw, and onDestroy removes them.
 */
package com.bravonex.pridavio.ui.activity.base;

import org.greenrobot.eventbus.EventBus;
import unnamed.AdUtils;

import unnamed.Analytics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.DownloadManager2;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.mobileads.MobileAdManager;
import unnamed.ResumeObserver;
import unnamed.LifecycleDelayedRunnable;
import com.tencent.mars.xlog.Log;

import unnamed.Logger2;
import common.ResourcesUtil;

import lornenor.pictureeditor.photoeditor.R;


import idle.IdleTaskQueue;
import idle.IdleTaskScheduler;
import idle.MobileAdsInitTask;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils4;

import locale.LocaleUtil;
import unnamed.LocaleContextWrapper;

import unnamed.NotchInfo;
import unnamed.LifecycleState2;

import com.google.firebase.FirebaseApp;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import unnamed.AudioUtils;
import unnamed.FragmentCallbacks;
import unnamed.HasRootView;
import unnamed.ResultListener2;
import unnamed.SettingsCallback;

public abstract class BaseActivity<T extends HasRootView> extends AppCompatActivity
        implements FragmentCallbacks, ResultListener2 {

    public final static int defaultValue;

    static {
        defaultValue = 0;
        // Runs once at class load, before any subclass instance exists, so vector drawables
        // referenced from resources work through AppCompat on every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set when the reflective inflation throws; onCreate then returns early with binding null and
     * no observer or EventBus registration.
     */
    public boolean loadXmlError = false;
    /**
     * Null until inflate returns a HasRootView; stays null if it returns any other object.
     */
    public T binding;

    /**
     * Registered at the end of onCreate; only its onCreate does work, while pause and resume just
     * log.
     */
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
            // Applies the shared notch callback's config when one is set, then dispatches with
            // this activity in all three argument positions.
            LifecycleState2 holder = LifecycleState2.INSTANCE;
            SettingsCallback notchScreen = holder.callback;
            if (notchScreen != null) {
                notchScreen.setConfig(BaseActivity.this);
            }
            holder.dispatch(BaseActivity.this, BaseActivity.this, BaseActivity.this);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            Logger2.log(6, "BannerAds", "onPause");
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            Logger2.log(6, "BannerAds", "onResume");
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }
    };

    /**
     * The wrapper holds the view and lifecycle and is registered as an observer; a zero delay
     * still runs it on a later pass of the view's message queue, never inline.
     */
    public final void postDelayedWithLifecycle(View view, Runnable runnable) {
        LifecycleDelayedRunnable decor = new LifecycleDelayedRunnable(runnable);
        Lifecycle lifecycle = getLifecycle();
        decor.targetView = view;
        decor.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(decor);
        }
        view.postDelayed(decor,0L);

    }

    @Override
    public void onPermissionsGranted(int requestCode, ArrayList list) {
        Logger2.log(3, "BaseActivity", "onPermissionsGranted:" + requestCode + ":" + list);
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList list) {
        Logger2.log(3, "BaseActivity", "onPermissionsDenied:" + requestCode + ":" + list);
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        Logger2.log(6, "BaseActivity", "Is this screen notch? " + notchInfo.hasNotch + ", " +
                "notch screen cutout height =" + notchInfo.getMaxNotchHeight());
    }

    /**
     * Runs inline only once the state is RESUMED; any lower state, such as STARTED, registers a
     * ResumeObserver holding the runnable instead.
     */
    public final void runWhenResumed(Runnable runnable) {
        Lifecycle lifecycle = getLifecycle();
        Lifecycle.State state = Lifecycle.State.RESUMED;
        if (lifecycle.getCurrentState().isAtLeast(state)) {
            runnable.run();
        } else {
            lifecycle.addObserver(new ResumeObserver(runnable));
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode and copies every other field from the base
        // configuration, so an override with night mode and another font scale keeps night mode
        // but gets the base font scale. A null override passes through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Both the activity's base context and the download helper's stored context are wrapped
        // with the app locale, and super receives the wrapped one.
        ContextWrapper wrapper = LocaleContextWrapper.wrapWithLocale(newBase, AppUtils4.getAppLocale());
        DownloadManager2 helper = DownloadManager2.getInstance(newBase);
        Locale l = AppUtils4.getAppLocale();
        helper.context = LocaleContextWrapper.wrapWithLocale(helper.context, l);
        AppApplication.updateContext();
        super.attachBaseContext(wrapper);
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        // The update runs only when the first configured locale differs from the app locale; en-US
        // against an app locale of fr triggers it, while an empty locale list skips it.
        ResourcesUtil.adjust(res);
        Configuration configuration = res.getConfiguration();
        LocaleListCompat list = ConfigurationCompat.getLocales(configuration);
        if (list.size() > 0 && !list.get(0).equals(AppUtils4.getAppLocale())) {
            LocaleUtil.updateResources(AppUtils4.getAppLocale(),res,configuration);
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate and before any other setup in this method.
        AppApplication.setAppContext(this);

        FirebaseApp.initializeApp(this);
        MobileAdManager.INSTANCE.attach(this);

        MobileAdManager.INSTANCE.attach(this);
        // If ads are already initialized only a log is written; otherwise an analytics start event
        // is logged and initialization is queued or started.
        if (AdUtils.initialized) {
            Logger2.log(6, "MobileAdInitializer", "MobileAds is already initialized");
        } else {
            Analytics.logEvent(this, "MobileAdInitializer", "start");
            // The first time, MobileAdsInitTask goes on an idle handler of this thread's queue,
            // the main thread's since onCreate runs there, and the flag sends later activities to
            // IdleTaskScheduler.start.
            if (!IdleTaskScheduler.scheduled) {
                // Defer the ads initialization until the main thread is idle
                IdleTaskQueue queue = new IdleTaskQueue();
                MobileAdsInitTask task = new MobileAdsInitTask(this);
                queue.tasks.add(task);
                Looper.myQueue().addIdleHandler(queue.idleHandler);
                IdleTaskScheduler.scheduled = true;
            } else {
                IdleTaskScheduler.start(this);
            }
        }
        super.onCreate(savedInstanceState);

        // With force false the style only fills attributes the theme has not set, so the activity
        // theme's own values win.
        getTheme().applyStyle(R.style.TextViewStyle_TextDirection, false);
        try {
            // Needs the concrete class to extend BaseActivity with a real binding class, e.g.
            // BaseActivity<ActivityMainBinding> yields ActivityMainBinding; a raw or type-variable
            // parent makes a cast throw, which the catch turns into loadXmlError.
            Type type = getClass().getGenericSuperclass();
            Class tClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Method inflate = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The null receiver requires inflate to be static; otherwise invoke throws and the
            // catch handles it.
            Object invoke = inflate.invoke(null, getLayoutInflater());
            if (invoke instanceof HasRootView) {
                binding = (T) invoke;
                View view = binding.getRoot();
                setContentView(view);
            } else {
                // No content view is set here, yet the observer and EventBus are still registered
                // below.
                Logger2.log(6, "BaseActivity", "onCreate: ViewBinding not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadXmlError = true;
            Logger2.log(6, "BaseActivity", "mIsLoadXmlError=true");
            return;
        }
        getLifecycle().addObserver(lifecycleObserver);
        // EventBus needs at least one @Subscribe method on the subscriber, which onEvent supplies.
        EventBus.getDefault().register(this);
    }


    /**
     * Takes Object, so it receives every event posted to the default bus; subclasses may override
     * it.
     */
    @Subscribe
    public void onEvent(Object event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getLifecycle().removeObserver(lifecycleObserver);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPause() {
        // Flushes buffered xlog output only when logging is enabled, before the activity leaves
        // the foreground.
        if (Logger2.enabled) {
            Log.appenderFlush(false);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework handles the result, the request code, permissions, grant results and
        // this activity go to AudioUtils.bindAnnotatedMethods.
        AudioUtils.bindAnnotatedMethods(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Exceptions from super.onStart are printed and swallowed, so none leave this method.
        try {
            super.onStart();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus reapplies the shared notch callback's config when one is set; losing focus
        // only passes through to super.
        if (hasFocus) {
            SettingsCallback notchSummary = LifecycleState2.INSTANCE.callback;
            if (notchSummary != null)
                notchSummary.setConfig(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
