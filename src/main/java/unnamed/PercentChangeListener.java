package unnamed;

/**
 * Listener of EnhanceCompareView's divider: told the enhance percent (0 to 1) whenever the user
 * drags the divider.
 */
public interface PercentChangeListener {
    void onPercentChanged(float percent);
}
