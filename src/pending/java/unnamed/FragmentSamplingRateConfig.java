/*
 * Config flag giving the fragment sampling percentage key and its fully qualified config name.
 */
package unnamed;

public final class FragmentSamplingRateConfig extends ConfigFlag {
    public static FragmentSamplingRateConfig instance;

    @Override
    public final String getConfigKey() {
        return "fragment_sampling_percentage";
    }

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }
}
