package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The haptic tick SnapHelper gives when an item snaps to a guide or to another item's edge.
 */
public final class HapticFeedback {
    private HapticFeedback() {
    }

    public static void vibrate(Context context) {
        vibrateFor(context, 2L);
    }

    public static void vibrateFor(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
