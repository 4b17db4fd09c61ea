package unnamed;

import com.google.firebase.crashlytics.CustomKeysAndValues;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.ContextWrapper;

import com.bravonex.pridavio.AppApplication;

/**
 * The screens' name for the app's analytics and crash reporting (Analytics): events go to
 * Firebase Analytics through Analytics.logEvent, caught exceptions to Crashlytics through
 * Analytics.recordException.
 */
public abstract class ErrorReporter extends Analytics {
    /**
     * The sources of the Pro page last opened, first the short one, then the detailed one.
     */
    public static volatile String[] proSources = new String[0];
    /**
     * The install's uuid, set once on the first launch.
     */
    public static String userId;
    /**
     * The names the screens read Analytics.resumedPages under.
     */
    public static final java.util.ArrayList events = resumedPages;
    public static final java.util.ArrayList entries = resumedPages;
    public static final java.util.ArrayList log = resumedPages;
    public static final java.util.ArrayList logs = resumedPages;
    public static final java.util.ArrayList records = resumedPages;
    public static final java.util.ArrayList errors = resumedPages;
    public static final java.util.ArrayList eventList = resumedPages;
    public static final java.util.ArrayList activeScreens = resumedPages;
    public static final java.util.ArrayList fragmentNames = resumedPages;
    public static final java.util.ArrayList pendingErrors = resumedPages;
    public static final java.util.ArrayList pendingEvents = resumedPages;
    public static final java.util.ArrayList pendingReports = resumedPages;

    /**
     * An event without a context or payload, posted with the application context.
     */
    public static void logEvent(String name) {
        logEvent(AppApplication.getAppContext(), name, null);
    }

    public static void logEvent(Context context, String name) {
        logEvent(context, name, null);
    }

    public static void reportEvent(String name) {
        logEvent(name);
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    public static void logProClick(String name) {
        logEvent(name);
    }

    public static void logKey(String name) {
        logEvent(name);
    }

    public static void record(String name) {
        logEvent(name);
    }

    /**
     * Events posted one after another, e.g. the short and the detailed name of a source.
     */
    public static void logEvents(String... names) {
        for (String name : names) {
            logEvent(name);
        }
    }

    /**
     * Remembers where the Pro page is opened from and logs each source.
     */
    public static void setProSource(String... sources) {
        proSources = sources;
        logEvents(sources);
    }

    public static void logProSource(String... sources) {
        setProSource(sources);
    }

    public static void logProEvent(String source, String detail) {
        setProSource(source, detail);
    }

    public static void report(String... sources) {
        setProSource(sources);
    }

    public static void report(Context context, String name, Object value) {
        logEvent(context, name, value);
    }

    public static void e(Context context, String name, Object value) {
        logEvent(context, name, value);
    }

    public static void reportEvent(Context context, String name, Object value) {
        logEvent(context, name, value);
    }

    public static void reportEventValue(Context context, String name, Object value) {
        logEvent(context, name, value);
    }

    public static void logEventWithParam(Context context, String name, Object value) {
        logEvent(context, name, value);
    }

    public static void trackEvent(Context context, String name) {
        logEvent(context, name, null);
    }

    public static void logSimpleEvent(Context context, String name) {
        logUserAction(context, name);
    }

    public static void logClick(Context context, String name) {
        logHomeClick(context, name);
    }

    public static void logFunctionClick(ContextWrapper context, int type) {
        logHomeFeatureClick(context, type);
    }

    public static String getFunctionName(int type) {
        return getFeatureName(type);
    }

    /**
     * The edit flow the events are counted under: Photo, Collage or Freestyle.
     */
    public static String getSessionId() {
        return getEditTypeName();
    }

    public static String getPageTag() {
        return getEditTypeName();
    }

    public static String getSourceSuffix() {
        return getEditTypeName();
    }

    /**
     * A page shown: it is logged, and kept among the resumed pages that a crash report lists.
     */
    public static void recordPage(Context context, String page) {
        synchronized (resumedPages) {
            resumedPages.add(page);
        }
        logEvent(context, "PageShow", page);
    }

    public static void recordPageEnd(Context context, String page) {
        synchronized (resumedPages) {
            resumedPages.remove(page);
        }
    }

    public static void logPage(Context context, String page) {
        logEvent(context, "PageShow", page);
    }

    public static void logPageEnter(Context context, String page) {
        logPage(context, page);
    }

    public static void logPageView(Context context, String page) {
        logPage(context, page);
    }

    public static void logScreenView(Context context, String page) {
        logPage(context, page);
    }

    public static void trackPage(Context context, String page) {
        logPage(context, page);
    }

    public static void trackPageSource(Context context, String page) {
        logPage(context, page);
    }

    public static void reportScreen(Context context, String page) {
        logPage(context, page);
    }

    public static void reportScreenState(Context context, String page) {
        logPage(context, page);
    }

    public static void logTiming(Context context, String name, long millis) {
        logDuration(context, name, millis);
    }

    public static void reportDuration(Context context, String name, long millis) {
        logDuration(context, name, millis);
    }

    public static void report(Context context, boolean success) {
        logSaveSuccess(context, success);
    }

    public static void handleSaveResult(Context context, boolean success) {
        logSaveSuccess(context, success);
    }

    public static void reportSuccess(ContextWrapper context, Function2 callback) {
        onSaveCompleted(context, callback);
    }

    public static void handleSaveSuccess(ContextWrapper context, Function2 callback) {
        onSaveCompleted(context, callback);
    }

    /**
     * A feature that failed with an error code: the code is logged under the event name.
     */
    public static void reportError(Context context, int errorCode, String name) {
        logEvent(context, name, errorCode);
    }

    public static void reportFeatureError(Context context, String name, int errorCode) {
        logEvent(context, name, errorCode);
    }

    public static void reportFailure(int errorCode, String name) {
        logEvent(AppApplication.getAppContext(), name, errorCode);
    }

    public static void reportProcessFailure(Context context, Object task, Throwable error) {
        recordException(error, null, String.valueOf(task));
    }

    public static void report(Throwable th) {
        recordException(th, null, null);
    }

    public static void record(Throwable th) {
        recordException(th, null, null);
    }

    public static void report(Throwable th, CustomKeysAndValues.Builder builder, String tag) {
        recordException(th, builder, tag);
    }

    public static void reportException(Throwable th, CustomKeysAndValues.Builder builder, String tag) {
        recordException(th, builder, tag);
    }

    public static void reportError(Throwable th, CustomKeysAndValues.Builder builder, String tag) {
        recordException(th, builder, tag);
    }

    public static void logException(Throwable th, CustomKeysAndValues.Builder builder, String tag) {
        recordException(th, builder, tag);
    }

    /**
     * What a view binding reports when a required view is missing: it fails as the binding
     * library does.
     */
    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void log(int priority, String tag, String msg) {
        Logger2.log(priority, tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Logger2.error(tag, msg, tr);
    }
    /**
     * The home recommendation is skipped while the remote config delivered no recommendation
     * data ("RemoteHomeRecommendData").
     */
    public static boolean shouldSkipRecommend() {
        return android.text.TextUtils.isEmpty(Preferences.getString("RemoteHomeRecommendData", ""));
    }
}
