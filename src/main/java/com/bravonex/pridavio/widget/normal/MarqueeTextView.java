/*
 * Wraps an inflated two-text layout. startCountdown writes the reminder into the first text,
 * starts the countdown on the second, and posts a task two seconds later. The second text is kept
 * invisible from construction. stopCountdown, which also runs when the view leaves its window,
 * stops that countdown and clears every callback pending on the handler. Both setTextColor
 * overloads give the two texts the same colour.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.databinding.LayoutMarqueeTextviewBinding;

import unnamed.RunnableTask;
import unnamed.CountdownListener;

public class MarqueeTextView extends ConstraintLayout {

    public AppCompatTextView primaryText;
    public AppCompatTextView secondaryText;
    /**
     * Bound to the looper of the thread that builds the view, so all delayed work of this view is
     * cancelled by clearing this one handler.
     */
    public final Handler handler = new Handler();

    public final LayoutMarqueeTextviewBinding binding;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutMarqueeTextviewBinding.inflate(
                LayoutInflater.from(getContext()), this, true
        );
        primaryText = binding.tv1;
        secondaryText = binding.tv2;
        // INVISIBLE rather than GONE, so the second text still takes its space in the layout.
        secondaryText.setVisibility(View.INVISIBLE);
    }

    public final void stopCountdown() {
        if (handler == null) return;

        binding.tv2.stopCountdown();
        handler.removeCallbacksAndMessages(null);
    }

    public final void startCountdown(long reminderMillis, String reminderText) {
        // A zero or negative duration is ignored and leaves the current text and countdown as they
        // are.
        if (reminderMillis <= 0) return;

        binding.tv1.setText(reminderText);
        binding.tv2.startCountdown(reminderMillis);
        // Clearing first keeps repeated starts from stacking delayed tasks on the handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new RunnableTask(10, this), 2000);
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        binding.tv2.setCountdownListener(countdownListener);
    }

    public void setTextColor(int color) {
        primaryText.setTextColor(color);
        secondaryText.setTextColor(color);
    }

    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unreadable string before either
        // text has changed colour.
        primaryText.setTextColor(Color.parseColor(color));
        secondaryText.setTextColor(Color.parseColor(color));
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }
}
