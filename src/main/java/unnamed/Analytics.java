/*
 * Routes the app's analytics and crash reporting to Firebase. Event helpers build event names from
 * the current editing flow, the last home click and the material selections, all kept in static
 * fields. Most of them end in postEvent, which adds the payload, uuid and sample number and sends
 * the bundle to FirebaseAnalytics. startFlow sets currentFlow and clears the per-flow "once" sets,
 * so it must run before a flow's click, save and flow events, which read that state. Debug output
 * goes through a log method found by reflection, and recordException sends throwables to
 * Crashlytics with the resumed page list attached.
 */
package unnamed;

import com.google.firebase.crashlytics.CustomKeysAndValues;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bramerel.baseutils.exception.FirebaseRecordException;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public abstract class Analytics {
    /**
     * Set on the first "Open" action, so logUserAction reports Open at most once per process.
     */
    public static boolean openLogged;
    /**
     * Last name passed to logHomeClick. logUserAction attaches it to SaveClick and sends nothing
     * while it is null or empty.
     */
    public static String homeClickName;
    /**
     * Single material chosen by setMaterialName. setMaterialNames resets it to null, so these
     * setters never leave both it and itemNames filled.
     */
    public static String materialName;

    /**
     * recordException reads this list while holding the list's own monitor. Code that changes the
     * list needs the same lock for the Crashlytics log to see a consistent list.
     */
    public static final ArrayList resumedPages;

    /**
     * Sent as sample_number only when it is zero or more, so the initial -1 keeps it out of
     * events.
     */
    public static int sampleNumber;

    /**
     * Added to events as uuid only when non-empty. It starts as the empty string.
     */
    public static String uuid;

    /**
     * Resolved on first use by debugLog, so the reflective lookup runs at most once.
     */
    public static final Lazy logMethod;
    /**
     * Values already seen for PhotoClick in the current flow; the collage and freestyle sets below
     * do the same for their clicks. When add returns true, the click is the first one and triggers
     * the _Once event. startFlow clears all three sets, and onSaveCompleted drains the one for the
     * current flow.
     */
    public static final CopyOnWriteArraySet photoClickOnce;
    public static final CopyOnWriteArraySet collageClickOnce;
    public static final CopyOnWriteArraySet freestyleClickOnce;
    /**
     * Flow code for the running editor. It stays -1 (the photo flow) until startFlow accepts a
     * code that getFlowName knows. The values 36 and 37 select the collage and freestyle branches
     * in the methods below.
     */
    public static int currentFlow;
    /**
     * Item names from setMaterialNames. logMaterialEvents skips empty entries.
     */
    public static final CopyOnWriteArrayList itemNames;
    /**
     * Purchase name that logMaterialEvents sends as "IAP_" plus this value when it is non-empty.
     */
    public static String iapName;

    static {
        resumedPages = new ArrayList();
        sampleNumber = -1;
        uuid = "";
        logMethod = LazyKt.lazy(() -> {
            // android.util.Log.d(tag, msg), found once by reflection; null when it can't be found.
            try {
                return android.util.Log.class.getMethod("d", String.class, String.class);
            } catch (NoSuchMethodException e) {
                return null;
            }
        });
        photoClickOnce = new CopyOnWriteArraySet();
        collageClickOnce = new CopyOnWriteArraySet();
        freestyleClickOnce = new CopyOnWriteArraySet();
        currentFlow = -1;
        itemNames = new CopyOnWriteArrayList();
        iapName = "";
    }

    /**
     * Any flow other than 36 and 37, including the default -1, counts as Photo.
     */
    public static final String getEditTypeName() {
        switch (currentFlow) {
            case 36:
                return "Collage";
            case 37:
                return "Freestyle";
            default:
                return "Photo";
        }
    }

    /**
     * Returns null for codes outside the listed set, and callers then log nothing. Example: 11
     * gives "CutoutFlow".
     */
    public static String getFlowName(int i2) {
        switch (i2) {
            case -1:
                return "PhotoFlow";
            case 1:
                return "FilterFlow";
            case 3:
                return "EffectFlow";
            case 11:
                return "CutoutFlow";
            case 26:
                return "RemoveFlow";
            case 30:
                return "RetouchFlow";
            case 31:
                return "AICartoonFlow";
            case 32:
                return "AIEnhanceFlow";
            case 33:
                return "FaceFlow";
            case 35:
                return "CameraFlow";
            case 36:
                return "CollageFlow";
            case 37:
                return "FreestyleFlow";
            case 39:
                return "BodyFlow";
            case 43:
                return "UpscaleFlow";
            case 44:
                return "AIExpandFlow";
            case 45:
                return "FlashFlow";
            case 46:
                return "HairFlow";
            case 47:
                return "HeadshotFlow";
            case 50:
                return "ToneFlow";
            default:
                return null;
        }
    }

    /**
     * Same code set as getFlowName without the Flow suffix; the home click and save events use it.
     */
    public static String getFeatureName(int i2) {
        switch (i2) {
            case -1:
                return "Photo";
            case 1:
                return "Filter";
            case 3:
                return "Effect";
            case 11:
                return "Cutout";
            case 26:
                return "Remove";
            case 30:
                return "Retouch";
            case 31:
                return "AICartoon";
            case 32:
                return "AIEnhance";
            case 33:
                return "Face";
            case 35:
                return "Camera";
            case 36:
                return "Collage";
            case 37:
                return "Freestyle";
            case 39:
                return "Body";
            case 43:
                return "Upscale";
            case 44:
                return "AIExpand";
            case 45:
                return "Flash";
            case 46:
                return "Hair";
            case 47:
                return "Headshot";
            case 50:
                return "Tone";
            default:
                return null;
        }
    }

    public static boolean isNewUser() {
        // True while the stored open count is 0 or 1; an unset count reads as 0.
        return Preferences.getInt("UserOpenTimes", 0) <= 1;
    }

    /**
     * The home recommendation is skipped while the remote config delivered no recommendation
     * data ("RemoteHomeRecommendData").
     */
    public static boolean shouldSkipRecommend() {
        return TextUtils.isEmpty(Preferences.getString("RemoteHomeRecommendData", ""));
    }

    /**
     * Posts the event first. For a String payload of PhotoClick, FreestyleClick or CollageClick,
     * it then posts a second _Once event when the value is new to that flow's set. PhotoClick maps
     * to EditClick_Once.
     */
    public static final void logEvent(Context context, String str, Object obj) {
        postEvent(context, str, obj);
        if (obj instanceof String) {
            // The first click per value in the current flow is also logged as a "_Once" event
            int hashCode = str.hashCode();
            // The hash comparisons only narrow the name, and equals confirms it before a set is
            // touched. A name that merely shares a hash therefore never adds to a set.
            if (hashCode != -2085455147) {
                if (hashCode != -954570269) {
                    if (hashCode == 1459782294 && str.equals("PhotoClick") && photoClickOnce.add(obj)) {
                        postEvent(context, "EditClick_Once", obj);
                        return;
                    }
                } else if (str.equals("FreestyleClick") && freestyleClickOnce.add(obj)) {
                    postEvent(context, "FreestyleClick_Once", obj);
                    return;
                }
            } else if (str.equals("CollageClick") && collageClickOnce.add(obj)) {
                postEvent(context, "CollageClick_Once", obj);
            }
        }
    }

    /**
     * An event without a payload, posted with the application context (the AI tools' start,
     * success and cancel events, the editor's history counts, the pro buttons).
     */
    public static final void logEvent(String str) {
        logEvent(AppApplication.getAppContext(), str, null);
    }

    /**
     * A null context drops the event. Strings over 100 characters are cut, Integer, Long and Float
     * become strings, and a Bundle is merged key by key. Any other payload, null included, sends
     * no Content.
     */
    public static void postEvent(Context context, String str, Object obj) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (obj instanceof String) {
            String str2 = (String) obj;
            // Example: a 150-character value keeps only characters 0 to 99.
            if (str2.length() > 100) {
                bundle.putString("Content", str2.substring(0, 100));
            } else {
                bundle.putString("Content", str2);
            }
        } else if (obj instanceof Integer) {
            bundle.putString("Content", String.valueOf(((Number) obj).intValue()));
        } else if (obj instanceof Long) {
            bundle.putString("Content", String.valueOf(((Number) obj).longValue()));
        } else if (obj instanceof Float) {
            bundle.putString("Content", String.valueOf(((Number) obj).floatValue()));
        } else if (obj instanceof Bundle) {
            bundle.putAll((Bundle) obj);
        }
        if (!TextUtils.isEmpty(uuid)) {
            bundle.putString("uuid", uuid);
        }
        int i2 = sampleNumber;
        if (i2 > -1) {
            bundle.putLong("sample_number", (long) i2);
        }
        // bundle.get("Content") is null for payload types that set no Content, and for merged
        // bundles without that key.
        debugLog("logEvent: " + str + " / " + bundle.get("Content"));
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
    }

    /**
     * An event whose bundle already holds its own parameters (PurchaseCallback2's revenue events:
     * value, currency, transaction_id). With asIs the bundle goes to Firebase unchanged, without
     * the uuid/sample_number that postEvent adds; otherwise it is merged as logEvent does.
     * The meaning of the flag is a guess from its one caller.
     */
    public static final void logEvent(Context context, String str, Bundle bundle, boolean asIs) {
        if (!asIs) {
            // Passes the bundle as the payload, so postEvent merges it and adds uuid and
            // sample_number.
            logEvent(context, str, bundle);
            return;
        }
        // A null context drops the event without notice, as postEvent does.
        if (context == null) {
            return;
        }
        debugLog("logEvent: " + str + " / " + bundle);
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
    }

    public static final void logFlowEvent(Context context, String str) {
        // Uses the current flow's event name; for example, currentFlow 3 logs "EffectFlow" with
        // str. Nothing is logged when getFlowName has no name for currentFlow.
        String flowName = getFlowName(currentFlow);
        if (flowName != null && flowName.length() != 0) {
            logEvent(context, flowName, str);
            if (isNewUser()) {
                logEvent(context, flowName.concat("_NewUser"), str);
            }
        }
    }

    public static final void startFlow(MainActivity mainActivity, int i2) {
        // The once sets are cleared even when i2 is rejected below. An unknown code therefore
        // still restarts first-click tracking but keeps the previous currentFlow.
        photoClickOnce.clear();
        collageClickOnce.clear();
        freestyleClickOnce.clear();
        String a2 = getFlowName(i2);
        if (a2 != null && a2.length() != 0) {
            currentFlow = i2;
            // Starts as the Collage value because case 36 only breaks; every other known code
            // overwrites it. Example: startFlow(activity, 45) logs "FlashFlow" with "FlashOpen".
            String str = "CollageOpen";
            switch (i2) {
                case -1:
                    str = "PhotoOpen";
                    break;
                case 1:
                    str = "FilterOpen";
                    break;
                case 3:
                    str = "EffectOpen";
                    break;
                case 11:
                    str = "CutoutOpen";
                    break;
                case 26:
                    str = "RemoveOpen";
                    break;
                case 30:
                    str = "RetouchOpen";
                    break;
                case 31:
                    str = "AICartoonOpen";
                    break;
                case 32:
                    str = "AIEnhanceOpen";
                    break;
                case 33:
                    str = "FaceOpen";
                    break;
                case 35:
                    str = "CameraOpen";
                    break;
                case 36:
                    break;
                case 37:
                    str = "FreestyleOpen";
                    break;
                case 39:
                    str = "BodyOpen";
                    break;
                case 43:
                    str = "UpscaleOpen";
                    break;
                case 44:
                    str = "AIExpandOpen";
                    break;
                case 45:
                    str = "FlashOpen";
                    break;
                case 46:
                    str = "HairOpen";
                    break;
                case 47:
                    str = "HeadshotOpen";
                    break;
                case 50:
                    str = "ToneOpen";
                    break;
                default:
                    str = null;
                    break;
            }
            logEvent(mainActivity, a2, str);
            if (isNewUser()) {
                logEvent(mainActivity, a2.concat("_NewUser"), str);
            }
        }
    }

    public static final void logHomeClick(Context context, String str) {
        // Remembers the name for the later SaveClick in logUserAction before posting HomeClick,
        // plus HomeClick_NewUser for new users.
        homeClickName = str;
        logEvent(context, "HomeClick", str);
        if (isNewUser()) {
            logEvent(context, "HomeClick".concat("_NewUser"), str);
        }
    }

    public static final void logHomeFeatureClick(ContextWrapper contextWrapper, int i2) {
        // Unknown codes log nothing; code 36 records the home click as "Collage".
        String b4 = getFeatureName(i2);
        if (b4 != null && b4.length() != 0) {
            logHomeClick(contextWrapper, b4);
        }
    }

    /**
     * Posts str once per non-empty item name, with an _Ad suffix for ads. If any was posted and
     * iapName is set, it follows with one "IAP_" event under str. The material name goes under
     * "Material" plus str in the same way, with its own IAP event. Example: str "Apply", items
     * ["a"] and iapName "x" post Apply/a and then Apply/IAP_x.
     */
    public static final void logMaterialEvents(ContextWrapper contextWrapper, String str, boolean isAd) {
        Iterator it = itemNames.iterator();
        boolean logged = false;
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (str2.length() == 0) {
                continue;
            }
            if (isAd) {
                logEvent(contextWrapper, str.concat("_Ad"), str2);
            } else {
                logEvent(contextWrapper, str, str2);
            }
            logged = true;
        }
        if (logged && iapName.length() > 0) {
            logEvent(contextWrapper, str, "IAP_" + iapName);
            // Reset so the second IAP event depends only on the material name having been posted.
            logged = false;
        }
        String str4 = materialName;
        String concat = "Material".concat(str);
        if (str4 != null && str4.length() != 0) {
            if (isAd) {
                logEvent(contextWrapper, concat.concat("_Ad"), str4);
            } else {
                logEvent(contextWrapper, concat, str4);
            }
            logged = true;
        }
        if (logged && iapName.length() > 0) {
            logEvent(contextWrapper, concat, "IAP_" + iapName);
        }
    }

    public static final void logDuration(Context context, String str, long millis) {
        // Integer division truncates, so 10999 ms becomes 10 s and lands in "0-10s", while 11000
        // ms gives "10-20s". Anything past 60 s is ">60s".
        long seconds = millis / 1000L;
        logEvent(context, str,
                seconds <= 10L ? "0-10s"
                : seconds <= 20L ? "10-20s"
                : seconds <= 30L ? "20-30s" : seconds <= 40L ? "30-40s" : seconds <= 50L ? "40-50s" : seconds <= 60L ? "50-60s" : ">60s");
    }

    public static final void logSaveSuccess(Context context, boolean z3) {
        // Posts SaveSuccess with the feature name plus Yes or No, for example "CollageYes" for
        // flow 36. Unknown flows post nothing.
        String b4 = getFeatureName(currentFlow);
        if (b4 != null && b4.length() != 0) {
            if (z3) {
                logEvent(context, "SaveSuccess", b4.concat("Yes"));
            } else {
                logEvent(context, "SaveSuccess", b4.concat("No"));
            }
        }
    }

    /**
     * Does nothing when contextWrapper is null. Otherwise it logs a successful save and updates
     * the weekly save count in Preferences. It then hands the current flow and a copy of that
     * flow's once-set to callback, which must be non-null whenever a set is handed over.
     */
    public static final void onSaveCompleted(ContextWrapper contextWrapper, Function2 callback) {
        if (contextWrapper != null) {
            logSaveSuccess(contextWrapper, true);
            // The default 0 means the first save always starts a new window.
            if (System.currentTimeMillis() - Preferences.getLong("WeeklySaveStartTime", 0L) > 604800000L) {
                // More than a week passed: restart counting from this week's Monday 00:00
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Setting Monday stays within the Calendar's week, which begins on the locale's
                // first day. Where weeks begin on Sunday, a Sunday moves forward to the next day,
                // so the date is stepped back one week.
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);
                }
                Preferences.putLong("WeeklySaveStartTime", calendar.getTimeInMillis());
                // This save is the first of the new window.
                Preferences.putInt("WeeklySaveCount", 1);
            } else {
                int count = Preferences.getInt("WeeklySaveCount", 0) + 1;
                Preferences.putInt("WeeklySaveCount", count);
                // The count passes 2 only once per window, so WeeklySave2 is posted at most once
                // per window.
                if (count == 2) {
                    logEvent(contextWrapper, "WeeklySave2", "Yes");
                }
            }
            int flow = currentFlow;
            if (flow == 36) {
                // Copy, then clear. The callback gets this save's first clicks, and clicks after
                // the save count as first clicks again.
                CopyOnWriteArraySet set = new CopyOnWriteArraySet(collageClickOnce);
                collageClickOnce.clear();
                callback.invoke(currentFlow, set);
                return;
            }
            if (flow == 37) {
                CopyOnWriteArraySet set = new CopyOnWriteArraySet(freestyleClickOnce);
                freestyleClickOnce.clear();
                callback.invoke(currentFlow, set);
                return;
            }
            // Photo-type flows invoke callback only when a click was recorded. Collage and
            // freestyle invoke it even with an empty set.
            if (!photoClickOnce.isEmpty()) {
                CopyOnWriteArraySet set = new CopyOnWriteArraySet(photoClickOnce);
                photoClickOnce.clear();
                callback.invoke(currentFlow, set);
            }
        }
    }

    public static final void logUserAction(Context context, String str) {
        // Posts str as AllUser, and also as NewUser for new users; "Open" goes out only once.
        if ("Open".equals(str)) {
            if (openLogged) {
                return;
            }
            openLogged = true;
        }
        logEvent(context, "AllUser", str);
        if (isNewUser()) {
            logEvent(context, "NewUser", str);
        }
        // A save also posts the remembered home click and a "Save" click for the flow's edit type.
        // Through logEvent, that click posts the matching _Once event on the first save in a flow.
        if ("SaveClick".equals(str)) {
            String home = homeClickName;
            if (home != null && home.length() != 0) {
                logEvent(context, "SaveClick", home);
                if (isNewUser()) {
                    logEvent(context, "SaveClick".concat("_NewUser"), home);
                }
            }
            int flow = currentFlow;
            if (flow != 36) {
                if (flow != 37) {
                    logEvent(context, "PhotoClick", "Save");
                    return;
                }
                logEvent(context, "FreestyleClick", "Save");
                return;
            }
            logEvent(context, "CollageClick", "Save");
        }
    }

    public static void debugLog(String str) {
        try {
            // Does nothing when ObjectsUtil.loggingDisabled is set or Log.d was not found. Any
            // Throwable from the call, checked ones included, reaches the caller as is through
            // sneakyThrow.
            if (!ObjectsUtil.loggingDisabled) {
                Method method = (Method) logMethod.getValue();
                if (method != null) {
                    method.invoke(null, "FirebaseUtils", str);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void recordException(Throwable th, CustomKeysAndValues.Builder builder, String tag) {
        // A null throwable is ignored. The tag, and the wrapped type of a FirebaseRecordException,
        // are added as custom keys on the given builder or a new one. The resumed page list is
        // logged before recordException so the report carries it.
        if (th != null) {
            try {
                if (builder == null) {
                    builder = new CustomKeysAndValues.Builder();
                }
                if (!TextUtils.isEmpty(tag)) {
                    builder.putString("exceptionTag", tag);
                }
                if (th instanceof FirebaseRecordException) {
                    String wrappedType = ((FirebaseRecordException) th).getWrappedType();
                    if (!TextUtils.isEmpty(wrappedType)) {
                        builder.putString("throwableType", wrappedType);
                    }
                }
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                ArrayList pages = resumedPages;
                synchronized (pages) {
                    crashlytics.log("mResumedPage:" + pages);
                }
                crashlytics.recordException(th, builder.build());
            } catch (Exception e) {
                // Failures while reporting are ignored
            }
        }
    }

    public static final void logScreen(String str) {
        TextUtils.isEmpty("");
    }

    /**
     * Replaces the item names in order and clears materialName, so logMaterialEvents posts only
     * the item-name events.
     */
    public static final void setMaterialNames(String... strArr) {
        CopyOnWriteArrayList copyOnWriteArrayList = itemNames;
        copyOnWriteArrayList.clear();
        CollectionsKt.addAll(copyOnWriteArrayList, strArr);
        materialName = null;
    }

    /**
     * Clears the item names, so logMaterialEvents posts only the Material-prefixed events.
     */
    public static final void setMaterialName(String str) {
        itemNames.clear();
        materialName = str;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
