package unnamed;

/**
 * What AnimatorBridge forwards from CropImageView's shared 0-to-1 animator.
 */
public interface CropAnimationListener {
    default void onStart() {
    }

    default void onEnd() {
    }

    default void onProgress(float fraction) {
    }
}
