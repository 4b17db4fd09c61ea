/*
 * Shows a horizontal strip of gradient backgrounds and keeps its selection in step with the
 * presenter's current background. onViewCreated sizes each cell from the screen width, wires the
 * adapter and a CenterLayoutManager, then cancels any earlier load and starts a new one: a
 * PresenterCallable runs on the io scheduler, its result reaches a BgListConsumer on the main
 * thread, and the observer is stored on the presenter as colorLoadTask. showHistory fills the
 * adapter. hideProgress, also reached through refreshContent, selects the item whose colors match
 * the background and updates the parent fragment's top container or seek bar. A ChangeBg2SelfEvent
 * clears the selection.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgGradientAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BgGradientStyleFragment<T extends HasRootView> extends BaseImageBgFragment<FragmentImageBgStyleBinding> {

    /**
     * Created in onViewCreated; methods that may run earlier check it for null and then do
     * nothing.
     */
    public BgGradientAdapter gradientAdapter;
    /**
     * Not assigned in this class; it is null-checked in every method except setProgress.
     */
    public BackgroundFragment2 bgFragment;
    public CenterLayoutManager centerLayoutManager;

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        return new ImageBgStylePresenter2(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        int screenWidth = DensityUtils.getScreenWidth(this.localeContext); // 获取屏幕的宽度
        int padding = DensityUtils.dpToPx(this.localeContext, 16.0F);
        int marginHorizontal = DensityUtils.dpToPx(this.localeContext, 6.0F);

        // Divides the width left after padding on both sides by the visible count; e.g. a 1080 px
        // screen with 48 px padding and a count of 5 gives (1080 - 96) / 5 = 196 px per item.
        int itemWidth = (int) ((screenWidth - padding * 2) / DensityUtils.getVisibleItemCount(this.localeContext, 5));

        this.gradientAdapter = new BgGradientAdapter(this.localeContext, itemWidth);
        ((FragmentImageBgStyleBinding) this.binding).rvBgStyle.setItemAnimator(null);
        this.binding.rvBgStyle.setLayoutManager(this.centerLayoutManager = new CenterLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        this.binding.rvBgStyle.addItemDecoration(new ItemSpaceDecoration(this.localeContext, LinearLayoutManager.HORIZONTAL, marginHorizontal, padding, 0));
        ((FragmentImageBgStyleBinding) this.binding).rvBgStyle.setAdapter(this.gradientAdapter);
        this.gradientAdapter.setOnItemClickListener(new BgGradientItemClickListener(this));
        ImageBgStylePresenter2 stylePresenter = (ImageBgStylePresenter2) this.presenter;
        LambdaObserver loadTask = stylePresenter.colorLoadTask;
        // A load still running from an earlier onViewCreated is disposed first, so only the newest
        // load delivers its list.
        if (loadTask != null && !loadTask.isDisposed()) {
            loadTask = stylePresenter.colorLoadTask;
            loadTask.getClass();
            DisposableHelper.dispose(loadTask);
        }

        PresenterCallable callable = new PresenterCallable(stylePresenter, 1);
        // The callable runs on an io thread and its result is observed on the main thread, where
        // views and the adapter may be touched.
        Observable observable = (io.reactivex.Observable.fromCallable(callable)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        BgListConsumer consumer = new BgListConsumer(stylePresenter, 2);
        // Load failures are only logged, under this fragment's name.
        Consumer<Throwable> errorHandler = e -> Logger2.error(e, "BgGradientStyleFragment");
        MultiDispatcher completeAction = ImageLoadUtils.sLibraryLoader;
        // Arguments are onNext, onError, onComplete and onSubscribe, in that order; the subscribe
        // callback does nothing.
        LambdaObserver observer = new LambdaObserver(consumer, errorHandler, completeAction, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Stored so the next call can dispose this load before starting another.
        stylePresenter.colorLoadTask = observer;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleBinding.inflate((LayoutInflater) inflater, (ViewGroup) container, false);
    }

    @Override
    public final void showHistory(List items) {
        // Lists delivered before onViewCreated has built the adapter are dropped.
        if (this.gradientAdapter != null) {
            gradientAdapter.setNewData(items);
        }
    }

    @Override
    public final void refreshContent() {
        // Reuses hideProgress to re-sync the selection with the current background.
        this.hideProgress();
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgGradienFragment";
    }

    @Override
    public final void hideProgress() {
        // Runs only while attached and not being removed, because it reads the presenter's state,
        // the parent fragment and posts work to the handler.
        if (this.isAdded() && !this.isRemoving() && this.gradientAdapter != null) {
            ImageBgStylePresenter2 stylePresenter = (ImageBgStylePresenter2) this.presenter;
            SelfBackground background = stylePresenter.itemState;
            int index = -1;
            // Only a background with gradientType 1 and at least two colors can match; every other
            // case leaves index at -1, which clears the selection.
            if (background.gradientType == 1) {
                int[] colors = background.colors;
                if (colors != null) {
                    if (colors.length < 2) {
                        index = -1;

                    } else if (stylePresenter.cachedList != null) {

                        // Linear search for the first cached item whose parsed colors equal the
                        // background's colors element by element and in order, so {A, B} matches
                        // an item parsing to {A, B} but not {B, A}.
                        Iterator iterator = stylePresenter.cachedList.iterator();

                        BgGradientItem item;
                        do {
                            if (!iterator.hasNext()) {
                                // Exhausting the list leaves item null, so index stays -1.
                                item = null;

                                break;
                            }

                            item = (BgGradientItem) iterator.next();
                        } while (!Arrays.equals(item.parseColor(), colors));

                        if (item != null) {
                            // Turns the matching item back into its list position for the adapter.
                            index = stylePresenter.cachedList.indexOf(item);
                        }
                    }
                }
            }

            this.gradientAdapter.setSelectedPosition(index);
            if (index != -1) {
                Handler mainHandler = this.mainHandler;
                // Work for the selected index is posted to the main handler instead of run inline,
                // so it runs after this call has returned.
                Runnable scrollTask = new DispatchRunnable10(index, 7, this);

                mainHandler.post(scrollTask);
                if (this.bgFragment != null) {
                    this.bgFragment.setTopContainerVisible(true);
                }
            } else if (this.bgFragment != null) {
                // With no match, the parent's seek bar is reset to 50 instead of the top container
                // being shown.
                HasRootView parentBinding = this.bgFragment.binding;
                if (parentBinding != null) {
                    ((FragmentImageBgBinding) parentBinding).topContainer.setSeekBarProgress(50, 0);
                }
            }

        }
    }

    @Subscribe
    public void onEvent(ChangeBg2SelfEvent event) {
        if (this.gradientAdapter != null) {
            // On this event every gradient is deselected and the parent's top container is hidden.
            this.gradientAdapter.setSelectedPosition(-1);
            if (this.bgFragment != null) {
                this.bgFragment.setTopContainerVisible(false);
            }
        }
    }

    @Override
    public final void setProgress(int progress) {
        // Requires bgFragment to be set; only the parent's binding is checked for null.
        HasRootView parentBinding = this.bgFragment.binding;
        if (parentBinding != null) {
            ((FragmentImageBgBinding) parentBinding).topContainer.setSeekBarProgress(progress, 0);
        }
    }
}
