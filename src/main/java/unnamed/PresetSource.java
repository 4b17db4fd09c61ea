// Stand-in for AndroidX Core internals (TextDirectionHeuristicsCompat's first-strong algorithm) that PresetConfigs names; nothing in the app creates that case.
package unnamed;

/**
 * The first strong directional character decides (TaskWrapper.checkTextDirection scans for it).
 */
public final class PresetSource implements RolloutSetting {
    public static final PresetSource defaultSource = new PresetSource();

    private PresetSource() {
    }
}
