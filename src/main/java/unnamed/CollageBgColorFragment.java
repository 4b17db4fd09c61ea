/*
 * Shows a grid of background colours for a collage and keeps the highlighted cell in step with the
 * presenter's background state. onViewCreated builds the adapter and calls applyColumnLayout,
 * which sizes the grid to the screen width and restarts the presenter's item load. The loaded list
 * comes back through showItems, which hands it to the adapter and then runs selectMatchingColor. A
 * change in screen width repeats the layout step, and a ChangeBg2SelfEvent clears the highlight.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.Fragment;

public class CollageBgColorFragment<T extends HasRootView> extends BaseEditPanelFragment<FragmentImageBgStyleCollageBinding> {
    /**
     * Screen width the grid was last laid out for; onConfigurationChanged compares the new width
     * with it to skip a layout that would change nothing.
     */
    public int lastColumnWidth = DensityUtils.getScreenWidth(localeContext);
    public ColorAdapter colorAdapter;
    /**
     * The spacing decoration now on the list, kept so the next layout pass can remove it first;
     * RecyclerView adds up the offsets of all attached decorations, so leaving it would widen the
     * gaps on every pass.
     */
    public GridSpacingDecoration itemDecoration = null;
    /** The background host panel this colour panel reports its picks to (set by BackgroundFragment). */
    public Fragment parentFragment;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleCollageBinding.inflate(inflater, container, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        return new ImageBgStylePresenter(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        colorAdapter = new ColorAdapter(true);
        binding.rvBgStyle.setItemAnimator(null);
        binding.rvBgStyle.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));

        // Lays the grid out for the current width, which also starts loading the items.
        applyColumnLayout(DensityUtils.getScreenWidth(localeContext));
    }

    @Override
    public final void refreshContent() {
        selectMatchingColor();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing happens without a binding, and the grid is rebuilt only when the width differs
        // from lastColumnWidth.
        if (binding != null) {
            int newScreenWidth = DensityUtils.getScreenWidth(localeContext);
            if (newScreenWidth != lastColumnWidth) {
                applyColumnLayout(newScreenWidth);
            }
        }
    }

    @Subscribe
    public void onEvent(ChangeBg2SelfEvent event) {
        if (colorAdapter != null) {
            // -1 is the value selectMatchingColor also uses when no item matches, so no cell stays
            // highlighted.
            colorAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgColorFragment";
    }

    public final void applyColumnLayout(int screenWidth) {
        // Recorded first, so a later configuration change with the same width does nothing.
        lastColumnWidth = screenWidth;
        final int paddingHorizontal = DensityUtils.dpToPx(localeContext, 16.0F);
        final int columnCount = DensityUtils.getVisibleItemCount(localeContext, 7);
        final int colorItemSize = DensityUtils.dpToPx(localeContext, 36.0F);

        ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.rvBgStyle.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = paddingHorizontal;
        binding.rvBgStyle.setLayoutParams(layoutParams);

        // Spare width left after both margins and all cells, shared out per column, minus one
        // pixel. For example, with a 1080 px screen, margins of 48 px, cells of 108 px and 7
        // columns: (1080 - 96 - 756) / 7 - 1 = 32 - 1 = 31 px.
        final int itemGap = (screenWidth - paddingHorizontal * 2 - colorItemSize * columnCount) / columnCount - 1;

        binding.rvBgStyle.setLayoutManager(new GridLayoutManager(localeContext, columnCount));
        if (itemDecoration != null) {
            binding.rvBgStyle.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new GridSpacingDecoration(itemGap, itemGap, 0, 0);
        binding.rvBgStyle.addItemDecoration(itemDecoration);
        final ImageBgStylePresenter presenter = this.presenter;
        // A load that is still running is disposed, so it cannot deliver after the new one starts.
        if (presenter.bgLoadTask != null && !presenter.bgLoadTask.isDisposed()) {
            presenter.bgLoadTask.dispose();
        }

        // ColumnSource runs on the io scheduler, and its result is delivered on the main thread.
        Observable loadSource = Observable.fromCallable(new ColumnSource(presenter, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LambdaObserver loadObserver = new LambdaObserver(
                new MultiCallback(columnCount, 5, presenter),
                new Logger4(21),
                ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer()
        );
        loadSource.subscribe(loadObserver);
        // Stored on the presenter, so the next call to this method can dispose it.
        presenter.bgLoadTask = loadObserver;
    }

    public final void selectMatchingColor() {
        // While either colour picker is shown, the current selection is left untouched.
        if (ClassHelper.isFragmentShown(host, ColorPickerFragment2.class) || ClassHelper.isFragmentShown(host, ColorPickerFragment.class)) {
            return;
        }
        final ImageBgStylePresenter presenter = this.presenter;
        final ArrayList<ColorRvItem> dataList = (ArrayList) presenter.itemCache;
        final SelfBackground state = presenter.state;
        int selectedPosition = -1;

        // Only gradient types 8 and 1 can select a cell; any other type leaves -1 and clears the
        // highlight.
        switch (state.gradientType) {
            case 8:
                // For type 8, only the first item is checked, and it is chosen only when its type
                // is 4.
                if (dataList != null && !dataList.isEmpty() && dataList.get(0).mColorItemType == 4) {
                    selectedPosition = 0;
                }
                break;

            case 1:
                int colorSelected;
                // Type 1 counts as one solid colour only when there are at least two colours and
                // the first two are equal; otherwise the highlight is cleared.
                if (state.colors != null && state.colors.length >= 2 && state.colors[0] == state.colors[1]) {
                    colorSelected = state.colors[0];
                } else {
                    break;
                }

                if (dataList != null) {
                    for (ColorRvItem colorRvItem : dataList) {
                        // Takes the first item that has a colour string and a type other than -1,
                        // and whose parsed colour equals the state's. For example, "#FF0000"
                        // parses to 0xFFFF0000, so it matches only a state colour with full alpha.
                        if (!TextUtils.isEmpty(colorRvItem.mColor)
                                && colorRvItem.mColorItemType != -1
                                && Color.parseColor(colorRvItem.mColor) == colorSelected) {
                            // indexOf gives the index of the first element equal to this item.
                            selectedPosition = dataList.indexOf(colorRvItem);
                            break;
                        }
                    }
                }
        }

        colorAdapter.setSelectedPosition(selectedPosition);

        if (selectedPosition != -1) {
            // Posted to the main handler, so it runs after the current work on that thread, not
            // inline.
            mainHandler.post(new DispatchRunnable10(selectedPosition, 4, this));
        }
    }

    @Override
    public final void showItems(List itemsList) {
        // Before onViewCreated the adapter is null, and the list is dropped.
        if (colorAdapter != null) {
            colorAdapter.setNewData(itemsList);
            selectMatchingColor();
        }
    }

    /**
     * Only when the parent is a BackgroundFragment: it stores the clicked hex as that host's
     * pending value and logs a "BGClick" event. Any other parent gets nothing.
     */
    public static void logColorClick(CollageBgColorFragment fragment, String colorHex) {
        Fragment parent = fragment.parentFragment;
        if (parent instanceof BackgroundFragment) {
            BackgroundFragment host = (BackgroundFragment) parent;
            host.pendingSavePathB = colorHex;
            Analytics.logEvent(host.localeContext, "BGClick", colorHex);
        }
    }

    /**
     * Puts a colour item on the page as the other background pages do (CollageBgColorFragment2,
     * CutoutBgFragment2 applyItemElement(11, ..)): the black item of the resets carries no unlock offer.
     */
    public final void selectColorItem(int index, ColorRvItem item) {
        applyItemElement(index, item);
    }
}
