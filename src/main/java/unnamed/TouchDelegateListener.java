package unnamed;

/**
 * Listener of CameraConstraintLayout's touch downs and ups (setTouchDownUpListener). The layout
 * reaches the camera fragment behind the holder directly.
 */
public interface TouchDelegateListener {
}
