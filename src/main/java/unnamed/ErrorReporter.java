package unnamed;

import android.content.Context;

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
     * An event without a context or payload, posted with the application context.
     */
    public static void logEvent(String name) {
        logEvent(AppApplication.getAppContext(), name, null);
    }

    public static void logEvent(Context context, String name) {
        logEvent(context, name, null);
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

    /**
     * A feature that failed with an error code: the code is logged under the event name.
     */
    public static void reportError(Context context, int errorCode, String name) {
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

    /**
     * The home recommendation is skipped while the remote config delivered no recommendation
     * data ("RemoteHomeRecommendData").
     */
    public static boolean shouldSkipRecommend() {
        return android.text.TextUtils.isEmpty(Preferences.getString("RemoteHomeRecommendData", ""));
    }
}
