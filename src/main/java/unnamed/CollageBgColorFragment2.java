/*
 * Shows a horizontal list of colour items for picking a collage background. It keeps the
 * highlighted item in step with the presenter's current background. When the view is created, the
 * list is set up and the presenter loads the items off the main thread. The loaded items come back
 * through `showItems`, which replaces the data and reselects. A `ChangeBg2SelfEvent` clears the
 * highlight, and `updateBgColor` passes a chosen value to a parent `BackgroundFragment2`.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.List;
import io.reactivex.Observable;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.schedulers.Schedulers;

public class CollageBgColorFragment2<T extends HasRootView> extends BaseImageBgFragment<FragmentImageBgStyleBinding> {

    public CenterLayoutManager centerLayoutManager;
    public ColorAdapter colorAdapter;

    /**
     * The adapter is null until `onViewCreated`, so an event that arrives earlier is ignored.
     */
    @Subscribe
    public void onEvent(ChangeBg2SelfEvent event) {
        if (colorAdapter != null) {
            colorAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * The `view` argument is ignored; the presenter is always bound to this fragment.
     */
    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        return new ImageBgStylePresenter2(this);
    }

    @Override
    public final String getFragmentName() {
        return "CollageBgColorFragment";
    }

    @Override
    public final HasRootView createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The margin and padding dimensions feed the item spacing decoration below.
        widthOffset = (int) localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin);
        heightOffset = (int) localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_padding);

        colorAdapter = new ColorAdapter(false);
        // Without an item animator, selection changes redraw rows without change animations.
        binding.rvBgStyle.setItemAnimator(null);
        binding.rvBgStyle.setAdapter(colorAdapter);
        // Orientation 0 is horizontal and the layout is not reversed. The manager is kept in a
        // field so other code can reach it.
        binding.rvBgStyle.setLayoutManager(centerLayoutManager = new CenterLayoutManager(getActivity(), 0, false));
        binding.rvBgStyle.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, widthOffset, heightOffset, 0));
        colorAdapter.setOnItemClickListener(new ColorClickListener(this));

        // Cancel a running load of the color items, then load them again in the background
        ImageBgStylePresenter2 stylePresenter = presenter;
        // Disposing an unfinished earlier load ensures that only the newest load delivers items.
        LambdaObserver previousObserver = stylePresenter.colorLoadTask;
        if (previousObserver != null && !previousObserver.isDisposed()) {
            DisposableHelper.dispose(stylePresenter.colorLoadTask);
        }
        PresenterCallable loadTask = new PresenterCallable(stylePresenter, 0);
        // The callable runs on the io scheduler, and its result is delivered on the main thread,
        // where the adapter may be touched.
        Observable source = Observable.fromCallable(loadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        BgListConsumer resultConsumer = new BgListConsumer(stylePresenter, 1);
        Logger4 errorConsumer = new Logger4(22);
        Action completeAction = Functions.EMPTY_ACTION;
        LambdaObserver observer = new LambdaObserver(resultConsumer, errorConsumer, completeAction, Functions.emptyConsumer());
        source.subscribe(observer);
        // The observer is stored so the next call can cancel it.
        stylePresenter.colorLoadTask = observer;
    }

    @Override
    public final void setupContent() {
        selectCurrentColor();
    }

    public final void selectCurrentColor() {
        // Selection is skipped while either colour picker is shown on the host.
        if (!ClassHelper.isFragmentShown(host, ColorPickerFragment2.class) && !ClassHelper.isFragmentShown(host, ColorPickerFragment.class)) {
            ImageBgStylePresenter2 stylePresenter = presenter;
            SelfBackground itemState = stylePresenter.itemState;
            int colorPosition = -1;
            // A gradientType of 8 selects the first item, but only when that item's
            // `mColorItemType` is 4.
            if (itemState.gradientType == 8
                    && stylePresenter.pendingItems != null
                    && !stylePresenter.pendingItems.isEmpty()
                    && stylePresenter.pendingItems.get(0).mColorItemType == 4) {

                colorPosition = 0;
            } else if (itemState.gradientType == 1 && itemState.colors != null && itemState.colors.length == 2 && itemState.colors[0] == itemState.colors[1] && stylePresenter.pendingItems != null) {

                for (ColorRvItem colorRvItem : stylePresenter.pendingItems) {
                    if (!TextUtils.isEmpty(colorRvItem.mColor) && Color.parseColor(colorRvItem.mColor) == itemState.colors[0]) {
                        // `indexOf` returns the first item equal to this one.
                        colorPosition = stylePresenter.pendingItems.indexOf(colorRvItem);
                        break;
                    }
                }
            }

            // A position of -1 clears the highlight when nothing matches.
            colorAdapter.setSelectedPosition(colorPosition);
            if (colorPosition != -1) {
                // Posting to the main handler runs this after the current adapter update has
                // finished.
                mainHandler.post(new DispatchRunnable10(colorPosition, 5, this));
            }
        }
    }

    @Override
    public final void showItems(List list) {
        if (colorAdapter != null) {
            colorAdapter.setNewData(list);
            selectCurrentColor();
        }
    }

    /**
     * The call does nothing unless the parent is a `BackgroundFragment2`. Otherwise it stores the
     * value as the parent's `pendingPathTwo` and logs it under "BGClick".
     */
    public static void updateBgColor(CollageBgColorFragment2 fragment, String value) {
        if (fragment.getParentFragment() instanceof BackgroundFragment2) {
            BackgroundFragment2 backgroundFragment = (BackgroundFragment2) fragment.getParentFragment();
            backgroundFragment.pendingPathTwo = value;
            Analytics.logEvent(backgroundFragment.localeContext, "BGClick", value);
        }
    }

    // BaseFragment's hooks under this page's names (getFragmentName, createViewBinding,
    // setupContent).
    @Override
    public final String getFragmentTag() {
        return getFragmentName();
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    @Override
    public final void refreshContent() {
        setupContent();
    }

    /**
     * Puts a colour item on the page as the other background pages do (the unlock offer of a pro
     * item; the black item of the resets carries none).
     */
    public final void selectColorItem(int index, ColorRvItem item) {
        applyItemElement(index, item);
    }
}
