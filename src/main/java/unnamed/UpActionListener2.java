package unnamed;

/**
 * Told when a touch on a CustomSeekBar is released.
 */
public interface UpActionListener2 {
    default void onUpAction() {
    }
}
