package unnamed;

/**
 * Told when a touch on a ToneCurveView is released.
 */
public interface UpActionListener {
    default void onUpAction() {
    }
}
