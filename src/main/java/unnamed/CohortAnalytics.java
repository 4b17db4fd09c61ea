/*
 * Tracks per-feature usage by local calendar day in the private "cohort_stats" preferences and
 * reports return-visit events. logFeatureEvent keeps, per feature key, the last day used ("_d")
 * and a 64-bit day bitmap ("_h"). On the first use of each new day it logs a D0 event, plus D1, D7
 * or D30 for each window in which the feature was also used that many days earlier. logDauEvents
 * runs at most once per local day, scans every stored feature and logs DAU events for the same
 * windows. Both read the time from the system clock or a trusted-time client, and both touch the
 * preferences only under cohortLock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.time.TrustedTimeClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import androidx.core.util.Pair;
import kotlin.collections.EmptyList;

public final class CohortAnalytics {
    /**
     * Opened lazily by the first caller inside cohortLock and then reused; volatile so other
     * threads see the cached instance.
     */
    public static volatile SharedPreferences cohortPrefs;
    /**
     * Look-back windows in days; both loops read exactly three entries, so this array must keep at
     * least three.
     */
    public static final int[] dauWindowDays = {1, 7, 30};

    /**
     * Ids missing from featureNamesById, such as 4 or 8, are ignored without logging anything.
     */
    public static final void logFeatureById(Context context, int featureId) {
        String featureName = (String) featureNamesById.get(featureId);
        if (featureName != null) {
            logFeatureEvent(context, featureName);
        }
    }

    /**
     * Feature id to the key used as a prefix for preference entries and event names, e.g. Crop_d,
     * Crop_h and Crop_D0.
     */
    public static final Map featureNamesById = MapsKt.mapOf(
            new Pair[]{
                    new Pair(0, "Crop"),
                    new Pair(1, "Filter"),
                    new Pair(2, "Adjust"),
                    new Pair(3, "Effect"),
                    new Pair(5, "Background"),
                    new Pair(6, "Text"),
                    new Pair(7, "Sticker"),
                    new Pair(9, "Doodle"),
                    new Pair(10, "Frame"),
                    new Pair(11, "Cutout"),
                    new Pair(12, "Add"),
                    new Pair(26, "Remove"),
                    new Pair(28, "Layout"),
                    new Pair(31, "Cartoon"),
                    new Pair(32, "Enhance"),
                    new Pair(30, "Retouch"),
                    new Pair(33, "Face"),
                    new Pair(39, "Body"),
                    new Pair(34, "Blur"),
                    new Pair(40, "Tattoo"),
                    new Pair(43, "Upscale"),
                    new Pair(44, "Expand"),
                    new Pair(45, "Flash"),
                    new Pair(46, "Hair"),
                    new Pair(47, "Headshot"),
                    new Pair(48, "HairStyle"),
                    new Pair(50, "Tone"),
                    new Pair(27, "FreeStyleFrame")
            }
    );
    public static final Map aiFeatureNamesById = MapsKt.mapOf(
            new Pair[]{
                    new Pair(31, "AIArt"),
                    new Pair(3, "WF"),
                    new Pair(11, "WF"),
                    new Pair(1, "WF")
            }
    );
    public static final Map enhanceFeatureMap = Collections.singletonMap(32, "Enhance");

    /**
     * Serializes the lazy preferences setup and each read-modify-write of the _d and _h entries,
     * so concurrent calls cannot lose a day's update or log D0 twice.
     */
    public static final Object cohortLock = new Object();

    public static void logFeatureEvent(Context context, String featureKey) {
        if (context == null) {
            return;
        }
        Long nowMillis;
        if (TrustedTimeHolder.useSystemClock) {
            long currentTimeMillis = System.currentTimeMillis();
            // The debug offset counts whole days of 86400000 ms; an offset of 2 adds 172800000 ms
            // and moves todayIndex forward by two.
            nowMillis = (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) * 86400000L + currentTimeMillis;
        } else {
            // With no system-clock mode and no ready client, the event is dropped here without
            // waiting, unlike logDauEvents.
            TrustedTimeClient client = TrustedTimeHolder.client;
            if (client != null) {
                Long clientMillis = client.computeCurrentUnixEpochMillis();
                if (clientMillis != null) {
                    long clientMillisValue = clientMillis;
                    nowMillis = (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) * 86400000L + clientMillisValue;
                } else {
                    nowMillis = null;
                }
            } else {
                nowMillis = null;
            }
        }
        if (nowMillis == null) {
            return;
        }
        long todayIndex = toDayIndex(nowMillis);
        ArrayList eventNames = new ArrayList();
        synchronized (cohortLock) {
            SharedPreferences prefs = cohortPrefs;
            if (prefs == null) {
                // The application context keeps the cached preferences from holding on to a
                // shorter-lived context.
                Context appContext = context.getApplicationContext();
                prefs = appContext.getSharedPreferences("cohort_stats", Context.MODE_PRIVATE);
                cohortPrefs = prefs;
            }
            // -1 marks a feature that has never been recorded.
            long lastDay = prefs.getLong(featureKey.concat("_d"), -1L);
            String dauKey = featureKey.concat("_h");
            long dauBitmap = prefs.getLong(dauKey, 0L);

            // Bit n of the "_h" bitmap marks a use n days before the stored "_d" day index.
            TimedItems dauUpdate = null;
            // Only a first use, or the first use on a later day, changes anything; repeat uses on
            // the same day, or a day index earlier than the stored one, leave dauUpdate null.
            if (lastDay == -1L || todayIndex > lastDay) {
                long daysDiff = todayIndex - lastDay;
                long updatedBitmap = 0L;
                // Java uses only the low six bits of a long shift count, so a gap of 64 days or
                // more would wrap; history is reset to empty instead, and a first use also starts
                // empty.
                if (lastDay != -1L && daysDiff < 64L) {
                    updatedBitmap = dauBitmap << (int) daysDiff;
                }
                int[] windows = dauWindowDays;
                ArrayList dauMarkers = new ArrayList();
                for (int i = 0; i < 3; i++) {
                    int window = windows[i];
                    // After the shift, bit n means a use n days before today. Example: _d=100,
                    // _h=1 and today 107 give daysDiff 7 and a bitmap of 128, so only window 7
                    // hits.
                    if (1 <= window && window < 64 && (updatedBitmap >>> window & 1L) == 1L) {
                        dauMarkers.add(window);
                    }
                }
                // Bit 0 records today; in the example, 129 is stored with _d=107. TimedItems
                // carries the bitmap in its timestamp field and the hit windows in items.
                dauUpdate = new TimedItems(1L | updatedBitmap, dauMarkers);
            }
            if (dauUpdate == null) {
                // Returning inside the lock skips all logging, so D0 fires at most once per
                // feature per local day.
                return;
            }
            eventNames = dauUpdate.items;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(featureKey + "_h", dauUpdate.timestamp);
            editor.putLong(featureKey + "_d", todayIndex);
            editor.apply();
        }
        Analytics.logEvent(context, "Cohort_App", featureKey.concat("_D0"));
        Iterator iterator = eventNames.iterator();
        while (iterator.hasNext()) {
            int dayOffset = ((Number) iterator.next()).intValue();
            // Continuing the example, key Crop logs Crop_D0 and then Crop_D7, both under
            // Cohort_App.
            Analytics.logEvent(context, "Cohort_App", featureKey + "_D" + dayOffset);
        }
    }

    public static final void logDauEvents(Context context) {
        Long nowMillis;
        if (TrustedTimeHolder.useSystemClock) {
            long currentTimeMillis = System.currentTimeMillis();
            nowMillis = (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) * 86400000L + currentTimeMillis;
        } else {
            TrustedTimeClient client = TrustedTimeHolder.client;
            if (client != null) {
                Long clientMillis = client.computeCurrentUnixEpochMillis();
                if (clientMillis != null) {
                    long clientMillisValue = clientMillis;
                    nowMillis = (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) * 86400000L + clientMillisValue;
                } else {
                    nowMillis = null;
                }
            } else {
                // When no client exists yet but a refresh task does, this blocks the calling
                // thread for up to 3000 ms while waiting for it.
                Task clientTask = TrustedTimeHolder.refreshTask;
                if (clientTask != null) {
                    Object awaited;
                    try {
                        awaited = (TrustedTimeClient) Tasks.await(clientTask, 3000L, TimeUnit.MILLISECONDS);
                    } catch (Throwable t) {
                        // A timeout, interruption or task failure becomes a failed Result, which
                        // is logged and then treated as having no time.
                        awaited = kotlin.ResultKt.createFailure(t);
                    }
                    Throwable failure = KResult.exceptionOrNull(awaited);
                    if (failure != null) {
                        Logger2.log("CohortTrustedClock", "await client failed: " + failure.getMessage());
                    }
                    TrustedTimeClient awaitedClient = (TrustedTimeClient) (awaited instanceof kotlin.Result.Failure ? null : awaited);
                    if (awaitedClient != null) {
                        // Caching the awaited client lets later calls in either method read the
                        // time without waiting.
                        TrustedTimeHolder.client = awaitedClient;
                        Long clientMillis = awaitedClient.computeCurrentUnixEpochMillis();
                        if (clientMillis != null) {
                            long clientMillisValue = clientMillis;
                            nowMillis = (TrustedTimeHolder.debugEnabled ? Preferences.getInt("DebugCohortDayOffset", 0) : 0) * 86400000L + clientMillisValue;
                        } else {
                            nowMillis = null;
                        }
                    } else {
                        nowMillis = null;
                    }
                } else {
                    nowMillis = null;
                }
            }
        }
        if (nowMillis == null) {
            Logger2.log("CohortAnalytics", "DAU skip: no trusted time");
            return;
        }
        long todayIndex = toDayIndex(nowMillis);
        ArrayList eventNames = new ArrayList();
        int scanned = 0;
        synchronized (cohortLock) {
            SharedPreferences prefs = cohortPrefs;
            if (prefs == null) {
                Context appContext = context.getApplicationContext();
                prefs = appContext.getSharedPreferences("cohort_stats", Context.MODE_PRIVATE);
                cohortPrefs = prefs;
            }
            long lastScanMs = prefs.getLong("dau_scan_ms", 0L);
            // A stored scan time on the same local day ends the call, so the scan and its events
            // run at most once per day; 0 means no scan has happened yet.
            if (lastScanMs > 0L && toDayIndex(lastScanMs) == todayIndex) {
                return;
            }
            // Features are found by the _d suffix; dau_scan_ms does not match it, and each _h key
            // is reached through its feature name.
            Map snapshot = prefs.getAll();
            Set keys = snapshot.keySet();
            ArrayList dayKeys = new ArrayList();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                String eventName = (String) key;
                if (kotlin.text.StringsKt.endsWith(eventName, "_d", false)) {
                    dayKeys.add(key);
                }
            }
            int[] windows = dauWindowDays;
            Iterator dayIterator = dayKeys.iterator();
            while (dayIterator.hasNext()) {
                String eventDayKey = (String) dayIterator.next();
                scanned++;
                String eventName = kotlin.text.StringsKt.removeSuffix(eventDayKey, "_d");
                long lastDay = prefs.getLong(eventDayKey, -1L);
                String dauKey = eventName + "_h";
                long dauBitmap = prefs.getLong(dauKey, 0L);
                List dauWindows;
                // A day that was never set, or a stored day after today after the clock moved
                // back, yields no hits.
                if (lastDay == -1L || todayIndex < lastDay) {
                    dauWindows = EmptyList.INSTANCE;
                } else {
                    long daysSinceLast = todayIndex - lastDay;
                    ArrayList dauMarkers = new ArrayList();
                    for (int i = 0; i < 3; i++) {
                        int window = windows[i];
                        // Bit shift marks day todayIndex minus window. Example: _d=103 and today
                        // 106 give daysSinceLast 3; window 7 gives shift 4, i.e. day 99. Window 1
                        // gives shift -2 and is skipped, since no use is recorded after the last
                        // day.
                        long shift = window - daysSinceLast;
                        if (1 <= window && window < 64 && 0L <= shift && shift < 64L) {
                            long mask = 1L << (int) shift;
                            if ((dauBitmap & mask) == mask) {
                                dauMarkers.add(window);
                            }
                        }
                    }
                    dauWindows = dauMarkers;
                }
                Iterator windowIterator = dauWindows.iterator();
                while (windowIterator.hasNext()) {
                    int window = ((Number) windowIterator.next()).intValue();
                    eventNames.add(eventName + "_DAU" + window);
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            // The scan time is saved even when nothing hits, so a day without hits is still not
            // scanned again.
            editor.putLong("dau_scan_ms", nowMillis);
            editor.apply();
        }
        Logger2.log("CohortAnalytics", "DAU scan today=" + todayIndex + " features=" + scanned + " hits=" + eventNames);
        // These events go straight through FirebaseAnalytics, with the name under Content and with
        // uuid and sample_number added when they are set.
        if (!eventNames.isEmpty()) {
            if (context != null && !eventNames.isEmpty()) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                int logged = 0;
                for (Object item : eventNames) {
                    String eventName = (String) item;
                    // Empty names are skipped and are not counted in logged.
                    if (!TextUtils.isEmpty(eventName)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Content", eventName);
                        if (!TextUtils.isEmpty(Analytics.uuid)) {
                            bundle.putString("uuid", Analytics.uuid);
                        }
                        int sampleNumber = Analytics.sampleNumber;
                        if (sampleNumber > -1) {
                            bundle.putLong("sample_number", sampleNumber);
                        }
                        analytics.logEvent("Cohort_App", bundle);
                        if (!ObjectsUtil.isRelease) {
                            Analytics.debugLog("logEvent: Cohort_App / " + eventName);
                        }
                        logged++;
                    }
                }
                Analytics.debugLog("logEventsQuiet: Cohort_App x" + logged);
            }
        }
    }

    /**
     * Turns epoch milliseconds into a count of local days, using the default time zone's offset at
     * that instant, daylight saving included.
     */
    public static long toDayIndex(long timeMillis) {
        long offsetMins = TimeZone.getDefault().getOffset(timeMillis);
        long offset;
        // Offsets outside -12 h to +14 h, or not a multiple of 15 minutes, fall back to UTC.
        // Example: 23:30 UTC at offset +3600000 is 00:30 local time, which is the next day index.
        if (offsetMins < -43200000L || offsetMins > 50400000L || offsetMins % 900000L != 0L) {
            offset = 0L;
        } else {
            offset = offsetMins;
        }
        // floorDiv keeps instants before the epoch on the earlier day, where plain division would
        // round toward zero.
        return Math.floorDiv(timeMillis + offset, 86400000L);
    }
}
