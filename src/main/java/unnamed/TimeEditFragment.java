/*
 * Drives the time-sticker edit panel. On view creation it wires the apply, cancel, date and time
 * clicks, prepares one horizontal list that later shows a plain colour, gradient or pattern
 * adapter, and starts three background loads whose results return on the main thread. When the
 * selected item changes or a text is deleted, the panel either dims itself or calls applyItem,
 * which picks the adapter that fits the item's colour-adjust type, marks its current colour and
 * shows its date and time. Colour taps write into the presenter's current TimeItem and ask for a
 * redraw, and most host calls go straight to the editor.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.libtextsticker.data.TimeItem;
import com.bravonex.pridavio.data.event.DeleteTextEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.databinding.FragmentTextTimeBinding;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.ui.fragment.edit.text.timeEdit.PatternTimeAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TimeEditFragment extends BaseFragment2<FragmentTextTimeBinding, ViewContract, StickerEditPresenter> implements ViewContract, OutlineHost, RenderHost {

    /** ItemClickListener kinds 2/3 (the colour and gradient lists): the tapped colour goes to the time item as setItemColor does, the list marks it, the editor redraws. */
    public final void onColorItemClick(BaseQuickAdapter adapter, int position) {
        Object row = adapter.getItem(position);
        TimeItem item = presenter.getCurrentItem();
        // Nothing changes when the row is not a colour entry or when no time item is selected.
        if (!(row instanceof com.bravonex.pridavio.data.itembean.generic.ColorRvItem) || item == null) {
            return;
        }
        // The row keeps its colour as a string, which is parsed here to an ARGB int; a malformed
        // string makes parseColor throw.
        int color = android.graphics.Color.parseColor(((com.bravonex.pridavio.data.itembean.generic.ColorRvItem) row).mColor);
        // The item's adjust mask picks the target: flag 2 sends the colour to the text and flag 8
        // to the background. With both flags set, both take the colour; with neither, only the
        // selection moves.
        if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 2L)) {
            item.mTextColor = color;
        }
        if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 8L)) {
            item.mBgColor = color;
        }
        ((com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter) adapter).setSelectedPosition(position);
        requestRender();
    }

    /** ItemClickListener kind 4 (the pattern list): the pattern's colours become the item's colours; the editor redraws. */
    public final void onPatternItemClick(BaseQuickAdapter adapter, int position) {
        Object row = adapter.getItem(position);
        TimeItem item = presenter.getCurrentItem();
        if (!(row instanceof BgGradientItem) || item == null) {
            return;
        }
        // The pattern becomes an array of colours; applyItem later finds the selected pattern by
        // comparing this array element by element.
        item.mColors = ((BgGradientItem) row).parseColor();
        patternAdapter.setSelectedPosition(position);
        requestRender();
    }

    /**
     * Prints the item's time as 24-hour hours and minutes, for example 14:05, using the default
     * locale and time zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Prints year, month and day joined by dots, using the same default locale and time zone as
     * timeFormat.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Plain colour entries, attached to the list when the item's colour-adjust type is neither 1
     * nor 2.
     */
    public ColorAdapter colorAdapter;

    /**
     * A second ColorAdapter, holding gradient entries, which is attached for colour-adjust type 1.
     */
    public ColorAdapter gradientAdapter;

    /**
     * Pattern entries, attached for colour-adjust type 2; every row must be a BgGradientItem,
     * because applyItem casts each one.
     */
    public PatternTimeAdapter patternAdapter;

    /**
     * Spacing in pixels, read from dimension resources in onViewCreated and passed to the list's
     * item decoration.
     */
    public int paddingPx;
    public int marginPx;

    /**
     * Layout manager of the shared list; applyItem checks its item count before it posts the step
     * that uses a row index.
     */
    public CenterLayoutManager centerLayoutManager;

    /** The editor's touch view (the item frame, guide and pink bounds the panel switches). */
    public TouchControlView hostActivity;

    /** The panel's view, once created (a restore reposts its layout step on it). */
    public View rootView;


    @Override
    public final BasePresenter createPresenter(BaseMvpFragment args) {
        // The presenter starts with all three list-loaded flags cleared, a fresh disposable
        // container for the loads that onViewCreated starts, and RxJava's missing-error handler.
        StickerEditPresenter StickerEditPresenter = new StickerEditPresenter(this);
        StickerEditPresenter.tag = "TimeEditPresenter ";
        StickerEditPresenter.handler = Functions.ON_ERROR_MISSING;
        StickerEditPresenter.colorsLoaded = false;
        StickerEditPresenter.gradientsLoaded = false;
        StickerEditPresenter.patternsLoaded = false;
        StickerEditPresenter.disposables = new CompositeDisposable();
        // The sticker view starts non-interactive and stays that way until onReady; the render
        // request redraws the editor in that state.
        StickerEditPresenter.stickerView.interactive = false;
        ((RenderHost) StickerEditPresenter.view).requestRender();
        return StickerEditPresenter;
    }

    @Override
    public final String getFragmentTag() {
        return "TimeEditFragment";
    }

    @Override
    public final int getFragmentHeight() {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) this.localeContext.getResources().getDimension(R.dimen.second_fragment_height);
    }

    @Override
    public final boolean isTimeEditActive() {
        // from is the presenter's entry mode. Any non-zero value counts as active, and onReady
        // also treats the value 1 on its own.
        return ((StickerEditPresenter) presenter).from != 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        hostActivity = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;

        paddingPx = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        marginPx = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_margin);

        // While the panel is open the touch view leaves the container alone and shows its guide;
        // onReady reverses both when from is 1.
        hostActivity.setCanHandleContainer(false);
        hostActivity.setShowGuide(true);
        binding.applyCancelCantainer.bottomTab.setVisibility(View.GONE);
        // Apply and cancel both use kind 2 of the click listener, so they share one handler.
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(new TimePickerClickListener(this, 2));
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(new TimePickerClickListener(this, 2));

        // No adapter is attached to the list here; applyItem attaches whichever of the three
        // adapters fits the item.
        colorAdapter = new ColorAdapter();
        binding.rvColor.setLayoutManager(centerLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.rvColor.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, marginPx, paddingPx, 0));
        // With no item animator, selection changes and adapter swaps redraw rows without change
        // animations.
        binding.rvColor.setItemAnimator(null);

        // 设置监听事件分发器
        colorAdapter.setOnItemClickListener(new ItemClickListener(this, 2));
        gradientAdapter = new ColorAdapter();
        gradientAdapter.setOnItemClickListener(new ItemClickListener(this, 3));
        patternAdapter = new PatternTimeAdapter(localeContext);
        patternAdapter.setOnItemClickListener(new ItemClickListener(this, 4));
        // Date and time taps use kinds 0 and 1 of the same listener class that apply and cancel
        // use.
        binding.tvDate.setOnClickListener(new TimePickerClickListener(this, 0));
        binding.tvTime.setOnClickListener(new TimePickerClickListener(this, 1));

        // Pink bounds use type 3 while the panel opens; onReady switches them to 0 when from is
        // non-zero.
        hostActivity.setPinkBoundItemType(3);

        // Each loader runs in the background, delivers on the main thread and is tracked for disposal
        StickerEditPresenter stickerEditPresenter = (StickerEditPresenter) this.presenter;
        CompositeDisposable disposables = stickerEditPresenter.disposables;
        // Loader kinds 0, 1 and 2 pair with callback kinds 0 and 1, 2 and 3, and 4 and 5. In each
        // pair the even kind receives the result and the odd kind receives the error.
        TimeDataLoader firstLoader = new TimeDataLoader(stickerEditPresenter, 0);
        Observable firstSource = Observable.fromCallable(firstLoader);
        Scheduler background = Schedulers.io();
        Observable firstObservable = firstSource.subscribeOn(background).observeOn(AndroidSchedulers.mainThread());
        TimeDataCallback firstResult = new TimeDataCallback(stickerEditPresenter, 0);
        TimeDataCallback firstError = new TimeDataCallback(stickerEditPresenter, 1);
        Action emptyAction = Functions.EMPTY_ACTION;
        // fromCallable emits one value and completes, or signals an error if the loader throws;
        // completion and subscription run no extra work.
        LambdaObserver firstObserver = new LambdaObserver(firstResult, firstError, emptyAction, Functions.emptyConsumer());
        firstObservable.subscribe(firstObserver);
        disposables.add(firstObserver);
        TimeDataLoader secondLoader = new TimeDataLoader(stickerEditPresenter, 1);
        Observable secondObservable = Observable.fromCallable(secondLoader).subscribeOn(background).observeOn(AndroidSchedulers.mainThread());
        TimeDataCallback secondResult = new TimeDataCallback(stickerEditPresenter, 2);
        TimeDataCallback secondError = new TimeDataCallback(stickerEditPresenter, 3);
        LambdaObserver secondObserver = new LambdaObserver(secondResult, secondError, emptyAction, Functions.emptyConsumer());
        secondObservable.subscribe(secondObserver);
        disposables.add(secondObserver);
        TimeDataLoader thirdLoader = new TimeDataLoader(stickerEditPresenter, 2);
        Observable thirdObservable = Observable.fromCallable(thirdLoader).subscribeOn(background).observeOn(AndroidSchedulers.mainThread());
        TimeDataCallback thirdResult = new TimeDataCallback(stickerEditPresenter, 4);
        TimeDataCallback thirdError = new TimeDataCallback(stickerEditPresenter, 5);
        LambdaObserver thirdObserver = new LambdaObserver(thirdResult, thirdError, emptyAction, Functions.emptyConsumer());
        thirdObservable.subscribe(thirdObserver);
        disposables.add(thirdObserver);
        finishViewSetup();
    }

    public final void showDateTime(TimeItem item) {
        // Without a view or a binding there is nothing to update, so the call is dropped.
        if (!isViewAttached() || binding == null) return;
        // mTime is read as epoch milliseconds, as java.util.Date expects, and both labels format
        // the same instant.
        Date date = new Date(item.mTime);
        String dateText = dateFormat.format(date);
        binding.tvDate.setText(dateText);
        String timeText = timeFormat.format(date);
        binding.tvTime.setText(timeText);
    }

    public final void setViewsDimmed(boolean z) {
        // true shows the blocking overlay and fades the list and both labels to 30% opacity; false
        // hides the overlay and restores full opacity.
        int visibility = z ? View.VISIBLE : View.GONE;
        binding.viewBlock.setVisibility(visibility);
        float alpha = z ? 0.3f : 1.0f;
        binding.rvColor.setAlpha(alpha);
        binding.tvTime.setAlpha(alpha);
        binding.tvDate.setAlpha(alpha);
    }


    public final void applyItem(TimeItem timeItem) {
        // A null item leaves the panel as it is.
        if (timeItem == null) {
        } else {
            // The colour list is shown only when the item has an adjust flag set, that is, when
            // mAdjustType is above zero.
            ViewUtils.setVisible(this.binding.rvColor, timeItem.mAdjustType > 0);
            // Starts at 0 so that the pattern branch falls back to the first row when nothing
            // matches; for the two colour lists, indexOfColor's result replaces this value.
            int colorIndex = 0;
            if (timeItem.mColorAdjustType == 1) {
                if (this.gradientAdapter != null) {
                    List data = this.gradientAdapter.getData();
                    // Looks up the presenter's current adjust colour among the gradient entries
                    // and selects that row.
                    colorIndex = AppUtils2.indexOfColor(((StickerEditPresenter) this.presenter).getAdjustColor(), data, false);
                    this.gradientAdapter.setSelectedPosition(colorIndex);
                    // The list's adapter is replaced only when it differs, which avoids rebinding
                    // every row on each refresh.
                    if (this.binding.rvColor.getAdapter() != this.gradientAdapter) {
                        this.binding.rvColor.setAdapter(this.gradientAdapter);
                    }
                }
            } else if (timeItem.mColorAdjustType != 2) {
                if (this.colorAdapter != null) {
                    List data2 = this.colorAdapter.getData();
                    colorIndex = AppUtils2.indexOfColor(((StickerEditPresenter) this.presenter).getAdjustColor(), data2, false);
                    this.colorAdapter.setSelectedPosition(colorIndex);
                    if (this.binding.rvColor.getAdapter() != this.colorAdapter) {
                        this.binding.rvColor.setAdapter(this.colorAdapter);
                    }
                }
            } else if (this.patternAdapter != null) {
                List data3 = this.patternAdapter.getData();
                int i = 0;
                // A linear search finds the first pattern whose parsed colours equal the item's
                // colours element by element; with no match colorIndex stays 0.
                while (true) {
                    if (i >= data3.size()) {
                        break;
                    } else if (Arrays.equals(timeItem.mColors, ((BgGradientItem) data3.get(i)).parseColor())) {
                        colorIndex = i;
                        break;
                    } else {
                        i++;
                    }
                }
                this.patternAdapter.setSelectedPosition(colorIndex);
                if (this.binding.rvColor.getAdapter() != this.patternAdapter) {
                    this.binding.rvColor.setAdapter(this.patternAdapter);
                }
            }
            // Both labels get fresh text even when hidden; mChangeTime and mChangeDate then decide
            // which of them is shown.
            showDateTime(timeItem);
            ViewUtils.setVisible(this.binding.tvTime, timeItem.mChangeTime);
            ViewUtils.setVisible(this.binding.tvDate, timeItem.mChangeDate);
            // Only a real row is used: for example, an index of -1, or one equal to the item
            // count, skips the posted step.
            if (colorIndex >= 0 && colorIndex < this.centerLayoutManager.getItemCount()) {
                this.mainHandler.post(new Editor(colorIndex, 19, this));
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a restore where the view exists: the layout step is posted again, and the
        // touch view reselects the presenter's current item.
        if (savedInstanceState != null && rootView != null) {
            postWithLifecycle(rootView, new PostLayoutRunnable(27, this));
            StickerEditPresenter stickerEditPresenter = (StickerEditPresenter) this.presenter;
            TimeItem currentItem = stickerEditPresenter.getCurrentItem();
            if (currentItem != null) {
                hostActivity.setSelectedBoundItem(currentItem);
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        ((StickerEditPresenter) this.presenter).onCancel();
        return true;
    }

    @Override
    public final void onReady(Class cls) {
        super.onReady(cls);
        // When from is 1, the container goes back to the touch view and its guide is hidden,
        // undoing the setup in onViewCreated.
        if (((StickerEditPresenter) this.presenter).from == 1) {
            this.hostActivity.setCanHandleContainer(true);
            this.hostActivity.setShowGuide(false);
        }
        // Any non-zero from clears the pink-bound type of 3 set during setup and redraws.
        if (((StickerEditPresenter) this.presenter).from != 0) {
            this.hostActivity.setPinkBoundItemType(0);
            requestRender();
        }
        StickerEditPresenter stickerEditPresenter = (StickerEditPresenter) this.presenter;
        // Turns back on the sticker view that createPresenter made non-interactive.
        stickerEditPresenter.stickerView.interactive = true;
        ((RenderHost) stickerEditPresenter.view).requestRender();
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentTextTimeBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Priority 100 lets this handler run before lower-priority subscribers that receive events on
     * the same thread.
     */
    @Subscribe(priority = 100)
    public void onEvent(DeleteTextEvent deleteTextEvent) {
        // After a deletion the panel reads the current item again: if one is left it refreshes,
        // and if none is left it dims.
        TimeItem currentItem = ((StickerEditPresenter) this.presenter).getCurrentItem();
        if (currentItem != null) {
            setViewsDimmed(false);
            applyItem(currentItem);
            return;
        }
        setViewsDimmed(true);
    }

    @Subscribe
    public void onEvent(SelectedItemChangedEvent selectedItemChangedEvent) {
        TimeItem currentItem;
        // The panel is enabled only for selection type 1 with a current time item; any other type,
        // or a missing item, dims it.
        if (selectedItemChangedEvent.getType() != 1 || (currentItem = ((StickerEditPresenter) this.presenter).getCurrentItem()) == null) {
            setViewsDimmed(true);
            return;
        }
        setViewsDimmed(false);
        applyItem(currentItem);
    }


    /** Whether the panel's view is there to show results (they can arrive after it is gone). */
    public final boolean isViewAttached() {
        return isAttached();
    }

    /**
     * The view is set up: the presenter shows the current item once its three lists are in
     * (TimeDataCallback asks again as each arrives).
     */
    public final void finishViewSetup() {
        this.presenter.applyWhenReady();
    }

    // The panel is its presenter's host (OutlineHost, RenderHost), as the editor's other panels:
    // each call goes to the editor the panel is attached to.

    @Override
    public final void setCallback(ToolCapability callback) {
        this.editor.imagePresenter = callback;
    }

    @Override
    public final ToolCapability getCallback() {
        return this.editor.imagePresenter;
    }

    @Override
    public final void setItemVisible(int position, boolean visible) {
        // The one host call here that goes to the panel's own setUiFlag rather than to the editor.
        setUiFlag(position, visible);
    }

    @Override
    public final void setLoading(boolean loading) {
        this.editor.setLoading(loading);
    }

    @Override
    public final int adjustInset(int inset) {
        return this.editor.adjustInset(inset);
    }

    @Override
    public final void runOnRenderThread(Runnable task) {
        this.editor.runOnRenderThread(task);
    }

    @Override
    public final void refreshRenderSurface() {
        this.editor.refreshRenderSurface();
    }

    @Override
    public final void runOnGlThread(java.util.function.Function action) {
        this.editor.runOnGlThread(action);
    }

    @Override
    public final ImageTextureRender getEditRenderer() {
        return this.editor.getEditRenderer();
    }
}
