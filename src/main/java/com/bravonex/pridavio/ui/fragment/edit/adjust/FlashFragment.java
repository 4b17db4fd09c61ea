package com.bravonex.pridavio.ui.fragment.edit.adjust;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.event.ProFromIdentify;
import com.bravonex.pridavio.databinding.FragmentFlashBinding;

import unnamed.AppUtils3;
import unnamed.BaseMvpFragment;
import unnamed.ClickDispatcher4;
import unnamed.FlashPresenter;
import unnamed.HasRootView;
import unnamed.ImageBaseEditActivity;
import unnamed.PresenterView;

/**
 * The AI flash screen over the adjust panel (AdjustFragment opens it by class name). Its presenter,
 * FlashPresenter, asks for confirmation or the reward dialog, runs the flash job while the progress
 * layout shows, posts the result paths under the "FlashFragment" key and closes the screen; the
 * cancel button (ClickDispatcher4 kind 8) cancels a running job and closes.
 */
public class FlashFragment extends BaseMvpFragment<FragmentFlashBinding, FlashFragment, FlashPresenter> {
    public ImageBaseEditActivity hostActivity;

    /** The run's state as the screen holds it (FlashPresenter sets it when the job starts). */
    public ProcessState processState;

    /** The stage the progress layout shows; a run (new or restored) starts at START. */
    public enum ProgressStage {
        START
    }

    /** The state of the flash run. */
    public static class ProcessState {
        /** The run has started and shows the given stage. */
        public static final class Started extends ProcessState {
            public final ProgressStage stage;

            public Started(ProgressStage stage) {
                this.stage = stage;
            }
        }
    }

    /** Marks a Pro page opened from this screen once the reward count is used up. */
    public static final class ProFromIdentifyForFlash implements ProFromIdentify {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ImageBaseEditActivity) {
            this.hostActivity = (ImageBaseEditActivity) activity;
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentFlashBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "FlashFragment";
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment host) {
        return new FlashPresenter(this, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.cancelButton.setOnClickListener(new ClickDispatcher4(8, this));
        // The confirm dialog FlashPresenter shows posts its answer here: confirm starts the job,
        // "not now" closes the screen.
        getChildFragmentManager().setFragmentResultListener("com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment", getViewLifecycleOwner(), new FlashConfirmCallback(this));
        // The unlock dialog (an unpaid user's later visits) posts unlock, Pro or close here.
        getChildFragmentManager().setFragmentResultListener("com.bravonex.pridavio.mvp.presenter.edit.adjust.FlashIapDialog", getViewLifecycleOwner(), new FlashIapResultListener(this));
        // A restored screen restarts its saved job in the presenter's restoreState instead.
        if (bundle == null) {
            this.presenter.checkAndShowDialog();
        }
    }

    /**
     * Removes this screen from the host, as the cancel button and the presenter do when done.
     */
    public final void closeFragment() {
        AppUtils3.popBackStackToFragment(this.host, FlashFragment.class);
    }

    /**
     * Shows the progress for the given stage: the progress bar and the tip under it.
     */
    public final void applyEffect(ProgressStage stage) {
        this.binding.progress.setVisibility(View.VISIBLE);
        this.binding.tip.setVisibility(View.VISIBLE);
    }
}
