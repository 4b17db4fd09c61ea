package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravonex.pridavio.databinding.FragmentBottomConfirmExitNewBinding;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The carton screen's result page, opened by its back while some style has a result
 * (CartonFragmentBase.handleBack, in top_fragment_container, on the back stack under its class
 * name). It offers the results first: the selection dialog (CartonResultDialogFragment, over this
 * page) lists them checked; its save comes back through ResultDispatcher2 case 2 to onSaveResults,
 * which closes this page and hands the chosen paths and ids to the carton screen's save
 * (CartonFragmentBase.onSaveCompleted, as CartonPresenter.onResultSaved does for one result); its
 * remove-watermark button opens the Pro page (CartonClickConsumer kind 0). Once the dialog is
 * closed this page is the leave sheet: cancel, the mask or back close it (back to the carton
 * screen); confirm tells callback (the carton screen shows its progress) and leaves for home, as
 * the carton screen's back does when there is no result.
 */
public class ResultSaveFragment extends BaseMvpFragment<FragmentBottomConfirmExitNewBinding, ResultSaveFragment, ResultSavePresenter>
        implements ResultSaveView, View.OnClickListener {
    /** The carton screen's listener (CartonClickHandler kind 0); null after a recreation. */
    public CartonEventListener callback;
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public String getFragmentTag() {
        return "ResultSaveFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBottomConfirmExitNewBinding.inflate(inflater, container, false);
    }

    @Override
    public PresenterView createPresenter(BaseMvpFragment host) {
        return new ResultSavePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvCancle.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.fullMaskLayout.setOnClickListener(this);
        // A recreated page keeps only the leave sheet: the dialog closes itself on recreation.
        if (savedInstanceState == null) {
            showResults();
        }
    }

    /** The carton screen under this page, or null when it is gone. */
    public final CartonFragmentBase findCartonScreen() {
        if (host == null) {
            return null;
        }
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartonFragmentBase) {
                return (CartonFragmentBase) fragment;
            }
        }
        return null;
    }

    public final void showResults() {
        CartonFragmentBase carton = findCartonScreen();
        if (carton == null || carton.presenter == null || presenter == null) {
            return;
        }
        presenter.collectResults(carton.presenter.cartonList, carton.presenter.currentItem);
        if (presenter.results.isEmpty()) {
            return;
        }
        CartonResultDialogFragment dialog = new CartonResultDialogFragment();
        dialog.results = presenter.results;
        dialog.selectedIndex = presenter.selectedIndex;
        dialog.topMargin = 0;
        dialog.activityContext = new ResultDispatcher2(2, this);
        dialog.presenter = new CartonClickConsumer(carton, 0);
        presenter.busy = true;
        String name = CartonResultDialogFragment.class.getName();
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.top_fragment_container, dialog, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }

    /** Pops this page, and the dialog above it with it. */
    public final void close() {
        if (host != null && isAdded()) {
            host.getSupportFragmentManager().popBackStack(ResultSaveFragment.class.getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onSaveResults(List paths, List itemIds) {
        CartonFragmentBase carton = findCartonScreen();
        // The pop is queued before the save page is added, so it does not take the save page.
        close();
        if (carton != null && !paths.isEmpty()) {
            carton.onSaveCompleted(paths, itemIds);
        }
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_confirm) {
            close();
            return;
        }
        if (callback != null) {
            callback.onCartonReady();
        }
        CartonFragmentBase carton = findCartonScreen();
        if (carton != null && carton.toolsActivity != null) {
            carton.toolsActivity.setBackEnabled(true);
        } else {
            close();
        }
    }
}
