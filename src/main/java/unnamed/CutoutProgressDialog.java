/*
 * Shows a dialog fragment that cannot be cancelled and has a transparent, undimmed window, with a
 * percentage label refreshed on a timer posted to its root view. onViewCreated either restores
 * progress and its limit from saved state or resets them, fixes the label width, and posts
 * progressRunnable after updateDelay. scheduleProgressUpdate reposts the runnable with a random
 * delay until progress equals maxProgress. onDestroyView removes any pending post. progress and
 * maxProgress survive recreation through onSaveInstanceState.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bravonex.pridavio.databinding.DialogCutoutProgressBinding;
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Random;

public class CutoutProgressDialog extends BaseDialogFragment {

    public Context context;

    public DialogCutoutProgressBinding binding;

    public Runnable listener;

    public int progress = 0;

    /**
     * Progress value at which scheduleProgressUpdate stops reposting the runnable.
     */
    public int maxProgress = 15;

    /**
     * Base delay in milliseconds between ticks; each repost adds 0 to 29 ms on top of it.
     */
    public long updateDelay = 130;

    public long startTime = 0L;

    public CutoutProgressDialog() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogCutoutProgressBinding.inflate(inflater);
        this.context = requireContext();
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        if (getView() != null) {
            // Removes the queued tick before the view is torn down, so the runnable is not run
            // against a detached view.
            getView().removeCallbacks(this.progressRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated, or a recreated dialog
        // restarts from zero values.
        outState.putInt("progress", progress);
        outState.putInt("limitMaxProgress", maxProgress);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("progress");
            maxProgress = savedInstanceState.getInt("limitMaxProgress");
        } else {
            // A fresh dialog starts at 1, not at the field's initial 0.
            progress = 1;
            maxProgress = 15;
        }
        startTime = System.currentTimeMillis();
        // Both the fragment flag and the live Dialog are set, so back presses and outside touches
        // cannot close it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        updateProgressText();

        // Fix the label width to the widest text ("100%") so it does not jump while updating
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dpToPx(context, 14f));
        // The text is measured at 14 dp, then 8 dp of slack is added; the int cast below drops the
        // fraction.
        float textWidth = PresetChecker.measureTextWidth(textPaint, getResources().getString(R.string.cutout_progress, "100%")) + DensityUtils.dpToPx(context, 8f);
        ViewGroup.LayoutParams ll = binding.tvProgress.getLayoutParams();
        ll.width = (int) textWidth;
        binding.tvProgress.setLayoutParams(ll);

        this.binding.imgClose.setOnClickListener(new ClickDispatcher4(7, this));
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.0f);
        }
        // The first tick waits exactly updateDelay (130 ms by default), with no jitter.
        view.postDelayed(this.progressRunnable, this.updateDelay);
    }

    @Override
    public final String getAnalyticsName() {
        return "CutoutProgressDialog";
    }

    @Override
    public final void dismiss() {
        try {
            // Flushing pending transactions first makes isAdded reflect committed state;
            // state-loss dismissal and the catch keep a late call from throwing.
            getParentFragmentManager().executePendingTransactions();
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger2.error(e, "CutoutProgressDialog");
        }
    }

    // Refreshes the label and, until the limit is reached, schedules the next tick with a small random jitter
    public final void scheduleProgressUpdate() {
        updateProgressText();
        // Rescheduling stops only when progress exactly equals maxProgress. Removing callbacks
        // first keeps at most one tick queued; for example, 130 plus a random value of 17 gives
        // the next tick in 147 ms.
        if (progress != maxProgress && getView() != null) {
            getView().removeCallbacks(this.progressRunnable);
            int random = new Random().nextInt(30);
            getView().postDelayed(this.progressRunnable, updateDelay + random);
        }
    }

    public final void updateProgressText() {
        if (binding == null || getContext() == null) {
            return;
        }
        // "%3s" right-aligns the number in three characters, so 5 becomes "  5%" and 100 becomes
        // "100%", matching the measured width.
        binding.tvProgress.setText(getResources().getString(R.string.cutout_progress,
                String.format("%3s", (progress) + "") + "%"));
    }

    public final TaskRunner2 progressRunnable = new TaskRunner2(13, this);

    /** ImageEditActionRunnable kind 4's name for dismiss(). */
    public final void closeDialog() {
        dismiss();
    }
}
