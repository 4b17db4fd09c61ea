/*
 * Holds a fixed table of four sample rates, two flags and an index, and passes format and instance
 * to TypedHolder.
 */
package unnamed;

public final class SampleRateConfig extends TypedHolder {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean active;
    public boolean ready;
    public int selectedIndex;

    public SampleRateConfig(int format, Object instance) {
        super(format, instance);
    }
}
