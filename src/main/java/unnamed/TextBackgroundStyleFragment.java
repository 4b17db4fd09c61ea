/*
 * Bottom panel for a text item's background: a horizontal colour list, an opacity seek bar and a
 * second seek bar bound to the item's mBgRound. onViewCreated wires views and listeners, then asks
 * the TextFontController presenter to load its data. onItemsChanged replaces the colour list's
 * data. setSelectedItem copies the chosen item's background values into the controls, and both
 * seek bars stay usable only while mBgColor is not 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

public class TextBackgroundStyleFragment extends BaseTextEditFragment<FragmentTextStyleColorBinding> {
    public CenterLayoutManager layoutManager;
    public ColorAdapter colorAdapter;
    public int paddingSize;
    public int marginSize;

    @Override
    public final void showWithComputedHeight(int defaultTab, OnColorChangedListener listener,
            PlaybackListener dismissListener) {
        int currentHeight = scrollLayout.getCurrentHeight();
        // The panel is as tall as the scroll layout's current height, but never shorter than the
        // default bottom height dimension.
        int height = Math.max((int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight), currentHeight);
        showWithHeight(height, defaultTab, true, listener, dismissListener);
    }

    public final void setSeekBarsEnabled(boolean enabled) {
        binding.sbOpacity.setCanUse(enabled);
        binding.sbSecond.setCanUse(enabled);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        BaseTextEditFragment textEditFragment = (BaseTextEditFragment)fragment;
        return new TextFontController(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skips the refresh until the view is ready; after that, the controls are synced with the
        // presenter's current item.
        if (!isViewReady()) {
            return;
        }

        TextFontController presenter = this.presenter;
        CurvedTextItem item = presenter.getCurrentItem();
        setSelectedItem(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paddingSize = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_padding_10);
        marginSize = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_margin);

        binding.sbOpacity.setRange(10, 100);
        binding.sbSecond.setNeedShowShadow(false);
        binding.sbSecond.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.sbOpacity.setNeedShowShadow(false);
        binding.sbOpacity.setProgressBackgroundColorRes(R.color.translucent_white);

        ViewUtils.setVisibility(0, binding.sbSecond);
        ViewUtils.setVisibility(0, binding.tvSecond);

        ViewUtils.fitText(binding.tvFirst);
        ViewUtils.fitText(binding.tvSecond);

        colorAdapter = new ColorAdapter();
        binding.rvColor.setAdapter(colorAdapter);
        // Removing the item animator stops selection changes from playing change animations.
        binding.rvColor.setItemAnimator(null);
        layoutManager = new CenterLayoutManager(localeContext, 0, false);
        binding.rvColor.setLayoutManager(layoutManager);

        final int leftSpace = 0;
        binding.rvColor.addItemDecoration(
                new ItemSpaceDecoration(localeContext, leftSpace, marginSize, paddingSize, 0));

        colorAdapter.setOnItemClickListener(new ColorItemClickListener2(this, 0));

        // A default CurvedTextItem built from the context fills the controls until onResume
        // supplies the presenter's current item.
        setSelectedItem(new CurvedTextItem(localeContext));
        binding.sbOpacity.setOnSeekBarChangeListener(new OpacitySeekListener(8, this));
        binding.sbSecond.setOnSeekBarChangeListener(new DispatchingListener(11, this));

        binding.sbOpacity.setCannotUseListener(new DelegatingHolder2(17, this));
        binding.sbSecond.setCannotUseListener(new ThicknessCannotUseListener(22, this));

        binding.ivDelete.setOnClickListener(new ClickDispatcher4(29, this));

        // Runs last, after super.onViewCreated has handled presenter setup and the adapter exists.
        presenter.loadFonts();
    }

    @Override
    public final String getFragmentTag() {
        return "TextBackgroundStyleFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTextStyleColorBinding.inflate(inflater, parent, false);
    }

    @Override
    public final void onItemsChanged(List list) {
        colorAdapter.setNewData(list);
    }

    @Override
    public final long getDefaultId() {
        return 8;
    }

    @Override
    public final void setSelectedItem(final CurvedTextItem item) {
        // Passes viewBlock and the item to updateItemVisibility; a false result leaves every
        // control as it was.
        if (!updateItemVisibility(binding.viewBlock, item)) {
            return;
        }

        boolean isColorNone = false;

        // With an adapter present, the seek bars take mBgAlpha and mBgRound, and the list marks
        // the matching colour. The Editor task is posted only when that index lies inside the
        // list, so an unmatched colour posts nothing.
        if (item != null && colorAdapter != null) {
            binding.sbOpacity.setProgress(item.mBgAlpha);
            binding.sbSecond.setProgress(item.mBgRound);

            List<ColorRvItem> data = colorAdapter.getData();
            int selectedIndex = AppUtils2.indexOfColor(item.mBgColor, data, false);

            colorAdapter.setSelectedPosition(selectedIndex);
            if(selectedIndex >= 0 && selectedIndex < colorAdapter.getData().size()) mainHandler.post(new Editor(selectedIndex,15, this));

            // An mBgColor of 0 disables both seek bars. Without an adapter, only whether the item
            // is non-null decides.
            if (item.mBgColor != 0) {
                isColorNone = true;
            }
            setSeekBarsEnabled(isColorNone);
        } else {
            if (item != null) {
                isColorNone = true;
            }
            setSeekBarsEnabled(isColorNone);
        }
    }
}
