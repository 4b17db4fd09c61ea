/*
 * Text-style panel for alignment and spacing: a horizontal list of three alignment tiles plus two
 * sliders, character spacing from -50 to 100 and line spacing from -50 to 50. onViewCreated
 * configures the layout, builds the adapter, wires the listeners and then mirrors a fresh
 * CurvedTextItem into the controls; onResume mirrors the presenter's current item instead.
 * setSelectedItem copies an item's letter space, line space and alignment into the controls. Taps
 * and user drags go the other way: they write into the presenter's selected text item when
 * canAdjust allows, relayout it through StickerLayout and request a render.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.text.TextAglinRvItem;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextAlignAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class TextAlignFragment extends BaseTextEditFragment<FragmentTextStyleColorBinding> {
    /**
     * Null until onViewCreated builds it; setSelectedItem and selectAlignPosition test for null,
     * while onAlignClicked, onLineSpaceChanged and selectCurrentAlign expect it built.
     */
    public TextAlignAdapter alignAdapter;

    /**
     * Pixel size of default_recycler_margin, truncated to int, used as the horizontal gap between
     * alignment tiles.
     */
    public int itemMargin;

    @Override
    public final String getFragmentTag() {
        return "TextAlignStyleFragment";
    }

    @Override
    public final FragmentTextStyleColorBinding createBinding(
        @NonNull LayoutInflater layoutInflater,
        @NonNull ViewGroup container) {
        return FragmentTextStyleColorBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final long getDefaultId() {
        return 32L;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        float padding = this.localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        this.itemMargin = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_margin);

        binding.sbOpacity.setNeedShowShadow(false);
        // Letter spacing runs from -50 to 100, and line spacing below from -50 to 50; both are
        // refilled from the item in setSelectedItem.
        binding.sbOpacity.setRange(-50, 100);
        binding.sbOpacity.setZeroProgressInCenter(true);
        binding.sbOpacity.setAttachValue(0);
        binding.sbOpacity.setProgressBackgroundColorRes(R.color.translucent_white);

        binding.sbSecond.setNeedShowShadow(false);
        binding.sbSecond.setRange(-50, 50);
        binding.sbSecond.setZeroProgressInCenter(true);
        binding.sbSecond.setAttachValue(0);
        binding.sbSecond.setProgressBackgroundColorRes(R.color.translucent_white);

        binding.tvFirst.setText(R.string.character_spacing);
        binding.tvFirst.setLines(2);
        binding.tvSecond.setText(R.string.line_spacine);
        binding.tvSecond.setLines(2);
        // The layout's delete button and its background are hidden and the second label and slider
        // shown, so the panel offers two spacing rows.
        ViewUtils.setVisibility(View.VISIBLE, binding.sbSecond);
        ViewUtils.setVisibility(View.GONE, binding.ivDelete);
        ViewUtils.setVisibility(View.GONE, binding.viewBgDelete);
        ViewUtils.setVisibility(View.VISIBLE, binding.tvSecond);
        ViewUtils.resetLayout(binding.tvFirst);
        ViewUtils.resetLayout(binding.tvSecond);

        TextAlignAdapter adapter = new TextAlignAdapter(this.localeContext);
        // The chained assignment stores the drawable in the adapter's selectedBackground as well
        // as in drawable, so the corner radii set next apply to the adapter's highlight.
        RoundedCornerDrawable drawable = adapter.selectedBackground = new RoundedCornerDrawable(0x33FFFFFF);
        // 8 dp converted to pixels, used for all four corners.
        float radius = DensityUtils.dpToPx(this.localeContext, 8.0f);
        drawable.setCornerRadii(radius, radius, radius, radius);
        this.alignAdapter = adapter;

        this.binding.rvColor.setAdapter(this.alignAdapter);
        // With no item animator, moving the selection redraws tiles without RecyclerView's change
        // animation.
        this.binding.rvColor.setItemAnimator(null);
        this.binding.rvColor.setLayoutManager(new CenterLayoutManager(this.localeContext, RecyclerView.HORIZONTAL, false));
        this.binding.rvColor.addItemDecoration(new ItemSpaceDecoration(this.localeContext, RecyclerView.HORIZONTAL, this.itemMargin, 0, 0));

        // Each tile carries its alignment value; lookups match mAlignType against that value, not
        // the list position, though here value and position coincide.
        ArrayList<TextAglinRvItem> list = new ArrayList<>();
        list.add(new TextAglinRvItem(0, R.drawable.icon_text_align_left));
        list.add(new TextAglinRvItem(1, R.drawable.icon_text_align_middle));
        list.add(new TextAglinRvItem(2, R.drawable.icon_text_align_right));
        this.alignAdapter.setNewData(list);
        // The listener's position indexes this list; onAlignClicked turns it into an alignment
        // value.
        this.alignAdapter.setOnItemClickListener((tabAdapter, v, position) -> onAlignClicked(position));
        this.binding.sbOpacity.setOnSeekBarChangeListener(new CallbackAdapter(20, this));
        this.binding.sbSecond.setOnSeekBarChangeListener((seekBar, progress, fromUser) -> onLineSpaceChanged(progress, fromUser));
        // A new CurvedTextItem, not the presenter's, supplies the first slider and alignment
        // values.
        setSelectedItem(new CurvedTextItem(this.localeContext));
        this.presenter.commitCurrentText();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes only while attached; a null current item clears the alignment highlight in
        // setSelectedItem when updateItemVisibility allows.
        if (this.isAttached()) {
            setSelectedItem(this.presenter.getCurrentItem());
        }
    }

    @Override
    public final void setSelectedItem(@Nullable CurvedTextItem item) {
        // Nothing changes unless updateItemVisibility, given viewBlock and the item, returns true.
        if (this.updateItemVisibility(binding.viewBlock, item)) {
            if (item != null && this.alignAdapter != null) {
                // A pressed slider is left alone, so a refresh during a drag doesn't pull the
                // thumb away from the user.
                if (!this.binding.sbOpacity.isPressed()) {
                    this.binding.sbOpacity.setProgress(item.mLetterSpace);
                }

                if (!this.binding.sbSecond.isPressed()) {
                    this.binding.sbSecond.setProgress(item.mLineSpace);
                }

                this.selectAlignPosition(item.mAlignType);
                return;
            }
            // Reached with a null item: the highlight is cleared to -1, the value
            // onLineSpaceChanged treats as no selection.
            if (this.alignAdapter != null) {
                this.alignAdapter.setSelectedPosition(-1);
            }
        }
    }

    /**
     * Selects the first tile whose value equals alignment, e.g. 2 selects position 2; an unknown
     * value leaves the selection as it was.
     */
    public final void selectAlignPosition(int alignment) {
        if (this.alignAdapter != null) {
            List<TextAglinRvItem> data = this.alignAdapter.getData();

            for (int it = 0; it < data.size(); ++it) {
                if (data.get(it).mAlignment == alignment) {
                    this.alignAdapter.setSelectedPosition(it);
                    return;
                }
            }
        }
    }

    /**
     * Like selectAlignPosition, but for the presenter's current item and with a fallback: no match
     * selects position 0, e.g. mAlignType 7 highlights the first tile. Nothing happens without a
     * current item, and alignAdapter must already exist.
     */
    public static void selectCurrentAlign(TextAlignFragment fragment) {
        CurvedTextItem currentItem = fragment.presenter.getCurrentItem();
        if (currentItem == null) return;
        List<TextAglinRvItem> data = fragment.alignAdapter.getData();
        int selectedPos = 0;
        for (int i = 0; i < data.size(); i++) {
            TextAglinRvItem item = data.get(i);
            if (item.mAlignment == currentItem.mAlignType) {
                selectedPos = i;
                break;
            }
        }

        fragment.alignAdapter.setSelectedPosition(selectedPos);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment textEditBase) {
        return new TextFontController(this);
    }


    /**
     * An alignment tapped in the list: the selected text takes it and is laid out again.
     */
    public final void onAlignClicked(int position) {
        selectBoundItem();
        TextFontController controller = this.presenter;
        CurvedTextItem item = controller.getSelectedTextItem();
        if (item != null && controller.canAdjust(item)) {
            // The stored value is the tile's mAlignment, not the tapped position.
            item.mAlignType = this.alignAdapter.getData().get(position).mAlignment;
            StickerLayout.getInstance(controller.context).relayout(item);
            requestRender();
        }
        // The highlight moves to the tapped tile even when there is no item or canAdjust refuses
        // it.
        this.alignAdapter.setSelectedPosition(position);
    }

    /**
     * The line-space slider (sbSecond), as the letter-space one (CallbackAdapter): user drags only;
     * with no alignment selected the current one is selected first.
     */
    public final void onLineSpaceChanged(int progress, boolean fromUser) {
        // isAttached is also required, so a callback arriving after detaching changes nothing.
        if (!fromUser || !isAttached()) {
            return;
        }
        // -1 is the cleared state setSelectedItem leaves for a null item; selectCurrentAlign then
        // highlights the current item's alignment or falls back to position 0.
        if (this.alignAdapter.getSelectedPosition() == -1) {
            selectCurrentAlign(this);
        }
        TextFontController controller = this.presenter;
        CurvedTextItem item = controller.getSelectedTextItem();
        if (item != null && controller.canAdjust(item)) {
            // The raw slider value, -50 to 50, is stored as mLineSpace, the same field
            // setSelectedItem reads back into the slider.
            item.mLineSpace = progress;
            StickerLayout.getInstance(controller.context).relayout(item);
            requestRender();
        }
        syncSelectedItem();
    }
}
