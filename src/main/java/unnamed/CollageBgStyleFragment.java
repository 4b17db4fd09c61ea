/*
 * Shows a grid of pattern backgrounds for a collage and keeps the adapter's selection in step with
 * the presenter's background state. onViewCreated builds the grid through setupLayout, then loads
 * the list on an io thread and delivers it on the main thread through the presenter's thumbTask;
 * showFilters later puts such lists into the adapter. showMessage and onBack both find an item by
 * URL or source path, mark it and, when it matches, ask the presenter to apply that pattern.
 * onConfigurationChanged rebuilds the grid only when the column count changes, and a
 * ChangeBg2SelfEvent clears the selection.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.PatternBgAdapter;

import java.util.Iterator;
import java.util.List;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;

public class CollageBgStyleFragment<T extends HasRootView> extends BaseEditPanelFragment<FragmentImageBgStyleCollageBinding> {
    /**
     * Created by the first setupLayout call and reused afterwards; showMessage and onBack use it
     * without a null check, so setupLayout must run before them.
     */
    public PatternBgAdapter bgAdapter;
    public GridSpacingDecoration itemDecoration = null;
    /**
     * Column count recorded by the last setupLayout call; onConfigurationChanged compares a fresh
     * count against it to skip needless rebuilds.
     */
    public int spanCount = DensityUtils.getColumnCount(localeContext);

    @Override
    public final PresenterView createPresenter(BaseMvpFragment iActivity) {
        return new ImageBgStylePresenter(this);
    }

    @Override
    public final void showMessage(String pathUrl, boolean selected) {
        // Fast path: if the current selection already has this URL, its pattern is reapplied
        // without scanning; e.g. selected true, selection 2 and item 2's mUrl equal to pathUrl
        // keeps pos at 2.
        int pos = bgAdapter.getSelectedPosition();
        List<PatternBgRvItem> data = bgAdapter.getData();
        if (selected && pos >= 0 && pos < data.size()) {
            PatternBgRvItem item = bgAdapter.getItem(pos);
            if (item != null && TextUtils.equals(item.mUrl, pathUrl)) {
                //restore bg style
                if (this.isViewReady()) {
                    presenter.applyPattern(item);
                }
            } else {
                pos = -1;
            }
        } else {
            pos = -1;
        }
        // Otherwise the first item whose mUrl equals pathUrl is taken, so with duplicate URLs the
        // lowest index wins.
        if (pos < 0) {
            for (int i = 0; i < data.size(); i++) {
                PatternBgRvItem item = data.get(i);
                if (item != null && TextUtils.equals(item.mUrl, pathUrl)) {
                    pos = i;
                    break;
                }
            }
        }
        // Only the found row is redrawn, not the whole list.
        bgAdapter.notifyItemChanged(pos);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout(DensityUtils.getColumnCount(localeContext));
        bgAdapter.setOnItemClickListener(new BgStyleItemClickListener(this));
        ImageBgStylePresenter presenter = this.presenter;
        // A thumbnail load from an earlier view that is still running is disposed first, so two
        // loads can't both push lists into the adapter.
        LambdaObserver disposable = presenter.thumbTask;
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(presenter.thumbTask);
        }
        Observable observable = Observable.fromCallable(new BgStyleTaskCallable(presenter, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The list goes to ResultListConsumer on the main thread; errors are only logged under
        // this fragment's name, and the grid stays as it was.
        LambdaObserver observer = new LambdaObserver(new ResultListConsumer(presenter, 0), (Consumer<Throwable>) e -> Logger2.error(e, "CollageBgStyleFragment"), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Kept on the presenter so the next onViewCreated can dispose it.
        presenter.thumbTask = observer;
    }

    @Override
    public final void onBack() {
        ImageBgStylePresenter presenter = this.presenter;
        SelfBackground selfBackground = presenter.state;
        int foundPos;
        // A match is sought only when gradientType is 4, an image path is set and the presenter
        // has a path list; in every other case the selection is cleared with -1.
        if (selfBackground.gradientType != 4 || TextUtils.isEmpty(selfBackground.imagePath) || presenter.pathList == null) {
            foundPos = -1;
        } else {
            foundPos = -1;
            Iterator it = presenter.pathList.iterator();
            while (it.hasNext()) {
                PatternBgRvItem next = (PatternBgRvItem) it.next();
                // Each item's URL is resolved to a source path and compared with the stored
                // imagePath; the first equal item wins.
                String sourcePath = next.getSourcePath(presenter.context, next.mUrl);
                String str2 = selfBackground.imagePath;
                if (TextUtils.equals(sourcePath, str2)) {
                    foundPos = presenter.pathList.indexOf(next);
                    break;
                }
            }
        }
        bgAdapter.setSelectedPosition(foundPos);
        if (foundPos != -1) {
            PatternBgRvItem item = bgAdapter.getItem(foundPos);
            ImageBgStylePresenter presenter2 = this.presenter;
            presenter2.applyPattern(item);
            // After the pattern is applied, DispatchRunnable10 is posted to the main handler with
            // the found position and 8 rather than run inline.
            DispatchRunnable10 sf = new DispatchRunnable10(foundPos, 8, this);
            this.mainHandler.post(sf);
        }
    }

    @Override
    public final void refreshContent() {
        // Refreshing reuses onBack to reselect and reapply the saved pattern.
        onBack();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null) {
            int count = DensityUtils.getColumnCount(localeContext);
            // Rebuilding only on a real change avoids resetting the layout manager and decoration
            // on every configuration change.
            if (count != spanCount) {
                setupLayout(count);
            }
        }
    }

    @Subscribe
    public void onEvent(ChangeBg2SelfEvent event) {
        if (bgAdapter != null) {
            bgAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * The parameter is only recorded; the grid uses the count from
     * getVisibleItemCount(localeContext, 5), and item size is derived from 16dp side margins, 8dp
     * gaps and that count.
     */
    public final void setupLayout(int spanCount) {
        this.spanCount = spanCount;
        int dpMargin = DensityUtils.dpToPx(localeContext, 16.0f);
        int dp8 = DensityUtils.dpToPx(localeContext, 8.0f);
        int columnCount = DensityUtils.getVisibleItemCount(localeContext, 5);
        int itemSize = ObjectsUtil.calculateItemWidth(localeContext, dpMargin, dp8, columnCount);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rvBgStyle.getLayoutParams();
        layoutParams.rightMargin = dpMargin;
        layoutParams.leftMargin = dpMargin;
        binding.rvBgStyle.setLayoutParams(layoutParams);
        binding.rvBgStyle.setLayoutManager(new GridLayoutManager(localeContext, columnCount));
        // The old decoration is removed before a new one is added, otherwise repeated calls would
        // stack the spacing.
        if (itemDecoration != null) {
            binding.rvBgStyle.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new GridSpacingDecoration(dp8, dp8, 0, 0);
        binding.rvBgStyle.addItemDecoration(itemDecoration);
        // With no item animator, notifyItemChanged refreshes rows without the default change
        // animation.
        binding.rvBgStyle.setItemAnimator(null);
        // Later calls keep the same adapter and its data, only updating itemSize and redrawing
        // every row.
        if (bgAdapter == null) {
            bgAdapter = new PatternBgAdapter(localeContext, itemSize);
            binding.rvBgStyle.setAdapter(bgAdapter);
        } else {
            bgAdapter.itemSize = itemSize;
            bgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgColorFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleCollageBinding.inflate(inflater, container, false);
    }

    @Override
    public final void showFilters(List list) {
        if (bgAdapter != null) {
            // Before the first setupLayout there is no adapter, and the list is dropped.
            bgAdapter.setNewData(list);
        }
    }


}
