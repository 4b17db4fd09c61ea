/*
 * Font preset panel shown as a grid of square tiles. initRecyclerView takes the column count from
 * getColumnCount and the tile width from calcItemWidth, which reads the same count, and reuses the
 * width as the height. It then attaches a GridLayoutManager, a spacing decoration and a
 * TextPresetAdapter sized to that tile. createPresenter and createAdapter each return a new
 * TextStickerPresenter bound to this fragment with 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.databinding.FragmentTextFontBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextPresetAdapter;

import lornenor.pictureeditor.photoeditor.R;

public class TextFontFragment extends BaseTextPresetFragment<FragmentTextFontBinding> {

    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseTextFragment) {
        // The cast throws ClassCastException for any argument that is not a
        // BaseTextPresetFragment.
        BaseTextPresetFragment textFragment = (BaseTextPresetFragment) baseTextFragment;
        return new TextStickerPresenter(this, 0);
    }

    @Override
    public final int getColumnCount() {
        // The count depends on the context and 6; calcItemWidth and the grid both call this, so
        // tile widths and column count stay in step.
        return DensityUtils.getVisibleItemCount(this.localeContext, 6);
    }

    @Override
    public final int getItemSpan(int position) {
        // The span equals the position itself, e.g. 4 for position 4.
        return position;
    }

    @Override
    public final int calcItemWidth() {
        int padding = (int) this.localeContext.getResources().getDimension(R.dimen.text_general_recycler_margin_item);
        int itemPadding = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        // Despite the names, padding holds the item margin and itemPadding the recycler padding;
        // they go to calculateItemWidth together with the column count.
        return ObjectsUtil.calculateItemWidth(this.localeContext, itemPadding, padding, getColumnCount());
    }

    @Override
    public final FragmentTextFontBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return FragmentTextFontBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final FragmentTextFontBinding createBinding(
        @NonNull LayoutInflater layoutInflater,
        @NonNull ViewGroup container) {
        return FragmentTextFontBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final void initRecyclerView() {
        int itemSpace = (int) localeContext.getResources().getDimension(R.dimen.text_general_recycler_margin_item);
        int padding = (int) localeContext.getResources().getDimension(R.dimen.default_recycler_margin);
        float paddingDimens = localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        int columnCount = getColumnCount();
        int itemWidth = calcItemWidth();
        // Height equals width, so every tile is square.
        int itemHeight = itemWidth;
        this.presetAdapter = new TextPresetAdapter<>(this.localeContext, itemWidth, itemHeight);
        this.gridLayoutManager = new GridLayoutManager(this.localeContext, columnCount);
        binding.rvFont.setLayoutManager(this.gridLayoutManager);
        binding.rvFont.setItemAnimator(null);
        // itemSpace, the gap between tiles, and padding, the default recycler margin, are passed
        // as the decoration's first two arguments.
        GridSpacingDecoration decoration = new GridSpacingDecoration(itemSpace, padding, 0, 0);
        binding.rvFont.addItemDecoration(decoration);
        binding.rvFont.setAdapter(this.presetAdapter);
    }

    @Override
    public final ImageTextPresenter createAdapter() {
        return new TextStickerPresenter(this, 0);
    }

    @Override
    public final String getFragmentTag() {
        return "TextFontFragment";
    }
}
