/*
 * Supplies the key string com.google.firebase.perf.SdkEnabled to its HapticUtil parent.
 */
package unnamed;

public final class SdkEnabledFlag extends HapticUtil {
    public static SdkEnabledFlag instance;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
