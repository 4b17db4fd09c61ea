/*
 * Shows gradient background swatches in a grid and highlights the one matching the presenter's
 * current self background. onViewCreated sizes the grid through applySpanCount, wires item clicks
 * and starts a presenter task that loads the list on the io scheduler and delivers it on the main
 * thread. It disposes any earlier task still running before starting. hideProgress, also run by
 * refreshContent, searches the cached items for the current colors, then either selects that item
 * or resets the parent's seek bar. A ChangeBg2SelfEvent clears the selection. The spanCount field
 * keeps the last screen width, so a configuration change only re-lays out the grid when the width
 * differs.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgGradientAdapter;

import java.util.Arrays;
import java.util.List;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;

public class CollageBgGradientFragment<T extends HasRootView> extends BaseEditPanelFragment<FragmentImageBgStyleCollageBinding> {
    public BgGradientAdapter adapter;

    public BackgroundFragment parentFragment;
    /**
     * Stores a screen width from DensityUtils, not a column count. onConfigurationChanged compares
     * against it to skip redundant layouts.
     */
    public int spanCount = DensityUtils.getScreenWidth(this.localeContext);

    public GridSpacingDecoration itemDecoration = null;

    @Override
    public final PresenterView createPresenter(BaseMvpFragment args) {
        return new ImageBgStylePresenter(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleCollageBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applySpanCount(DensityUtils.getScreenWidth(this.localeContext));
        // applySpanCount must run first, because it creates the adapter when none exists, and the
        // click listener is attached to that adapter.
        adapter.setOnItemClickListener(new GradientItemClickListener(this));
        ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.presenter;
        // Cancels a load still in flight so that two tasks never deliver into the same presenter.
        if (presenter.colorTask != null && !presenter.colorTask.isDisposed()) {
            DisposableHelper.dispose(presenter.colorTask);
        }
        PresenterSource observableOnSubscribe = new PresenterSource(presenter, 2);
        Observable i = Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io());
        i = i.observeOn(AndroidSchedulers.mainThread());
        ResultListConsumer onNext = new ResultListConsumer(presenter, 1);
        Consumer<Throwable> onError = e -> Logger2.error(e, "CollageBgGradientFragment");
        MultiDispatcher provider = ImageLoadUtils.sLibraryLoader;
        // Subscribing through a LambdaObserver yields a disposable handle, which is kept in
        // colorTask for the next cancellation.
        LambdaObserver t = new LambdaObserver(onNext, onError, provider, Functions.emptyConsumer());
        i.subscribe(t);
        presenter.colorTask = t;
    }

    @Subscribe
    public void onEvent(ChangeBg2SelfEvent refresh) {
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
            if (parentFragment != null) {
                parentFragment.setTopContainerVisible(false);
            }
        }
    }

    @Override
    public final void hideProgress() {
        // Skipped while the fragment is not attached or is being removed.
        if (!isAdded() || isRemoving()) {
            return;
        }
        int position = -1;
        if (adapter != null) {
            ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.presenter;
            SelfBackground selfBackground = presenter.state;
            // Only gradientType 1 with at least two colors can match. The first cached item whose
            // parsed colors equal the state's array element by element wins, so state {red, blue}
            // matches an item parsing to {red, blue} but not one parsing to {blue, red}.
            if (selfBackground.gradientType == 1) {
                int[] colors = selfBackground.colors;
                if (colors != null && colors.length >= 2 && presenter.cachedItems != null) {
                    for (BgGradientItem color : presenter.cachedItems) {
                        if (Arrays.equals(color.parseColor(), colors)) {
                            position = presenter.cachedItems.indexOf(color);
                            break;
                        }
                    }
                }
            }
            adapter.setSelectedPosition(position);
            // A match posts DispatchRunnable10 with the position to the main handler and shows the
            // parent's top container. With no match, the parent's seek bar is reset to 50.
            if (position != -1) {
                mainHandler.post(new DispatchRunnable10(position, 6, this));
                if (parentFragment != null) {
                    parentFragment.setTopContainerVisible(true);
                }
            } else if (parentFragment != null) {
                HasRootView parentBinding = parentFragment.binding;
                if (parentBinding != null) {
                    ((FragmentImageBgCollageBinding) parentBinding).topContainer.setSeekBarProgress(50, 0);
                }
            }
        }
    }

    @Override
    public final void setProgress(int progress) {
        // Expects parentFragment to be set already; only its binding is checked for null.
        if (parentFragment.binding != null) {
            parentFragment.binding.topContainer.setSeekBarProgress(progress, 0);
        }
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgGradienFragment";
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.binding != null) {
            int x = DensityUtils.getScreenWidth(this.localeContext);
            if (x != this.spanCount) {
                applySpanCount(x);
            }
        }
    }

    /**
     * Lays out the grid with 16dp side margins and 8dp spacing, takes the column count from
     * getVisibleItemCount with 5, and takes the item width from calculateItemWidth over those
     * values. The spanCount argument is only stored.
     */
    public final void applySpanCount(int spanCount) {
        this.spanCount = spanCount;
        int k = DensityUtils.dpToPx(this.localeContext, 16.0f);
        int k2 = DensityUtils.dpToPx(this.localeContext, 8.0f);
        int u = DensityUtils.getVisibleItemCount(this.localeContext, 5);
        int d = ObjectsUtil.calculateItemWidth(this.localeContext, k, k2, u);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.rvBgStyle.getLayoutParams();
        layoutParams.rightMargin = k;
        layoutParams.leftMargin = k;
        ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.setLayoutParams(layoutParams);
        ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.setItemAnimator(null);
        ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.setLayoutManager(new GridLayoutManager(this.localeContext, u));
        GridSpacingDecoration gridSpacingDecoration = this.itemDecoration;
        // The previous decoration is removed before a new one is added, otherwise the spacing
        // would pile up on each call.
        if (gridSpacingDecoration != null) {
            ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.removeItemDecoration(gridSpacingDecoration);
        }
        this.itemDecoration = new GridSpacingDecoration(k2, k2, 0, 0);
        ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.addItemDecoration(this.itemDecoration);
        BgGradientAdapter gradientAdapter = this.adapter;
        // The adapter is created once, on the first call; later calls only update its item size
        // and redraw.
        if (gradientAdapter == null) {
            BgGradientAdapter bgGradientAdapter = new BgGradientAdapter(this.localeContext, d);
            this.adapter = bgGradientAdapter;
            ((FragmentImageBgStyleCollageBinding) this.binding).rvBgStyle.setAdapter(bgGradientAdapter);
            return;
        }
        gradientAdapter.itemSize = d;
        gradientAdapter.notifyDataSetChanged();
    }

    @Override
    public final void refreshContent() {
        hideProgress();
    }

    @Override
    public final void showHistory(List list) {
        XBaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.setNewData(list);
        }
    }
}
