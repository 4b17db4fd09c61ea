/*
 * A text view that keeps one CountDownTimer. startCountdown cancels any running timer before
 * creating and starting a new one for the remaining time. stopCountdown, also run when the view
 * leaves its window, cancels the timer and drops it. A separate Paint, copied from the text paint
 * and sized to the auto-size maximum, is kept for measuring.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.StringUtils;
import unnamed.Logger2;
import unnamed.CountdownListener;
import unnamed.CountdownTask;

public class TimeDownTextView extends AppCompatTextView {
    public final Paint measurePaint = new Paint();
    public CountDownTimer countDownTimer;


    public final static int DEFAULT_FLAG = 0;
    public boolean autoMeasureTextWidth = false;
    public final Context context;

    public Boolean cachedFlag = null;

    public TimeDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        StringUtils.toTitleCase(context.getString(R.string.day));
        StringUtils.toTitleCase(context.getString(R.string.days));
        // Copying the text paint keeps the typeface and flags for measuring; only the size is
        // changed afterwards.
        measurePaint.set(getPaint());
        float textSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? this.getAutoSizeMaxTextSize() : this.getAutoSizeMaxTextSize();
        measurePaint.setTextSize(textSize);
    }
    public void setUseAutoMeasureTextWidth(boolean autoMeasureTextWidth) {
        this.autoMeasureTextWidth = autoMeasureTextWidth;
    }

    /**
     * 开始倒计时
     * @param rest 剩余时间
     */
    public final void startCountdown(long rest) {
        stopCountdown();
        // The earlier timer is cancelled by the call above, so two timers never tick together into
        // this view.
        countDownTimer = new CountdownTask(this, rest, 1)
                .start();
    }

    /**
     * 停止倒计时
     */
    public final void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Cleared so a later call, such as the one in onDetachedFromWindow after an explicit
            // stop, does nothing.
            countDownTimer = null;
            Logger2.log("TimeDownTextView", "stopCountdown ");
        }
    }
    public void setCountdownListener(CountdownListener countdownListener) {}

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
        Logger2.log("TimeDownTextView", "onDetachedFromWindow ");
    }
}
