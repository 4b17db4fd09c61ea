package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.databinding.FragmentCircleProgressBinding;

import java.util.ArrayList;

/**
 * Full-screen progress shown while the AI models of a function download. The arguments give the
 * total size ("Key_DownLoad_TotalProgress"), the model names ("loading_model_names") and whether
 * the progress is simulated ("simulated_model_progress"): then it creeps towards 99 % on its own
 * and real progress only moves it further. "View later" and back close it; the download goes on.
 */
public class LoadingFragment extends BaseFragment<FragmentCircleProgressBinding> {
    public long totalProgress;
    public ArrayList modelNames;
    public boolean simulatedProgress;
    /** The function to open once the models are there. */
    public ImageBottomFunctionData pendingFunction;
    public ImageBottomFunctionData bottomFunctionData;
    /** Bytes received per model item, so the sum gives the whole progress. */
    public final java.util.HashMap receivedBytes = new java.util.HashMap();
    public float progress;
    public ValueAnimator simulatedAnimator;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCircleProgressBinding.inflate(inflater, container, false);
    }

    @Override
    public final String getFragmentTag() {
        return "LoadingFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            totalProgress = args.getLong("Key_DownLoad_TotalProgress", totalProgress);
            modelNames = args.getStringArrayList("loading_model_names");
            simulatedProgress = args.getBoolean("simulated_model_progress", false);
        }
        // Touches on the screen must not reach the editor below it.
        binding.getRoot().setOnClickListener(v -> {
        });
        binding.tvViewLater.setOnClickListener(v -> onBackPressed());
        updateProgress(Float.valueOf(progress));
        if (simulatedProgress) {
            simulatedAnimator = ValueAnimator.ofFloat(0f, 99f);
            simulatedAnimator.setDuration(30000);
            simulatedAnimator.setInterpolator(new LinearInterpolator());
            simulatedAnimator.addUpdateListener(new AnimatorDispatcher(2, this));
            simulatedAnimator.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (simulatedAnimator != null) {
            simulatedAnimator.cancel();
            simulatedAnimator = null;
        }
        super.onDestroyView();
    }

    /**
     * Real progress of one model item: the received bytes of all items against totalProgress.
     */
    public final void updateProgress(long received, BaseItemElement item) {
        receivedBytes.put(item, Long.valueOf(received));
        long sum = 0;
        for (Object value : receivedBytes.values()) {
            sum += (Long) value;
        }
        if (totalProgress > 0) {
            updateProgress(Float.valueOf(Math.min(100f, sum * 100f / totalProgress)));
        }
    }

    /**
     * Shows a percentage; progress never goes back.
     */
    public final void updateProgress(Float percent) {
        progress = Math.max(progress, percent.floatValue());
        if (binding == null) {
            return;
        }
        binding.circleProgress.setProgress(progress);
        binding.tvProgress.setText((int) progress + "%");
    }

    /** Whether the download screen is still up and not finished. */
    public final boolean isStillLoading() {
        return isVisible() && progress < 100f;
    }

    /** The body-adjust screen's name for isStillLoading: progress goes to the screen only while it shows. */
    public final boolean isShowing() {
        return isStillLoading();
    }

    @Override
    public boolean onBackPressed() {
        AppUtils3.popBackStackToFragment(host, LoadingFragment.class);
        return true;
    }

    /** The edit presenter's name for isStillLoading: model progress goes to the screen only while it shows. */
    public final boolean isActive() {
        return isStillLoading();
    }

    /** The edit presenter's name for updateProgress(received, item). */
    public final void onProgressUpdate(long received, BaseItemElement item) {
        updateProgress(received, item);
    }
}
