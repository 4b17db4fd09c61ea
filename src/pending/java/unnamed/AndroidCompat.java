/*
 * Static helpers over Android platform services: listing this app's processes and finding the
 * current one, reading audio encodings and devices for given attributes, and thin wrappers for
 * back-callback dispatch, package info, typed Parcelable reads and accessibility node fields.
 * Several wrappers call newer platform APIs directly with no SDK check of their own, so callers
 * must check the SDK level first.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import com.google.common.collect.ImmutableList;
import kotlin.collections.CollectionsKt;

public abstract class AndroidCompat {

    /**
     * Keeps only processes sharing this app's uid; each becomes a ProcessDetails whose flag is
     * true when its name equals the app's configured process name. A missing ActivityManager or a
     * null list yields an empty result; a process with a null name throws NullPointerException.
     */
    public static ArrayList getRunningAppProcessesForUid(final Context context) {
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;

        Object systemService = context.getSystemService("activity");
        // The instanceof check turns an absent or unexpected service into null rather than a
        // ClassCastException.
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }

        List<ActivityManager.RunningAppProcessInfo> processes;
        ActivityManager am = (ActivityManager) systemService;

        if (am == null || (processes = am.getRunningAppProcesses()) == null) {
            processes = EmptyListHolder.INSTANCE;
        }

        ArrayList processList = new ArrayList(processes);
        ArrayList ownProcesses = new ArrayList();

        for (Object process : processList) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                ownProcesses.add(process);
            }
        }

        // collectionSizeOrDefault only sets the result list's starting capacity.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(ownProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) ownProcesses) {
            result.add(new ProcessDetails(Objects.requireNonNull(runningAppProcessInfo.processName), runningAppProcessInfo.pid,
                    runningAppProcessInfo.importance, ObjectsUtil.areEqual(runningAppProcessInfo.processName, ownProcessName)));
        }
        return result;
    }

    /**
     * Collects, per audio encoding, the union of channel masks from the direct profiles for these
     * attributes, seeded with encoding 2 mapped to mask 12. Profiles with encapsulation type 1 are
     * skipped, and only encodings ConstantsHelper knows or SUPPORTED_FORMATS lists are kept.
     */
    public static AudioProfileSet getSupportedAudioProfiles(final AudioManager audioManager, SharedHolder audioAttributesCompat) {

        List<AudioProfile> list = audioManager.getDirectProfilesForAttributes((AudioAttributes) audioAttributesCompat.getBuilder().audioAttributes);
        Object defaultProfileSet = AudioProfileSet.EMPTY;
        HashMap hashMap = new HashMap();

        hashMap.put(2, new HashSet(AudioUtils.asList(12)));

        for (int i = 0; i < list.size(); i++) {
            AudioProfile audioProfile = MultiFunctionAdapter.castAudioProfile(list.get(i));
            if (audioProfile.getEncapsulationType() != 1) {
                int format = audioProfile.getFormat();

                if (ConstantsHelper.isKnownEncoding(format) || AudioProfileSet.SUPPORTED_FORMATS.containsKey(format)) {
                    // A repeated encoding merges its masks into the existing set instead of
                    // replacing it.
                    if (hashMap.containsKey(format)) {
                        Set set = (Set) hashMap.get(format);

                        set.addAll(AudioUtils.asList(audioProfile.getChannelMasks()));
                    } else {
                        hashMap.put(format, new HashSet(AudioUtils.asList(audioProfile.getChannelMasks())));
                    }
                }
            }
        }
        ImmutableList.Builder listBuilder = ImmutableList.builder();
        // List order follows HashMap iteration, not the order the profiles came in.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object defaultProfile = AudioProfile2.DEFAULT;

            int encoding = (Integer) entry.getKey();

            Set channelMasks = (Set) entry.getValue();

            listBuilder.add(new AudioProfile2(encoding, channelMasks));
        }
        return new AudioProfileSet(listBuilder.build());
    }

    /**
     * Returns the first device reported for the attributes, or null when there is none.
     */
    public static MultiRoleDelegate getPreferredAudioDevice(final AudioManager audioManager, SharedHolder audioAttributesCompat) {

        List<AudioDeviceInfo> list = audioManager.getAudioDevicesForAttributes((AudioAttributes) audioAttributesCompat.getBuilder().audioAttributes);
        if (list.isEmpty()) {
            return null;
        }
        return new MultiRoleDelegate(2, list.get(0));
    }

    public static ProcessDetails getCurrentProcessInfo(final Context context) {
        int myPid = android.os.Process.myPid();

        Iterator iterator = getRunningAppProcessesForUid(context).iterator();
        Object candidate;
        // Scans the app's processes for the one with this pid; only when none matches is a record
        // built from the platform's own process name.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((ProcessDetails) candidate).pid != myPid);
        ProcessDetails processDetails = (ProcessDetails) candidate;
        if (processDetails != null) {
            return processDetails;
        }
        String processName;
        // Above SDK 33 the name comes from Process; from 28 to 33 from Application, falling back
        // if that is null; below 28 from ProcessUtils, and "" if that too is null. The fallback
        // record has importance 0 and the flag false.
        if (Build.VERSION.SDK_INT > 33) {
            processName = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT < 28 || (processName = Application.getProcessName()) == null) {
            // Older platforms, or no name reported by the system
            processName = ProcessUtils.getMyProcessName();
            if (processName == null) {
                processName = "";
            }
        }
        return new ProcessDetails(processName, myPid, 0, false);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {

        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();

        return onBackInvokedDispatcher;
    }

    public static PackageInfo getCurrentPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {

        // Flags of 0 request no optional package details; an unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {

        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {

        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Registers at priority 0; both arguments are cast, so objects of other types throw
     * ClassCastException.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {

        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
    }

    /**
     * Removes a callback registered through registerBackCallback, with the same casts.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {

        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
