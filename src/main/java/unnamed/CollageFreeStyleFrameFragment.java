/*
 * Fragment for a free-style collage border panel: it inflates its binding, wires a color list, a
 * one-tab bottom bar, apply and cancel buttons and two sliders for thickness and corners, and
 * hands user actions to a FreeStyleFramePresenter created for this view. When the view is created,
 * it disposes any load the presenter is still running. It then restarts that load on the io
 * scheduler, delivers the result on the main thread and stores the new observer on the presenter,
 * so the next call can cancel it. The mProgressChangedByUser flag survives recreation through the
 * saved-instance Bundle. Removing the fragment closes and releases the presenter before the base
 * removal runs.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.CollageFreestyleBorderBinding;
import com.bravonex.pridavio.databinding.FragmentCollageFrameBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public class CollageFreeStyleFrameFragment extends BaseEditFragment<FragmentCollageFrameBinding, FrameView, FreeStyleFramePresenter> implements FrameView, View.OnClickListener {


    /**
     * Kept across recreation under the key "mProgressChangedByUser": written in
     * onSaveInstanceState and read back in onCreate.
     */
    public boolean mProgressChangedByUser = false;
    public ColorAdapter colorAdapter;
    /**
     * Pixel sizes read from dimension resources in onViewCreated and passed to the color list's
     * ItemSpaceDecoration.
     */
    public int recyclerMargin;
    public int recyclerPadding;
    /**
     * Assigned inline in onViewCreated, in the same call that attaches it to the color list.
     */
    public CenterLayoutManager layoutManager;

    @Override
    public PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        return new FreeStyleFramePresenter(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mProgressChangedByUser", this.mProgressChangedByUser);
    }

    @Override
    public int getBottomHeight() {
        // The int cast truncates a fractional dimension, so 140.7 pixels becomes 140.
        return (int) localeContext.getResources().getDimension(R.dimen.collage_default_bottom_height);
    }

    @Override
    public FragmentCollageFrameBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentCollageFrameBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getInt("mCurrentSelectedTab");
        }
        // Called after super.onViewCreated so that binding exists when the slider texts are
        // bound.
        updateSeekBarTexts();
        recyclerMargin = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_margin);
        recyclerPadding = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        //setup recycler view
        colorAdapter = new ColorAdapter(false);
        // With a null item animator, color list updates redraw at once without change animations.
        binding.rvColor.setItemAnimator(null);
        binding.rvColor.setAdapter(colorAdapter);
        binding.rvColor.setLayoutManager(layoutManager = new CenterLayoutManager(localeContext, 0, false));

        binding.rvColor.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, recyclerMargin, recyclerPadding, 0));

        //setup listeners
        colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));
        // The bottom bar shows only tab 0, labelled with the border string, and its indicator is
        // hidden.
        DefaultBottomTablView bottomTab = binding.applyCancelCantainer.bottomTab;
        bottomTab.updateTabVisibility(1);
        bottomTab.hideIndicator();
        bottomTab.setTabText(0, localeContext.getString(R.string.border));

        //cancel and apply button setup
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);

        //slider setup
        binding.containerBorder.sbThickness.setOnSeekBarChangeListener(new TaskDispatcher2(20, this));
        binding.containerBorder.sbCorners.setOnSeekBarChangeListener(new ImageEditorHolder(24, this));

        //drop a running load, then load again in the background and deliver on the main thread
        FreeStyleFramePresenter presenter = this.presenter;
        // Disposing first keeps at most one load subscription alive when the view is created
        // again; a null or already disposed handle is left alone.
        Disposable current = presenter.loadDisposable;
        if (current != null && !current.isDisposed()) {
            presenter.loadDisposable.dispose();
        }
        // fromCallable defers the presenter work until subscription, which runs it on the io
        // scheduler, and its result is observed on the main thread.
        Observable source = Observable.fromCallable(new PresenterCallable(15, presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Success goes to PresenterConsumer and errors go to Logger4; the completion and
        // subscription hooks do nothing.
        LambdaObserver observer = new LambdaObserver(new PresenterConsumer(presenter, 22), new Logger4(6), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribe(observer);
        // Stored so that the next onViewCreated can cancel this load.
        presenter.loadDisposable = observer;


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so the flag keeps its default of false.
        if (savedInstanceState != null) {
            this.mProgressChangedByUser = savedInstanceState.getBoolean("mProgressChangedByUser");
        }

    }

    @Override
    public void removeFragment(Class cls) {
        // onClose(true) runs before release(), and both run before the base class removes the
        // fragment.
        presenter.onClose(true);
        presenter.release();

        super.removeFragment(cls);
    }

    public void updateSeekBarTexts() {
        // Returns early when the binding does not exist yet or is gone; onViewCreated calls this
        // only after super has built the binding.
        if (binding == null) return;
        CollageFreestyleBorderBinding containerBorder = binding.containerBorder;
        ContextWrapper context = localeContext;
        // The thickness and rounding labels are bound the same way, each tied to its own slider
        // with identical range arguments.
        Preferences.bindProgressText(context, containerBorder.tvThickness, containerBorder.sbThickness, 5.0f, 10.0f, true);
        Preferences.bindProgressText(localeContext, binding.containerBorder.tvRounding, binding.containerBorder.sbCorners, 5.0f, 10.0f, true);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the shared Animator2 instance reports that it is busy.
        if (Animator2.getInstance().isBusy()) {
            return;
        }
        int id = view.getId();
        // Both buttons pass 27 to the presenter, and any other view id is ignored.
        if (id == R.id.iv_btn_cancel) {
            presenter.onCancel(27);
        } else if (id == R.id.iv_btn_apply) {
            presenter.onApply(27);
        }


    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The labels are bound again after a configuration change, so their text follows the new
        // configuration.
        updateSeekBarTexts();

    }

    @Override
    public String getFragmentTag() {
        return "FreeStyleFrameFragment";
    }

    @Override
    public boolean onBackPressed() {
        // Back goes through the presenter's cancel with 5, unlike the cancel button's 27, and
        // returning true marks the press as consumed.
        presenter.onCancel(5);
        return true;
    }


}
