package com.bravonex.pridavio.widget.unlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravonex.pridavio.databinding.LayoutUnlockAdunlockBinding;

import unnamed.BaseUnlockView;

/**
 * The unlock offer with a watch-ad button (btn_ad_unlock) and a pro button (btn_pro).
 */
public class AdUnlockView extends BaseUnlockView {
    public final LayoutUnlockAdunlockBinding binding;
    public final Runnable hideResult = new Runnable() {
        @Override
        public void run() {
            binding.tvUnlockDesc.setVisibility(View.GONE);
        }
    };

    public AdUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutUnlockAdunlockBinding.inflate(LayoutInflater.from(context), this, true);
        unlockButton = binding.btnAdUnlock;
        proButton = binding.btnPro;
    }

    /**
     * Shows a message over the offer for durationMs, in the given colour; a textRes of -1 keeps the
     * current text.
     */
    public final void showUnlockResult(int textRes, int colorRes, long durationMs) {
        if (textRes != -1) {
            binding.tvUnlockDesc.setText(textRes);
        }
        binding.tvUnlockDesc.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        binding.tvUnlockDesc.setVisibility(View.VISIBLE);
        removeCallbacks(hideResult);
        postDelayed(hideResult, durationMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideResult);
        super.onDetachedFromWindow();
    }
}
