package com.bravonex.pridavio.ui.activity.base;

import org.greenrobot.eventbus.EventBus;
import ads.MobileAdsStatus;

import analytics.EventLogger;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.x0_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import appcontext.ContextLocaleHelper;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.mobileads.MobileAdManager;
import com.bravonex.pridavio.utils.normal.LifeCycleStateDecor;
import com.bravonex.pridavio.utils.normal.ViewPostDecor;
import com.tencent.mars.xlog.Log;

import common.Logger;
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

import language.LanguageManager;

import locale.LocaleUtil;

import notch.NotchScreen;
import notch.NotchScreenHolder;

import startup.AppInitializer;

/**
 * Subclasses must name a concrete type argument directly, and that class must declare a static
 * inflate(LayoutInflater); onCreate finds it through reflection.
 */
public abstract class BaseActivity<T extends v1.a_2> extends AppCompatActivity
        implements rq.b_2.a_2, NotchScreen.NotchListener {

    public final static int defaultValue;

    static {
        defaultValue = 0;
        x0_2.a = true;
    }

    public boolean loadXmlError = false;
    public T binding;

    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void a() {
            NotchScreenHolder holder = NotchScreenHolder.INSTANCE;
            NotchScreen notchScreen = holder.notchScreen;
            if (notchScreen != null) {
                notchScreen.applyNotch(BaseActivity.this);
            }
            holder.requestNotchInfo(BaseActivity.this, BaseActivity.this);
        }

        @Override
        public void b(LifecycleOwner owner) {
            Logger.log(6, "BannerAds", "onPause");
        }

        @Override
        public void c() {
            Logger.log(6, "BannerAds", "onResume");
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
     * Zero delay still defers the runnable to a later pass of the main message loop, never running
     * it inline.
     */
    public final void postDelayedWithLifecycle(View view, Runnable runnable) {
        ViewPostDecor decor = new ViewPostDecor(runnable);
        Lifecycle lifecycle = getLifecycle();
        decor.view = view;
        decor.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.a(decor);
        }
        view.postDelayed(decor,0L);

    }

    @Override
    public void G3(int requestCode, List<String> list) {
        Logger.log(3, "BaseActivity", "onPermissionsGranted:" + requestCode + ":" + list);
    }

    @Override
    public void W(int requestCode, List<String> list) {
        Logger.log(3, "BaseActivity", "onPermissionsDenied:" + requestCode + ":" + list);
    }

    @Override
    public void onNotchInfo(NotchScreen.NotchInfo notchInfo) {
        Logger.log(6, "BaseActivity", "Is this screen notch? " + notchInfo.hasNotch + ", " +
                "notch screen cutout height =" + notchInfo.getNotchHeight());
    }

    /**
     * Runs synchronously when the RESUMED check passes; otherwise the runnable goes to a
     * LifeCycleStateDecor.
     */
    public final void runWhenResumed(Runnable runnable) {
        Lifecycle lifecycle = getLifecycle();
        Lifecycle.State state = Lifecycle.State.RESUMED;
        if (lifecycle.b().a(state)) {
            runnable.run();
        } else {
            lifecycle.a(new LifeCycleStateDecor(runnable));
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode survives from the incoming override; every other field is reset from the
        // base context's configuration. Null passes through.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The activity and the shared ContextLocaleHelper context are both wrapped with the app
        // locale before super sees the new base.
        ContextWrapper wrapper = LocaleUtil.wrapContext(newBase, LanguageManager.getAppLocale());
        ContextLocaleHelper helper = ContextLocaleHelper.getInstance(newBase);
        Locale l = LanguageManager.getAppLocale();
        helper.context = LocaleUtil.wrapContext(helper.context, l);
        AppApplication.onAttachBaseContext();
        super.attachBaseContext(wrapper);
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        ResourcesUtil.adjust(res);
        Configuration configuration = res.getConfiguration();
        q0.e_2 list = q0.c_2.a(configuration);
        // Resources are updated only when the configuration has at least one locale and it differs
        // from the app locale.
        if (list.a.size() > 0 && !list.a.get().equals(LanguageManager.getAppLocale())) {
            LocaleUtil.updateResources(LanguageManager.getAppLocale(),res,configuration);
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppApplication.onActivityCreate(this);

        AppInitializer.init(this);
        MobileAdManager.INSTANCE.attach(this);

        MobileAdManager.INSTANCE.attach(this);
        if (MobileAdsStatus.initialized) {
            Logger.log(6, "MobileAdInitializer", "MobileAds is already initialized");
        } else {
            EventLogger.log(this, "MobileAdInitializer", "start");
            // The first time here, the ads task is queued for when the main looper goes idle;
            // afterwards IdleTaskScheduler.start is called.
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

        getTheme().applyStyle(R.style.TextViewStyle_TextDirection, false);
        try {
            // Throws ClassCastException when the direct superclass is unparameterized or its first
            // argument is a type variable.
            Type type = getClass().getGenericSuperclass();
            Class tClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Method inflate = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            Object invoke = inflate.invoke(null, getLayoutInflater());
            if (invoke instanceof v1.a_2) {
                binding = (T) invoke;
                View view = binding.getRoot();
                setContentView(view);
            } else {
                // Here binding stays null, yet loadXmlError stays false and the observer and
                // event-bus registration still go ahead.
                Logger.log(6, "BaseActivity", "onCreate: ViewBinding not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure binding stays null and the lifecycle observer and event-bus
            // registration below are skipped.
            loadXmlError = true;
            Logger.log(6, "BaseActivity", "mIsLoadXmlError=true");
            return;
        }
        getLifecycle().a(lifecycleObserver);
        EventBus.getDefault().register(this);
    }


    @oq.k_2
    public void onEvent(Object event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getLifecycle().c(lifecycleObserver);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPause() {
        // Buffered xlog output is flushed before the activity pauses, as the process may be killed
        // afterwards.
        if (Logger.xlogEnabled) {
            Log.appenderFlush(false);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        rq.b_2.c(requestCode, permissions, grantResults, this);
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
        // Exceptions from super.onStart are printed and swallowed, so onStart never throws.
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
        // Notch settings are reapplied only on gaining focus, and only once notch info has been
        // cached.
        if (hasFocus) {
            NotchScreen notchSummary = NotchScreenHolder.INSTANCE.notchScreen;
            if (notchSummary != null)
                notchSummary.applyNotch(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
