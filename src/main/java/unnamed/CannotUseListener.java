package unnamed;

/**
 * Told when a disabled CustomSeekBar is touched.
 */
public interface CannotUseListener {
    void onCannotUse();
}
