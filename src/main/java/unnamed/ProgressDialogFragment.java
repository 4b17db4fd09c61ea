package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.DialogCaronProgressBinding;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import lornenor.pictureeditor.photoeditor.R;

/**
 * Progress overlay of the AI tools (dialog_caron_progress), the general form of AiProgressDialog.
 * The step (0 upload, 1 to 3 making, 4 download) is shown as text unless "showAiProgressText" is
 * false; steps 1 and 2 move on by themselves after a while (TaskDispatcher 12), like
 * AiProgressDialog. The cancel button appears "showCancelDelayTime" ms after opening (never for a
 * negative time, RunnableTask 11) and closes the overlay before telling listener
 * (ClickDispatcher4 15). Back cancels the same way when "showBack" is set, else it is swallowed.
 */
public class ProgressDialogFragment extends BaseBindingDialogFragment<DialogCaronProgressBinding> {
    public int progress;
    public View.OnClickListener listener;
    public Disposable stepTimer;

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return DialogCaronProgressBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "ProgressDialogFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        boolean showText = args == null || args.getBoolean("showAiProgressText", true);
        long cancelDelay = args != null ? args.getLong("showCancelDelayTime", -1L) : -1L;
        DialogCaronProgressBinding binding = this.binding;
        binding.tvProgress.setVisibility(showText ? View.VISIBLE : View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvCancel.setOnClickListener(new ClickDispatcher4(15, this));
        if (cancelDelay >= 0) {
            // On the page's own handler, which onDestroy empties before the binding goes.
            mainHandler.postDelayed(new RunnableTask(11, this), cancelDelay);
        }
        binding.viewLottie.playAnimation();
        updateProgress(bundle != null ? bundle.getInt("mState", 0) : 0);
    }

    /** A step reported by the task. */
    public final void setProgress(int step) {
        updateProgress(step);
    }

    /**
     * Shows the step and, for steps 1 and 2, schedules the next one: step 1 after 8 s plus up to
     * 3 s, step 2 after 10 s plus up to 5 s (as AiProgressDialog).
     */
    public final void updateProgress(int step) {
        if (this.stepTimer != null) {
            this.stepTimer.dispose();
            this.stepTimer = null;
        }
        this.progress = step;
        DialogCaronProgressBinding binding = this.binding;
        if (binding != null) {
            if (step == 0) {
                binding.tvProgress.setText(R.string.img_upload);
            } else if (step == 1) {
                binding.tvProgress.setText(R.string.img_making_1);
            } else if (step == 2) {
                binding.tvProgress.setText(R.string.img_making_2);
            } else if (step == 3) {
                binding.tvProgress.setText(R.string.img_making_3);
            } else if (step == 4) {
                binding.tvProgress.setText(R.string.img_download);
            }
        }
        Random random = new Random();
        long delay = step == 1 ? 8000L + random.nextInt(3000) : step == 2 ? 10000L + random.nextInt(5000) : -1L;
        if (delay > 0) {
            this.stepTimer = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TaskDispatcher(12, this));
        }
    }

    @Override
    public final boolean onBackPressed() {
        Bundle args = getArguments();
        if (args != null && args.getBoolean("showBack", false) && this.binding != null) {
            new ClickDispatcher4(15, this).onClick(this.binding.tvCancel);
        }
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("mState", this.progress);
    }

    @Override
    public final void onDestroyView() {
        if (this.stepTimer != null) {
            this.stepTimer.dispose();
            this.stepTimer = null;
        }
        super.onDestroyView();
    }
}
