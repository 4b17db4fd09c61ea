/*
 * Drives two kinds of countdown that tick once a second: kind 0 runs the capture timer on a
 * CameraActivity, and every other kind writes the remaining time into a TimeDownTextView. The
 * target is cast to the matching type on each tick and at finish, so kind and target must agree.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.widget.normal.TimeDownTextView;

public final class CountdownTask extends CountDownTimer {
    public final int kind;
    public final KeyEvent.Callback target;

    public CountdownTask(KeyEvent.Callback callback, long j, int i) {
        // The tick interval is fixed at 1000 ms; j is the total duration in milliseconds.
        super(j, 1000);
        this.kind = i;
        this.target = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                Logger2.log("PhotoCameraActivity", " onFinish ");
                CameraActivity cameraActivity = (CameraActivity) this.target;
                cameraActivity.setScrollLocked(false);
                cameraActivity.countTextAnimation.reset();
                // The capture is saved only if a camera view exists and the activity is not
                // stopped; scrolling is unlocked and the animation reset either way.
                if (cameraActivity.cameraView != null && !cameraActivity.isStopped) {
                    cameraActivity.saveCameraResult();
                    return;
                }
                return;
            default:
                TimeDownTextView timeDownTextView = (TimeDownTextView) this.target;
                timeDownTextView.setText("00:00:00");
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.kind) {
            case 0:
                // Rounds up so the shown number never reaches 0 before finish, e.g. 2400 ms left
                // shows 3 and 1000 ms shows 1.
                int ceil = (int) Math.ceil(((float) j) * 1.0f / 1000.0f);
                Logger2.log("PhotoCameraActivity", " text " + ceil + "  millisUntilFinished" + j);
                CameraActivity cameraActivity = (CameraActivity) this.target;
                cameraActivity.binding.tvCutdown.setText(String.valueOf(ceil));
                cameraActivity.binding.tvCutdown.clearAnimation();
                cameraActivity.binding.tvCutdown.startAnimation(cameraActivity.countTextAnimation);
                return;
            default:
                TimeDownTextView timeDownTextView = (TimeDownTextView) this.target;
                // Whether the view wraps its content is checked once and cached
                if (timeDownTextView.cachedFlag == null) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                    timeDownTextView.cachedFlag = timeDownTextView.getLayoutParams().width == -2;
                }
                int i = 0;
                // Caching matters because the code below replaces the width with a fixed pixel
                // value, after which the wrap-content test would no longer hold.
                if (timeDownTextView.autoMeasureTextWidth && timeDownTextView.cachedFlag) {
                    i = 1;
                }
                // Splits milliseconds into hours, minutes and seconds: 3725000 ms gives 3725 s, 62
                // min and 1 h, so "01:02:05"; below an hour, 125000 ms gives "02:05".
                long j2 = j / 1000;
                long j3 = j2 / 60;
                long j4 = j3 / 60;
                long j5 = j2 % 60;
                long j6 = j3 % 60;
                String format = j4 > 0 ? String.format("%02d:%02d:%02d", Long.valueOf(j4), Long.valueOf(j6), Long.valueOf(j5)) : String.format("%02d:%02d", Long.valueOf(j6), Long.valueOf(j5));
                Pair pair;
                if (i == 0) {
                    pair = new Pair(format, 0);
                } else {
                    // Measures a widest-digit template rather than the real text, so the view
                    // keeps one width while digits change; padding and 1dp are added, then the
                    // result is clamped to the view's min and max width.
                    float textWidth = (j4 > 0 ? timeDownTextView.measurePaint.measureText("99:99:99") : timeDownTextView.measurePaint.measureText("99:99"))
                            + timeDownTextView.getPaddingLeft() + timeDownTextView.getPaddingRight();
                    int extra = DensityUtils.dpToPx(timeDownTextView.context, 1.0f);
                    pair = new Pair(format, Integer.valueOf(MathUtils.clamp((int) (textWidth + extra), timeDownTextView.getMinWidth(), timeDownTextView.getMaxWidth())));
                }
                if (i != 0) {
                    ViewGroup.LayoutParams layoutParams = timeDownTextView.getLayoutParams();
                    // Layout is requested only when the width actually changes and is positive.
                    if (layoutParams.width != ((Integer) pair.second).intValue() && ((Integer) pair.second).intValue() > 0) {
                        layoutParams.width = ((Integer) pair.second).intValue();
                        timeDownTextView.setLayoutParams(layoutParams);
                    }
                }
                timeDownTextView.setText((CharSequence) pair.first);
                return;
        }
    }
}
