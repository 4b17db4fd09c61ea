/*
 * Application subclass that sets up process-wide state at startup and keeps two static context
 * holders, mContext and defaultSettings.context, for code with no context at hand. onCreate runs a
 * fixed sequence: Firebase, a language preference migration, startup tasks on the shared thread
 * pool, Koin startup before any lookup from its root scope, log filters, Remote Config, Play
 * Integrity setup and a trusted-time client. getResources pins the font scale to 1.0, and
 * onLowMemory releases Glide's memory cache.
 */
package com.bravonex.pridavio;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.time.TrustedTime;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravonex.pridavio.startup.InitializeApmTask;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Locale;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.Result;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import io.reactivex.plugins.RxJavaPlugins;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

import unnamed.LambdaDispatcher;
import unnamed.FilterRegistry;
import unnamed.ObjectsUtil;
import unnamed.RemoteConfigFetcher;
import unnamed.LogTagFilterRule;
import unnamed.LibAConfig;
import unnamed.TokenService;
import unnamed.Logger2;
import unnamed.AppForegroundObserver;
import unnamed.ActivityTracker;
import unnamed.StartupRunnable;
import unnamed.BannerFragmentCallbacks;
import unnamed.NotificationApi28Helper;
import unnamed.IntegrityWarmUpKt;
import unnamed.AdUtils;
import unnamed.AcceptAllFilter;
import unnamed.StringUtils;
import unnamed.AppUtils3;
import unnamed.FontFileUtils;
import unnamed.IntegrityHelper;
import unnamed.ContextServiceProvider;
import unnamed.TaskRunnable4;
import unnamed.AppUtils4;
import unnamed.Analytics;
import unnamed.RemoteConfigManager2;
import unnamed.MultiDispatcher;
import unnamed.Preferences;
import unnamed.AppUtils6;
import unnamed.AppFileUtils;
import unnamed.LocaleContextWrapper;
import unnamed.KoinModuleConfig;
import unnamed.SuccessListener;
import unnamed.FailureListener;
import unnamed.UnitObject;
import unnamed.TokenHolder;
import unnamed.TrustedTimeHolder;
import unnamed.ServiceProvider2;

public class AppApplication extends Application {
    /**
     * Application context, which setAppContext and updateContext may replace with a locale-wrapped
     * context; onCreate always overwrites it with the plain application context.
     */
    private static Context mContext;
    private static String TAG = "AppApplication";
    /**
     * The application context for code that runs without one at hand; filled in onCreate and by
     * setAppContext.
     */
    public static final ContextServiceProvider defaultSettings = new ContextServiceProvider(null);

    static {
        // RxJava 2 scheduler purge settings, set in the static block so they exist as soon as the
        // class loads; a failure while setting them is ignored.
        try {
            System.setProperty("rx2.purge-enabled", "true");
            System.setProperty("rx2.purge-period-seconds", "3600");
        } catch (Throwable e) {
        }
    }

    /**
     * Runs the task on AsyncTask's shared pool, off the calling thread and in no fixed order
     * relative to other submitted tasks.
     */
    public static void execute(Runnable runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Each holder is filled only while it is still null, so the first non-null context wins.
     * defaultSettings keeps an Application as given and otherwise its application context, while
     * mContext gets the application context wrapped with the app locale.
     */
    public static void setAppContext(Context context) {
        if (defaultSettings.context == null && context != null) {
            if (context instanceof Application) {
                defaultSettings.context = context;
            } else {
                defaultSettings.context = context.getApplicationContext();
            }
        }
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
            Locale locale = AppUtils4.getAppLocale();
            mContext = LocaleContextWrapper.wrapWithLocale(mContext, locale);
        }
    }

    /**
     * Rewraps mContext with the current app locale, so callers can pick up a language change; it
     * does nothing before mContext is set.
     */
    public static void updateContext() {
        if (mContext != null) {
            Locale locale = AppUtils4.getAppLocale();
            mContext = LocaleContextWrapper.wrapWithLocale(mContext.getApplicationContext(), locale);
            LocaleContextWrapper.wrapWithLocale(defaultSettings.context, locale);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces fontScale to 1.0 so text sizes ignore the system font-size setting; the
        // configuration is updated only when the scale differs, for example 1.3 becomes 1.0.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils6.curApplication = this;
        mContext = getApplicationContext();
        FirebaseApp.initializeApp(this);
        if (defaultSettings.context == null) {
            defaultSettings.context = this;
        }
        // Move a stored language index over to the language string preference
        try {
            int languageIndex = Preferences.getInt("language_index", -1);
            // A value of -1 means there is nothing to migrate. For a stored 2, language_String
            // gets the entry code for index 2, the index is reset to -1 and the cached locale is
            // cleared so the next lookup reads the new string.
            if (languageIndex >= 0) {
                Preferences.putString("language_String", AppUtils4.getEntryCodeOrDefault(languageIndex));
                Preferences.putInt("language_index", -1);
                AppUtils4.cachedLocale = null;
            }
        } catch (Exception e) {
            Analytics.recordException(e, null, "AppModuleUtils");
        }
        // The two StartupRunnables run only when this is the main process, whose name equals the
        // package name; InitializeApmTask and TaskRunnable4 run in every process.
        String currentProcessName = NotificationApi28Helper.getProcessName(this);
        String mainProcessName = getPackageName();
        new InitializeApmTask(this).run();
        if (java.util.Objects.equals(mainProcessName, currentProcessName)) {
            execute(new StartupRunnable(this, 0));
            execute(new StartupRunnable(this, 1));
        }
        execute(new TaskRunnable4(this));
        FontFileUtils.basePath = AppFileUtils.getStoreDir(getApplicationContext());
        // Ensures a trailing slash so file names can be appended directly; for example,
        // ".../store" becomes ".../store/".
        if (!FontFileUtils.basePath.endsWith("/")) {
            FontFileUtils.basePath += "/";
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppForegroundObserver.instance);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        RxJavaPlugins.setErrorHandler(new MultiDispatcher(2)::accept);
        // Start the Koin application once; a second start is an error
        KoinModuleConfig koinModuleConfig = new KoinModuleConfig(this, 1);
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication builder = KoinApplication.Companion.init();
            koinModuleConfig.invoke(builder);
            // Throws KoinAppAlreadyStartedException when a Koin application is already running.
            GlobalContext.INSTANCE.startKoin(builder);
        }
        // Requires the startKoin call above to have succeeded, because TokenService is resolved
        // from the root scope of the running Koin application.
        Scope resolver = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        KClass tokenServiceClass = Reflection.getOrCreateKotlinClass(TokenService.class);
        TokenHolder.instance = (TokenService) resolver.get(tokenServiceClass, null, null);
        FilterRegistry filterRegistry = TokenHolder.filterRegistry;
        // Two filters are appended in this order: a tag rule over three tag names, then an
        // accept-all filter.
        LogTagFilterRule logTagFilterRule = new LogTagFilterRule(ArraysKt.toSet(new String[]{"MakerHelper", "UtAudioWaveDrawable", "SmartProgressTool"}));
        filterRegistry.filters.add(logTagFilterRule);
        filterRegistry = TokenHolder.filterRegistry;
        AcceptAllFilter acceptAllFilter = new AcceptAllFilter();
        filterRegistry.filters.add(acceptAllFilter);
        // With SYNCHRONIZED mode, the provider runs at most once, on the first access from any
        // thread.
        LibAConfig.keyValueStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider2(19));
        boolean firstLaunch = false;
        try {
            // Treated as a first launch when Remote Config has no recorded fetch, meaning the
            // fetch time is -1 or the status is NO_FETCH_YET; if reading this throws, firstLaunch
            // stays false and StringUtils.init is skipped.
            if (FirebaseRemoteConfig.getInstance().getInfo().getFetchTimeMillis() == -1 || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET) {
                firstLaunch = true;
            }
        } catch (Throwable e) {
        }
        RemoteConfigFetcher.getInstance();
        if (firstLaunch) {
            StringUtils.init(this);
        }
        AdUtils adUtils = AdUtils.INSTANCE;
        BannerFragmentCallbacks bannerFragmentCallbacks = new BannerFragmentCallbacks(0);
        registerActivityLifecycleCallbacks(new ActivityTracker(0, bannerFragmentCallbacks));
        CoroutineScope appScope = GlobalScope.INSTANCE;
        Context appCtx = getApplicationContext();
        Object reportIntegrity;
        // Success is marked with UnitObject and any Throwable is wrapped in Result.Failure, as
        // Kotlin's runCatching does. For example, a non-numeric gcm_defaultSenderId makes
        // parseLong throw, which is logged below, and no warm-up is launched.
        try {
            long senderId = Long.parseLong(getString(R.string.gcm_defaultSenderId));
            IntegrityHelper.senderId = senderId;
            StandardIntegrityManager tokenRequester = IntegrityManagerFactory.createStandard(appCtx);
            IntegrityHelper.tokenRequester = tokenRequester;
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appCtx);
            IntegrityHelper.analytics = analytics;
            reportIntegrity = UnitObject.instance;
        } catch (Throwable th) {
            reportIntegrity = new Result.Failure(th);
        }
        Throwable initReportIntegrity = reportIntegrity instanceof Result.Failure ? ((Result.Failure) reportIntegrity).exception : null;
        if (initReportIntegrity != null) {
            String m = initReportIntegrity.getMessage();
            Logger2.log("IntegrityHelper", "init failed: " + m);
        } else {
            // The warm-up runs as a coroutine in GlobalScope, so onCreate does not wait for it.
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IntegrityWarmUpKt.warmUpIntegrity(appCtx, continuation));
        }
        RemoteConfigManager2 remoteConfigManager2 = RemoteConfigManager2.getInstance(this);
        try {
            // Called before nativeDispatcherHandler is read; any exception from either step is
            // swallowed so startup continues.
            AppUtils3.getNativeCallDispatcher();
            Handler handler = AppUtils3.nativeDispatcherHandler;
            handler.post(new TaskRunnable4(remoteConfigManager2, this));
        } catch (Exception e2) {
        }
        // The unlocked check skips the lock when the system clock is in use or a client or task
        // already exists. The check under the lock stops two threads from both creating a client,
        // and storing refreshTask at once marks a creation as pending before the client arrives.
        if (!(TrustedTimeHolder.useSystemClock || TrustedTimeHolder.client != null || TrustedTimeHolder.refreshTask != null)) {
            synchronized (TrustedTimeHolder.INSTANCE) {
                if (TrustedTimeHolder.client == null && TrustedTimeHolder.refreshTask == null) {
                    Context applicationCtx = getApplicationContext();
                    Task task = TrustedTime.createClient(applicationCtx);
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(4);
                    TrustedTimeHolder.refreshTask = task.addOnSuccessListener(new SuccessListener(0, lambdaDispatcher)).addOnFailureListener(new FailureListener(0));
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Logs available memory before and after clearing Glide's memory cache and requesting
        // garbage collection; System.gc is only a hint to the runtime.
        AppUtils4.logAvailableMemory(mContext);
        Glide glide = Glide.get(this);
        glide.clearMemory();
        System.gc();
        AppUtils4.logAvailableMemory(mContext);
    }
}
