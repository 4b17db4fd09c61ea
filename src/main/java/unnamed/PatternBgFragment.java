/*
 * Shows a horizontal strip of pattern backgrounds and keeps its selection in step with the
 * presenter's current background. onViewCreated sizes items from the screen width, wires the list,
 * then starts a load through the presenter on the io scheduler, observed on the main thread.
 * showFilters swaps in new adapter data. showMessage finds the row whose URL matches a file path
 * and redraws it. onBack, which refreshContent also calls, reselects the row whose resolved path
 * matches the presenter's stored image path and applies it. A ChangeBg2SelfEvent clears the
 * selection.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.PatternBgAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

public class PatternBgFragment<T extends HasRootView> extends BaseImageBgFragment<FragmentImageBgStyleBinding> {
    public PatternBgAdapter adapter;
    public CenterLayoutManager layoutManager;

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment args) {
        return new ImageBgStylePresenter2(this);
    }

    @Override
    public final void showMessage(String filePath, boolean fromEdit) {
        // -1 means no match and stays so if neither the selected row nor any other row has the
        // path.
        int position = -1;
        int currentPosition = adapter.getSelectedPosition();
        List<PatternBgRvItem> itemList = adapter.getData();
        // From an edit, the current selection is tried first; if its URL matches, the pattern is
        // applied again, but only once the view is ready.
        if (fromEdit) {
            if (currentPosition >= 0 && currentPosition < itemList.size()) {
                PatternBgRvItem item = (PatternBgRvItem) adapter.getItem(currentPosition);
                if (item != null && TextUtils.equals(item.mUrl, filePath)) {
                    position = currentPosition;
                    if (isViewReady()) {
                        presenter.applyPatternBg(item);
                    }
                }
            }
        }
        // Otherwise a linear scan takes the first row whose mUrl equals filePath; TextUtils.equals
        // treats two nulls as equal.
        if (position < 0) {
            int i = 0;
            while (true) {
                if (i >= itemList.size()) {
                    break;
                }
                PatternBgRvItem item2 = (PatternBgRvItem) itemList.get(i);
                if (item2 != null && TextUtils.equals(item2.mUrl, filePath)) {
                    position = i;
                    break;
                }
                i++;
            }
        }
        // When nothing matched, -1 is passed to the adapter unchanged.
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int screenWidth = DensityUtils.getScreenWidth(this.localeContext);
        int itemPadding = DensityUtils.dpToPx(this.localeContext, 16.0f);
        int itemSpacing = DensityUtils.dpToPx(this.localeContext, 6.0f);
        // Divides the screen width less 16dp on each side by the visible count; e.g. a 1080px
        // screen at 3x density with a count of 5 gives (1080 - 96) / 5 = 196px.
        int itemWidth = (int) ((screenWidth - itemPadding * 2) / DensityUtils.getVisibleItemCount(this.localeContext, 5));
        this.adapter = new PatternBgAdapter(this.localeContext, itemWidth);
        this.layoutManager = new CenterLayoutManager(getContext(), 0, false);
        ((FragmentImageBgStyleBinding) this.binding).rvBgStyle.setLayoutManager(this.layoutManager);
        this.binding.rvBgStyle.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 0, itemSpacing, itemPadding, 0));
        ((FragmentImageBgStyleBinding) this.binding).rvBgStyle.setItemAnimator(null);
        ((FragmentImageBgStyleBinding) this.binding).rvBgStyle.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new PatternItemClickListener(this));
        ImageBgStylePresenter2 presenter = this.presenter;
        // Cancel a pending load before starting a new one
        LambdaObserver pendingObserver = presenter.bgLoadTask;
        if (pendingObserver != null && !pendingObserver.isDisposed()) {
            DisposableHelper.dispose(presenter.bgLoadTask);
        }
        PresenterCallable loadCallable = new PresenterCallable(presenter, 2);
        // The callable runs off the main thread, and its result is delivered on the main thread,
        // where the list may be touched.
        Observable observable = Observable.fromCallable(loadCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        BgListConsumer resultConsumer = new BgListConsumer(presenter, 3);
        Consumer<Throwable> errorConsumer = e -> Logger2.error(e, "PatternBgFragment");
        Action completeAction = Functions.EMPTY_ACTION;
        // Errors are only logged, completion does nothing, and the last consumer ignores the
        // subscription.
        LambdaObserver observer = new LambdaObserver(resultConsumer, errorConsumer, completeAction, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Stored so the next call can dispose this load before starting another.
        presenter.bgLoadTask = observer;
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgColorFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleBinding.inflate(inflater, container, false);
    }

    @Override
    public final void showFilters(List patternBgRvItems) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            // The adapter is null until onViewCreated creates it; in that case the list is
            // dropped.
            baseQuickAdapter.setNewData(patternBgRvItems);
        }
    }

    @Override
    public final void onBack() {
        int position = -1;
        ImageBgStylePresenter2 presenter = this.presenter;
        SelfBackground selfBackground = presenter.itemState;
        // Only gradient type 4 with a non-empty image path is searched; any other background
        // leaves -1 and clears the selection below.
        if (selfBackground.gradientType == 4 && !TextUtils.isEmpty(selfBackground.imagePath) && presenter.itemList != null) {
            Iterator<PatternBgRvItem> it = presenter.itemList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PatternBgRvItem next = it.next();
                // Compares each item's resolved source path, not its raw mUrl, with the stored
                // path; the first match wins.
                if (TextUtils.equals(next.getSourcePath(presenter.context, next.mUrl), selfBackground.imagePath)) {
                    position = presenter.itemList.indexOf(next);
                    break;
                }
            }
        }
        this.adapter.setSelectedPosition(position);
        if (position != -1) {
            this.presenter.applyPatternBg(this.adapter.getItem(position));
            // The follow-up for the chosen position is posted to mainHandler and runs after this
            // call returns.
            this.mainHandler.post(new DispatchRunnable10(position, 9, this));
        }
    }

    @Override
    public final void refreshContent() {
        onBack();
    }

    @Subscribe
    public void onEvent(ChangeBg2SelfEvent changeBg2SelfEvent) {
        PatternBgAdapter patternBgAdapter = this.adapter;
        // Guards against the event arriving before onViewCreated has built the adapter.
        if (patternBgAdapter != null) {
            patternBgAdapter.setSelectedPosition(-1);
        }
    }
}
