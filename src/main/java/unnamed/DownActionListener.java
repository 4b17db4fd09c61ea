package unnamed;

/**
 * Told when a touch goes down on a CustomSeekBar.
 */
public interface DownActionListener {
    default void onDownAction() {
    }
}
