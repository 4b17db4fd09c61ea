/*
 * Static readers of remote configuration: several package and JSON version numbers, plus a
 * subscription test flag. All of them read through one shared config manager, which is built from
 * the application context when the class initialises. Each version getter logs any Throwable under
 * its own tag and then falls back to 1.
 */
package unnamed;

import com.bravonex.pridavio.AppApplication;

public abstract class RemoteVersionConfig {
    public static final RemoteConfigManager2 remoteConfig = RemoteConfigManager2.getInstance(AppApplication.getAppContext());

    public static long getFrameJsonVersion() {
        try {
            return remoteConfig.getLong("RemoteFramePackageVersion");
        } catch (Throwable e) {
            Logger2.error("FrameJsonVersion", "getFrameJsonVersion fail", e);
            return 1L;
        }
    }

    public static long getTattooPackageVersion() {
        try {
            return remoteConfig.getLong("RemoteTattooPackageVersion");
        } catch (Throwable e) {
            Logger2.error("TattooPackageVersion", "getTattooPackageVersion fail", e);
            return 1L;
        }
    }

    public static long getHairColorJsonVersion() {
        try {
            return remoteConfig.getLong("RemoteHairStylePackageVersion");
        } catch (Throwable e) {
            Logger2.error("HairColorJsonVersion", "getHairColorJsonVersion fail", e);
            return 1L;
        }
    }

    public static long getSkinToneJsonVersion() {
        try {
            // Only the skin tone version is clamped, so a remote value of 0 or -5 still yields 1;
            // the other getters pass such values through unchanged.
            return Math.max(1L, remoteConfig.getLong("RemoteSkinTonePackageVersion"));
        } catch (Throwable e) {
            Logger2.error("SkinToneJsonVersion", "getSkinToneJsonVersion fail", e);
            return 1L;
        }
    }

    public static long getTattooJsonVersion() {
        try {
            // Reads the same key as getTattooPackageVersion, so the two differ only in the log tag
            // used on failure.
            return remoteConfig.getLong("RemoteTattooPackageVersion");
        } catch (Throwable e) {
            Logger2.error("TattooJsonVersion", "getTattooJsonVersion fail", e);
            return 1L;
        }
    }

    public static boolean isSubMonthlyOrTest() {
        // True when the remote string equals "SubMonthly" ignoring case, or when the local
        // TestCurrentVersion preference is set; unlike the version getters, nothing here catches a
        // failure.
        return remoteConfig.getString("ProAB_SUB_MONTHLY").equalsIgnoreCase("SubMonthly") || Preferences.getBoolean("TestCurrentVersion");
    }
}
