/*
 * Fills the time tab's preset grid: the column count and a square cell width come from dimension
 * resources, and the grid gets its layout manager, spacing and adapter. Both presenter hooks hand
 * back a new time-mode presenter. initRecyclerView reads binding, so the binding must be inflated
 * first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.databinding.FragmentTextFontBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextPresetAdapter;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The "Time" tab of the text panel's tag page (TextStyleTabFragment): the same preset grid as
 * TextFontFragment, but its presenter is the time one (TextStickerPresenter mode 1), which puts a
 * TimeItem (the current date and time) on the picture instead of a text preset.
 */
public class TextTimeFragment extends BaseTextPresetFragment<FragmentTextFontBinding> {

    @Override
    public final PresenterView createPresenter(BaseMvpFragment host) {
        return new TextStickerPresenter(this, 1);
    }

    @Override
    public final String getFragmentTag() {
        return "TextTimeFragment";
    }

    @Override
    public final int getColumnCount() {
        // The visible count comes from DensityUtils with 6 as the base value; calcItemWidth and
        // the layout manager both call this, so they agree on the number of columns.
        return DensityUtils.getVisibleItemCount(this.localeContext, 6);
    }

    @Override
    public final int getItemSpan(int position) {
        return position;
    }

    @Override
    public final int calcItemWidth() {
        int padding = (int) this.localeContext.getResources().getDimension(R.dimen.text_general_recycler_margin_item);
        int itemPadding = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        // The gap between cells and the recycler padding are passed with the column count to work
        // out each cell's width.
        return ObjectsUtil.calculateItemWidth(this.localeContext, itemPadding, padding, getColumnCount());
    }

    @Override
    public final FragmentTextFontBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        // Both inflate hooks build the font page's layout without attaching it to container,
        // leaving the attach to the caller.
        return FragmentTextFontBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final FragmentTextFontBinding createBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return FragmentTextFontBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final void initRecyclerView() {
        int itemSpace = (int) this.localeContext.getResources().getDimension(R.dimen.text_general_recycler_margin_item);
        int padding = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_margin);
        int itemWidth = calcItemWidth();
        // The one width is passed as both sides, so each preset cell is square.
        this.presetAdapter = new TextPresetAdapter<>(this.localeContext, itemWidth, itemWidth);
        this.gridLayoutManager = new GridLayoutManager(this.localeContext, getColumnCount());
        this.binding.rvFont.setLayoutManager(this.gridLayoutManager);
        // With no item animator, a rebound cell is swapped at once instead of running
        // RecyclerView's change animation.
        this.binding.rvFont.setItemAnimator(null);
        this.binding.rvFont.addItemDecoration(new GridSpacingDecoration(itemSpace, padding, 0, 0));
        this.binding.rvFont.setAdapter(this.presetAdapter);
    }

    @Override
    public final ImageTextPresenter createAdapter() {
        // Each call makes a new presenter in mode 1, a different instance from the one
        // createPresenter returns.
        return new TextStickerPresenter(this, 1);
    }
}
